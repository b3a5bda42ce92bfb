/*
 * Gives typed access to a card with an image, a title and a message under a ConstraintLayout root.
 * inflate creates the tree and hands it to bind. bind looks up the three children in a fixed order
 * and builds the instance only when all three are found. If one is missing, it throws a
 * NullPointerException naming the first missing one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

public final class ProductReshipRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageViewWithProgressBarGlide productreshiprefundImage;

  @NonNull
  public final TextView productreshiprefundMessage;

  @NonNull
  public final TextView productreshiprefundTitle;

  private ProductReshipRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageViewWithProgressBarGlide productreshiprefundImage,
      @NonNull TextView productreshiprefundMessage, @NonNull TextView productreshiprefundTitle) {
    this.rootView = rootView;
    this.productreshiprefundImage = productreshiprefundImage;
    this.productreshiprefundMessage = productreshiprefundMessage;
    this.productreshiprefundTitle = productreshiprefundTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductReshipRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductReshipRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens
    // afterwards, and only when asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_reship_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductReshipRefundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The image is looked up first, then the message, then the title. If several are missing, the
    // error names the earliest in this order.
    missingId: {
      id = R.id.productreshiprefund_image;
      CustomImageViewWithProgressBarGlide productreshiprefundImage = rootView.findViewById(id);
      if (productreshiprefundImage == null) {
        break missingId;
      }

      id = R.id.productreshiprefund_message;
      TextView productreshiprefundMessage = rootView.findViewById(id);
      if (productreshiprefundMessage == null) {
        break missingId;
      }

      id = R.id.productreshiprefund_title;
      TextView productreshiprefundTitle = rootView.findViewById(id);
      if (productreshiprefundTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A different root type throws ClassCastException
      // instead of returning a binding.
      return new ProductReshipRefundBinding((ConstraintLayout) rootView, productreshiprefundImage,
          productreshiprefundMessage, productreshiprefundTitle);
    }
    // getResourceName maps the int id to its resource name so the exception reports which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
