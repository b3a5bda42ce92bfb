/*
 * Shows a fixed list of four deal sections, each a tinted icon on a colored circle with a title,
 * and opens the matching deals screen when a row is tapped. The constructor builds the items in
 * display order. onBindViewHolder stores each row's position as the tag of its main layout and
 * registers the adapter itself as the click listener. onClick reads that tag back to choose a deal
 * type, so the item order in the constructor and the switch cases in onClick must stay aligned.
 */
package com.melvovan.models;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity;
import com.melvovan.catalog.DealsActivity;
import com.melvovan.classes.Constants;

import java.util.ArrayList;
import java.util.List;

/***
 * Purpose: Adapter listing all available deals sections
  */
public class DealsProductAdapter extends RecyclerView.Adapter<DealsProductAdapter.ViewHolder>
        implements View.OnClickListener {

    Context mContext;

    /**
     * Filled with four entries by the constructor; a list index equals the adapter position that
     * onClick later receives through the view tag.
     */
    List<DealItem> items;

    private class DealItem {
        String title;
        Drawable image;
        /**
         * Kept as a drawable resource id and resolved to a Drawable only when a row is bound.
         */
        Integer backgroundImgResId;

        public DealItem(String title, Drawable image, Integer backgroundImgResId) {
            this.title = title;
            this.image = image;
            this.backgroundImgResId = backgroundImgResId;
        }
    }

    public DealsProductAdapter(Context context) {
        this.mContext = context;
        items = new ArrayList<>();
        items.add(new DealItem(mContext.getString(R.string.specials),
                getDrawable(R.drawable.ic_icon_brand, R.color.pink_icon_color), R.drawable.circle_background_pink));
        items.add(new DealItem(mContext.getString(R.string.best_sellers),
                getDrawable(R.drawable.ic_icon_fire, R.color.orange_icon_color), R.drawable.circle_background_orange));
        items.add(new DealItem(mContext.getString(R.string.new_arrivals),
                getDrawable(R.drawable.ic_icon_new_arrivals, R.color.green_icon_color), R.drawable.circle_background_green));
        items.add(new DealItem(mContext.getString(R.string.trial_products),
                getDrawable(R.drawable.ic_icon_dollar_sign, R.color.blue_icon_color), R.drawable.circle_background_blue));
    }

    /**
     * Loads the icon and tints it with the given color resource. mutate() gives this drawable its
     * own state, so the tint does not spread to other drawables loaded from the same resource.
     * Before Lollipop, a SRC_IN color filter paints the icon's opaque pixels in the color instead.
     */
    public Drawable getDrawable(Integer icon, Integer color) {
        Drawable d = ContextCompat.getDrawable(mContext , icon);
        int mColor = ContextCompat.getColor(mContext, color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(d.mutate(), mColor);
        }else {
            if(d != null) {
                d.mutate().setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            }
        }
        return d;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.deals_item_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DealItem item = items.get(position);
        holder.imageView.setImageDrawable(item.image);
        holder.imageViewContainer.setBackground(
                ContextCompat.getDrawable(mContext, item.backgroundImgResId));
        holder.textView.setText(item.title);
        holder.mainLayout.setOnClickListener(this);
        // The tag holds the position at bind time, and onClick unboxes it, so it must stay an
        // Integer.
        holder.mainLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewContainer)
        View imageViewContainer;

        @BindView(R.id.imageView)
        ImageView imageView;

        @BindView(R.id.textView)
        TextView textView;

        @BindView(R.id.deals_item_main_container)
        ConstraintLayout mainLayout;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Passes the enum ordinal as the int extra dealType. mContext must be a BaseToolBarActivity or
     * the casts below throw ClassCastException. The slide animation is set right after
     * startActivity so it applies to this transition.
     */
    private void openDeals(int dealType){
        Intent intent = new Intent(mContext, DealsActivity.class);
        intent.putExtra("dealType", dealType);
        ((BaseToolBarActivity)mContext).startActivity(intent);
        ((BaseToolBarActivity)mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onClick(View v) {
        int position = (Integer)v.getTag();
        // Positions 0 to 3 follow the constructor's item order; for example, a tap on row 1 (best
        // sellers) sends BEST_SELLER.ordinal(), and any other position does nothing.
        switch (position){
            case 0: openDeals(Constants.Deals.SPECIALS.ordinal());
                break;
            case 1: openDeals(Constants.Deals.BEST_SELLER.ordinal());
                break;
            case 2: openDeals(Constants.Deals.NEW.ordinal());
                break;
            case 3: openDeals(Constants.Deals.TRIALS.ordinal());
                break;
        }
    }

}
