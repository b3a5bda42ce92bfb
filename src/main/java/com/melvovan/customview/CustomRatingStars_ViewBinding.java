/*
 * Binds and clears the two star text views of CustomRatingStars by id.
 */
package com.melvovan.customview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.mikepenz.iconics.view.IconicsTextView;

/**
 * Binds the star views of CustomRatingStars
 */
public final class CustomRatingStars_ViewBinding implements Unbinder {

    private CustomRatingStars target;

    public CustomRatingStars_ViewBinding(CustomRatingStars target) {
        // Uses the view itself as the root to search for the child ids.
        this(target, target);
    }

    public CustomRatingStars_ViewBinding(CustomRatingStars target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // and the field description is used in that message.
        target.backgroundStars = Utils.findRequiredViewAsType(source, R.id.background_stars, "field 'backgroundStars'", IconicsTextView.class);
        target.ratingStars = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'ratingStars'", IconicsTextView.class);
    }

    @Override
    public void unbind() {
        CustomRatingStars target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.backgroundStars = null;
            target.ratingStars = null;
        }
    }

}
