/*
 * Looks up three required views of a ReviewsFragment layout by id, stores them in the fragment's
 * fields, and on unbind sets them back to null so the fragment stops holding the views.
 */
package com.melvovan.reviews;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class ReviewsFragment_ViewBinding implements Unbinder {
  private ReviewsFragment target;

  public ReviewsFragment_ViewBinding(ReviewsFragment target, View source) {
    this.target = target;

    target.mListview = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'mListview'", ListView.class);
    target.mPeekabooMenu = Utils.findRequiredViewAsType(source, R.id.peekaboo_reviews_menu, "field 'mPeekabooMenu'", RelativeLayout.class);
    target.mRatingCount = Utils.findRequiredViewAsType(source, R.id.ratingCount, "field 'mRatingCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewsFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
    target.mPeekabooMenu = null;
    target.mRatingCount = null;
  }
}
