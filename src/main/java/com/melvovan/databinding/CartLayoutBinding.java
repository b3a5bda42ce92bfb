/*
 * Binds the cart action-bar button layout (cart_layout) to typed fields. inflate creates the tree
 * and passes its root to bind. bind resolves the count wrapper, count text, background circle,
 * image button and spinner by id. The root RelativeLayout also serves as the button wrapper, so
 * getRoot and actionbarCartBtnWrapper return the same object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class CartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout actionBarCartCountWrapper;

  @NonNull
  public final RelativeLayout actionbarCartBtnWrapper;

  @NonNull
  public final CustomTextView actionbarCartCount;

  @NonNull
  public final ImageView actionbarCartCountBackgroundCircle;

  @NonNull
  public final AppCompatImageButton actionbarCartImg;

  @NonNull
  public final ImageView actionbarCartSpinner;

  private CartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout actionBarCartCountWrapper,
      @NonNull RelativeLayout actionbarCartBtnWrapper, @NonNull CustomTextView actionbarCartCount,
      @NonNull ImageView actionbarCartCountBackgroundCircle,
      @NonNull AppCompatImageButton actionbarCartImg, @NonNull ImageView actionbarCartSpinner) {
    this.rootView = rootView;
    this.actionBarCartCountWrapper = actionBarCartCountWrapper;
    this.actionbarCartBtnWrapper = actionbarCartBtnWrapper;
    this.actionbarCartCount = actionbarCartCount;
    this.actionbarCartCountBackgroundCircle = actionbarCartCountBackgroundCircle;
    this.actionbarCartImg = actionbarCartImg;
    this.actionbarCartSpinner = actionbarCartSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout parameters apply while
    // still returning the inflated root that bind needs. Attaching is done afterwards with
    // addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a view is missing, the break leaves id set
    // to that view's id, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.action_bar_cart_count_wrapper;
      FrameLayout actionBarCartCountWrapper = rootView.findViewById(id);
      if (actionBarCartCountWrapper == null) {
        break missingId;
      }

      // The wrapper is the root itself, so no lookup is made. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before any later id is checked.
      RelativeLayout actionbarCartBtnWrapper = (RelativeLayout) rootView;

      id = R.id.actionbar_cart_count;
      CustomTextView actionbarCartCount = rootView.findViewById(id);
      if (actionbarCartCount == null) {
        break missingId;
      }

      id = R.id.actionbar_cart_count_background_circle;
      ImageView actionbarCartCountBackgroundCircle = rootView.findViewById(id);
      if (actionbarCartCountBackgroundCircle == null) {
        break missingId;
      }

      id = R.id.actionbar_cart_img;
      AppCompatImageButton actionbarCartImg = rootView.findViewById(id);
      if (actionbarCartImg == null) {
        break missingId;
      }

      id = R.id.actionbar_cart_spinner;
      ImageView actionbarCartSpinner = rootView.findViewById(id);
      if (actionbarCartSpinner == null) {
        break missingId;
      }

      return new CartLayoutBinding((RelativeLayout) rootView, actionBarCartCountWrapper,
          actionbarCartBtnWrapper, actionbarCartCount, actionbarCartCountBackgroundCircle,
          actionbarCartImg, actionbarCartSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
