/*
 * Gives typed access to four views of the fragment_filter_reviews layout, whose root is a
 * LinearLayout: two arrow images and two wrapper layouts. inflate inflates the layout and passes
 * its root to bind, which finds each view by id and builds the object only when all four are
 * present, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentFilterReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView languageFilterArrow;

  @NonNull
  public final LinearLayout languageFilterWrapper;

  @NonNull
  public final ImageView ratingFilterArrow;

  @NonNull
  public final LinearLayout ratingFilterWrapper;

  /**
   * The ImageView and LinearLayout parameters alternate in type, so swapping two of the same type
   * would still compile; the order has to match the call in bind.
   */
  private FragmentFilterReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView languageFilterArrow, @NonNull LinearLayout languageFilterWrapper,
      @NonNull ImageView ratingFilterArrow, @NonNull LinearLayout ratingFilterWrapper) {
    this.rootView = rootView;
    this.languageFilterArrow = languageFilterArrow;
    this.languageFilterWrapper = languageFilterWrapper;
    this.ratingFilterArrow = ratingFilterArrow;
    this.ratingFilterWrapper = ratingFilterWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the root
   * is added before bind runs, so a missing view throws after the attach has already happened.
   */
  @NonNull
  public static FragmentFilterReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterReviewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return and leaves id set to the id whose lookup came back
    // null.
    missingId: {
      id = R.id.languageFilter_arrow;
      ImageView languageFilterArrow = rootView.findViewById(id);
      if (languageFilterArrow == null) {
        break missingId;
      }

      id = R.id.languageFilter_wrapper;
      LinearLayout languageFilterWrapper = rootView.findViewById(id);
      if (languageFilterWrapper == null) {
        break missingId;
      }

      id = R.id.ratingFilter_arrow;
      ImageView ratingFilterArrow = rootView.findViewById(id);
      if (ratingFilterArrow == null) {
        break missingId;
      }

      id = R.id.ratingFilter_wrapper;
      LinearLayout ratingFilterWrapper = rootView.findViewById(id);
      if (ratingFilterWrapper == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all four lookups, so a root of another type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentFilterReviewsBinding((LinearLayout) rootView, languageFilterArrow,
          languageFilterWrapper, ratingFilterArrow, ratingFilterWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
