/*
 * Binds the include_quantity_selector_wrapper layout: a LinearLayout root, reused as
 * llQuantitySelectorWrapper, that holds a quantity selector and two labels. bind casts the root
 * first, then finds the three children in order and throws with the first missing id. inflate only
 * builds the tree, attaches it if asked, and then calls bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.selector.CustomViewQuantitySelector;

public final class IncludeQuantitySelectorWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout llQuantitySelectorWrapper;

  /**
   * Selector widget from another package; bind checks only that it is present and that its type
   * fits the cast.
   */
  @NonNull
  public final CustomViewQuantitySelector quantitySelector;

  @NonNull
  public final TextView tvFreeShippingLabel;

  @NonNull
  public final TextView tvQuantityLimitLabel;

  private IncludeQuantitySelectorWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuantitySelectorWrapper,
      @NonNull CustomViewQuantitySelector quantitySelector,
      @NonNull TextView tvFreeShippingLabel, @NonNull TextView tvQuantityLimitLabel) {
    this.rootView = rootView;
    this.llQuantitySelectorWrapper = llQuantitySelectorWrapper;
    this.quantitySelector = quantitySelector;
    this.tvFreeShippingLabel = tvFreeShippingLabel;
    this.tvQuantityLimitLabel = tvQuantityLimitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuantitySelectorWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuantitySelectorWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.include_quantity_selector_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuantitySelectorWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view checks. id is not yet assigned, and Java's
      // definite-assignment rule allows no break until it is.
      LinearLayout llQuantitySelectorWrapper = (LinearLayout) rootView;

      id = com.iherc.R.id.quantity_selector;
      CustomViewQuantitySelector quantitySelector = (CustomViewQuantitySelector) rootView.findViewById(id);
      if (quantitySelector == null) {
        break missingId;
      }

      // Both labels are required, so a layout lacking either one makes bind throw even if the
      // selector was found.
      id = com.iherc.R.id.tv_free_shipping_label;
      TextView tvFreeShippingLabel = (TextView) rootView.findViewById(id);
      if (tvFreeShippingLabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_quantity_limit_label;
      TextView tvQuantityLimitLabel = (TextView) rootView.findViewById(id);
      if (tvQuantityLimitLabel == null) {
        break missingId;
      }

      return new IncludeQuantitySelectorWrapperBinding((LinearLayout) rootView,
          llQuantitySelectorWrapper, quantitySelector, tvFreeShippingLabel, tvQuantityLimitLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
