/*
 * Gives typed access to a single image view inside a CardView root. inflate creates the view tree
 * and passes it to bind. bind finds the one required child or throws, so a returned instance
 * always has reviewImage set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

public final class ProductReviewImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomImageViewWithProgressBarGlide reviewImage;

  private ProductReviewImageItemBinding(@NonNull CardView rootView,
      @NonNull CustomImageViewWithProgressBarGlide reviewImage) {
    this.rootView = rootView;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView attaches it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_review_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReviewImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, a break here always means review_image was not found in the tree.
    missingId: {
      id = R.id.review_image;
      CustomImageViewWithProgressBarGlide reviewImage = rootView.findViewById(id);
      if (reviewImage == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException even when review_image
      // was found.
      return new ProductReviewImageItemBinding((CardView) rootView, reviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
