/*
 * Shows ProductOrderIssuesModel rows from the given layout, reusing rows through a ProductHolder
 * kept in the view's tag. getView fills the name, price, quantity and image, then shows the radio
 * button or the check box depending on the mode. In single mode the checked row comes from the
 * adapter's mCheckedName, matched by product name. In multiple mode it comes from each product's
 * own isChecked flag, so the two modes keep separate state. setMultiMode and setCheckedItem redraw
 * all rows.
 */
package com.melvovan.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvovan.R;
import com.melvovan.models.ProductOrderIssuesModel;
import com.melvovan.util.ImageLoadHolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The products of an order to pick from: a radio button per row in single mode, a check box in
 * multiple mode. Products already chosen elsewhere (their pids given) are shown but can't be
 * picked. Each row carries its position (R.id.index) and pid (R.id.prod_id) for the screen's
 * click handler.
 */
public class ProductSelectAdapter extends ArrayAdapter<ProductOrderIssuesModel> {

    private final int mLayout;
    /**
     * Filled once in the constructor; a null array means none, and duplicate pids collapse.
     */
    private final Set<String> mAlreadySelectedPids = new HashSet<>();
    private boolean mMultiMode;
    /**
     * Matched by name, not position or pid, so every product with that name shows checked; null
     * checks none.
     */
    private String mCheckedName;

    public ProductSelectAdapter(Context context, int layout, List<ProductOrderIssuesModel> products,
                                String[] alreadySelectedPids, boolean multiMode) {
        super(context, layout, products);
        mLayout = layout;
        mMultiMode = multiMode;
        if (alreadySelectedPids != null) {
            // The pids are copied into the set, so later changes to the caller's array have no
            // effect.
            mAlreadySelectedPids.addAll(Arrays.asList(alreadySelectedPids));
        }
    }

    public void setMultiMode(boolean multiMode) {
        mMultiMode = multiMode;
        notifyDataSetChanged();
    }

    /**
     * Checks the row of the product with this name (single mode).
     */
    public void setCheckedItem(String productName) {
        mCheckedName = productName;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductHolder holder;
        // A fresh row gets a holder stored in its tag; a reused row takes its holder back, so
        // views are found once per row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mLayout, parent, false);
            holder = new ProductHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductHolder) convertView.getTag();
        }
        ProductOrderIssuesModel product = getItem(position);
        holder.tvProdName.setText(product.getProdName());
        holder.tvPrice.setText(product.getPrice());
        holder.tvProdQty.setText(product.getQty());
        // Runs on every bind, not only on inflate, because a reused row must show this product's
        // image.
        ImageLoadHolder.getInstance().loadImageWithPlaceHolder(getContext(), product.getImgUrl(),
                holder.ivProdImg.getImageView(), R.drawable.melvovan_leaf);

        // Both controls are set on each bind, since a reused row may come from the other mode.
        holder.rbRadioBtn.setVisibility(mMultiMode ? View.GONE : View.VISIBLE);
        holder.checkBox.setVisibility(mMultiMode ? View.VISIBLE : View.GONE);
        // Cleared unless the names match, so a reused row never keeps an earlier check.
        holder.rbRadioBtn.setChecked(mCheckedName != null && mCheckedName.equals(product.getProdName()));
        holder.checkBox.setChecked(product.getIsChecked());

        // With already selected pids {"A"}, a product with pid "A" is disabled at alpha 0.5 and
        // one with pid "B" is enabled at alpha 1.
        boolean selectable = !mAlreadySelectedPids.contains(product.getPid());
        holder.llProdWrapper.setEnabled(selectable);
        holder.llProdWrapper.setAlpha(selectable ? 1f : 0.5f);
        // The click handler reads the row's position and pid from these tags on the clicked
        // wrapper.
        holder.llProdWrapper.setTag(R.id.index, position);
        holder.llProdWrapper.setTag(R.id.prod_id, product.getPid());
        return convertView;
    }

    static class ProductHolder {
        @BindView(com.iherc.R.id.product_info_item)
        LinearLayout llProdWrapper;
        @BindView(com.iherc.R.id.product_info_text)
        TextView tvProdName;
        @BindView(R.id.total_price)
        TextView tvPrice;
        @BindView(R.id.prod_qty)
        TextView tvProdQty;
        @BindView(com.iherc.R.id.prod_info_img)
        CustomImageViewWithProgressBar ivProdImg;
        @BindView(com.iherc.R.id.radio_btn)
        RadioButton rbRadioBtn;
        @BindView(com.iherc.R.id.checkbox)
        CheckBox checkBox;

        ProductHolder(View view) {
            // ButterKnife fills each @BindView field from this row; an id missing from the layout
            // makes bind throw.
            ButterKnife.bind(this, view);
        }
    }
}
