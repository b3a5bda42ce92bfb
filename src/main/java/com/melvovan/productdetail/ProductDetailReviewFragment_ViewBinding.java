/*
 * Connects the review fragment to its layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and attaches debouncing click listeners that call
 * writeReview_OnClick and allReviews_OnClick. The two clickable views are kept so that unbind can
 * remove their listeners. unbind also clears the fragment fields and throws IllegalStateException
 * on a second call.
 */
package com.melvovan.productdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class ProductDetailReviewFragment_ViewBinding implements Unbinder {
  private ProductDetailReviewFragment target;

  private View view7f090c37;

  private View view7f0900b9;

  public ProductDetailReviewFragment_ViewBinding(final ProductDetailReviewFragment target,
      View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, the lookup fails with the quoted field name in the message.
    target.contentContainer = Utils.findRequiredView(source, R.id.fragment_product_detail_review_container, "field 'contentContainer'");
    target.noReviewsText = Utils.findRequiredViewAsType(source, R.id.no_reviews_text, "field 'noReviewsText'", TextView.class);
    target.reviewWrapLinearLayout = Utils.findRequiredViewAsType(source, R.id.review_list, "field 'reviewWrapLinearLayout'", LinearLayout.class);
    target.reviewDisclaimerView = Utils.findRequiredView(source, R.id.review_disclaimer, "field 'reviewDisclaimerView'");
    target.reviewRewardTipV = Utils.findRequiredView(source, R.id.review_reward_tips_v, "field 'reviewRewardTipV'");
    view = Utils.findRequiredView(source, R.id.write_review_btn, "method 'writeReview_OnClick'");
    view7f090c37 = view;
    // The debouncing listener ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.writeReview_OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_reviews, "method 'allReviews_OnClick'");
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.allReviews_OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailReviewFragment target = this.target;
    // target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
    target.noReviewsText = null;
    target.reviewWrapLinearLayout = null;
    target.reviewDisclaimerView = null;
    target.reviewRewardTipV = null;

    view7f090c37.setOnClickListener(null);
    view7f090c37 = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
