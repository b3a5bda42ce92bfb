/*
 * Binds the product review layout. It exposes the root, text views, review containers and the
 * write-review button, plus a nested binding for the included disclaimer section. Both inflate
 * overloads inflate detached, attach when asked, and pass the root to bind. bind checks each
 * required view in order and throws a NullPointerException naming the first absent one. Otherwise
 * it builds the instance through the private constructor.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentProductDetailReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView allReviews;

  @NonNull
  public final LinearLayout fragmentProductDetailReviewContainer;

  @NonNull
  public final TextView noReviewsText;

  /**
   * Holds a binding object rather than a view, built in bind from the included layout's root.
   */
  @NonNull
  public final IncludeReviewsDisclaimerBinding reviewDisclaimer;

  @NonNull
  public final LinearLayout reviewList;

  @NonNull
  public final Button writeReviewBtn;

  private FragmentProductDetailReviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView allReviews, @NonNull LinearLayout fragmentProductDetailReviewContainer,
      @NonNull TextView noReviewsText, @NonNull IncludeReviewsDisclaimerBinding reviewDisclaimer,
      @NonNull LinearLayout reviewList, @NonNull Button writeReviewBtn) {
    this.rootView = rootView;
    this.allReviews = allReviews;
    this.fragmentProductDetailReviewContainer = fragmentProductDetailReviewContainer;
    this.noReviewsText = noReviewsText;
    this.reviewDisclaimer = reviewDisclaimer;
    this.reviewList = reviewList;
    this.writeReviewBtn = writeReviewBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false; the view is added below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailReviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so that after a break the error reports the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.all_reviews;
      TextView allReviews = rootView.findViewById(id);
      if (allReviews == null) {
        break missingId;
      }

      id = R.id.fragment_product_detail_review_container;
      LinearLayout fragmentProductDetailReviewContainer = rootView.findViewById(id);
      if (fragmentProductDetailReviewContainer == null) {
        break missingId;
      }

      id = R.id.no_reviews_text;
      TextView noReviewsText = rootView.findViewById(id);
      if (noReviewsText == null) {
        break missingId;
      }

      id = R.id.review_disclaimer;
      // Typed as plain View because it is only the root of the included layout; its children are
      // reached through the nested binding built next.
      View reviewDisclaimer = rootView.findViewById(id);
      if (reviewDisclaimer == null) {
        break missingId;
      }
      // Runs only after the null check above. The returned binding, not the raw view, is what gets
      // stored; its own lookups happen inside IncludeReviewsDisclaimerBinding.bind.
      IncludeReviewsDisclaimerBinding binding_reviewDisclaimer = IncludeReviewsDisclaimerBinding.bind(reviewDisclaimer);

      id = R.id.review_list;
      LinearLayout reviewList = rootView.findViewById(id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.write_review_btn;
      Button writeReviewBtn = rootView.findViewById(id);
      if (writeReviewBtn == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a wrong root type shows up
      // last, as ClassCastException.
      return new FragmentProductDetailReviewBinding((FrameLayout) rootView, allReviews,
          fragmentProductDetailReviewContainer, noReviewsText, binding_reviewDisclaimer, reviewList,
          writeReviewBtn);
    }
    // For example, if all_reviews and the container exist but no_reviews_text does not, id is
    // no_reviews_text and its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
