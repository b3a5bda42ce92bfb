/*
 * Shows discount labels in a flow layout, with one child view per labeled item. setList rebuilds
 * all children from a model list. Items of label type 3 become a fixed logo image, and other items
 * become an inflated text badge tinted with the item's background color. Subclasses can style text
 * badges through the setPDPText hook. In right-to-left locales the layout is mirrored and aligned
 * to the right.
 */
package com.melvovan.customview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvovan.R;
import com.melvovan.models.DiscountLabelJsonModel;
import com.melvovan.util.ColorUtilsKt;
import com.melvovan.util.StringUtil;
import com.melvovan.util.Utils;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class CustomDiscountLabelFlowLayout extends FlowLayout {
    private Context   mContext;

    public CustomDiscountLabelFlowLayout(Context context) {
        this(context, null);
    }

    public CustomDiscountLabelFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomDiscountLabelFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Mirrors child order and aligns rows to the right when the context uses a right-to-left
        // locale.
        if (Utils.isRTL(context)) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
            setGravity(Gravity.RIGHT);
        }
    }

    public void setList(List<DiscountLabelJsonModel> list) {
        // A null or empty list hides the view but leaves its old children in place. A non-empty
        // list clears the children first and skips items whose label is null or empty. The view is
        // hidden if every item was skipped.
        if (list != null && list.size() > 0) {
            removeAllViews();

            for (DiscountLabelJsonModel item : list) {
                if(StringUtil.isNullOrEmpty(item.getLabel())){
                    continue;
                }
                final View view;
                // label type 3 is shown as the iTested logo
                if (item.getDiscountLabelType() != null && item.getDiscountLabelType() == 3 ) {
                    view = generateITestedLabelView();
                } else {
                    view = generateTextFlagLabelView(item);
                }
                addView(view);
            }
            if(getChildCount() == 0) {
                setVisibility(View.GONE);
            } else {
                setVisibility(View.VISIBLE);
            }
        }else {
            setVisibility(View.GONE);
        }
    }

    private View generateITestedLabelView() {
        ImageView imageView = new ImageView(getContext());
        // Caps the logo at 20 density-independent pixels tall; at density 2 this is 40 pixels.
        // adjustViewBounds keeps the image's aspect ratio within that height.
        imageView.setMaxHeight((int) (getResources().getDisplayMetrics().density * 20));
        imageView.setAdjustViewBounds(true);
        Glide.with(getContext())
             .load(R.drawable.itested_logo)
             .into(imageView);
        return imageView;
    }

    private View generateTextFlagLabelView(DiscountLabelJsonModel item) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView view = null;
        if (inflater != null) {
            // Inflating with this layout as parent but without attaching lets the layout supply
            // matching layout params. setList adds the view afterwards.
            view = (TextView) inflater.inflate(R.layout.discount_label, this, false);
        }
        // The subclass hook runs before the label text and tint are applied.
        setPDPText(view, item);
        if (view != null) {
            view.setText(item.getLabel());
            // The tint goes onto the background drawable defined by the inflated badge layout.
            setBackgroundHexColor(view.getBackground(), item.getBackgroundColor());
        }
        return view;
    }

    @SuppressWarnings("deprecation")
    private static void setBackgroundHexColor(final Drawable drawable, final String color) {
        // On Lollipop and later the drawable is tinted. Older versions instead get a multiply
        // color filter with the same parsed color.
        if (Utils.hasLollipop()) {
            drawable.setTint(ColorUtilsKt.parseHtmlColorToAndroidColorInt(color));
        } else {
            drawable.setColorFilter(ColorUtilsKt.parseHtmlColorToAndroidColorInt(color), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * The base hook does nothing, so plain layouts show badges with the inflated layout's own text
     * style.
     */
    protected void setPDPText(TextView view, DiscountLabelJsonModel item) {
        // none for now
    }

    public interface OnItemClickListener {
        public void onItemClick(String id, String name);
    }

}
