/*
 * Extends the sectioned selectable list so that each row also shows stars. getView lets the parent
 * bind the name and checkbox, then reads a star count out of the item's name and puts the matching
 * star drawable into the row's rating image. The row layout must contain a rating_img view.
 */
package com.melvovan.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.melvovan.models.SelectableItemModel;
import com.melvovan.util.Utils;
import com.iherc.R;

import java.util.ArrayList;

/**
 * Extended Array adapter with stars,checkbox and title
 * view
 */
public class SelectableStarredListAdapterWithSectionIndexer extends SelectableListAdapterWithSectionIndexer implements SectionIndexer {

    public SelectableStarredListAdapterWithSectionIndexer(Context context, int layoutResourceId, ArrayList<SelectableItemModel> list) {
        super(context, layoutResourceId, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent binds the name and checkbox and handles recycling, so only the stars are
        // added here.
        View row = super.getView(position, convertView, parent);

        // Not guarded by a try, so a failure here or in getRating reaches the caller, unlike
        // failures inside the parent's bind.
        SelectableItemModel model = getList().get(position);

        String rating = getRating(model.getName());

        Drawable drawable = Utils.getStarsDrawableFromRating(getContext(), rating);

        ImageView ivRating = (ImageView) row.findViewById(R.id.rating_img);
        ivRating.setImageDrawable(drawable);
        // Made visible on every bind because the layout may start with the rating image hidden.
        row.findViewById(R.id.rating_img).setVisibility(View.VISIBLE);
        return row;
    }

    /**
     * Get numeric value for rating from filter's title
     * @param amazonRating
     * @return
     */
    public String getRating(String amazonRating) {
        // Returns the highest digit from 5 down to 1 found anywhere in the title, or "0" if there
        // is none. For example, "4 stars & up" gives "4" and "1 to 5" gives "5".
        String rating = "0";

        if (amazonRating.contains("5"))
            rating = "5";
        else if (amazonRating.contains("4"))
            rating = "4";
        else if (amazonRating.contains("3"))
            rating = "3";
        else if (amazonRating.contains("2"))
            rating = "2";
        else if (amazonRating.contains("1"))
            rating = "1";

        return rating;
    }
}
