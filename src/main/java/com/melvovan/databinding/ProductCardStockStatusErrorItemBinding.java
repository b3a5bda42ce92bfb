/*
 * Gives typed access to a two-view error row, an icon and a message, inside a ConstraintLayout
 * root. The inflate methods build the view tree from the layout resource and pass its root to
 * bind. bind looks up each child by id and calls the private constructor, so every instance is
 * created through bind. The fields are final and are set once.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.customview.textview.MoreTextView;

public final class ProductCardStockStatusErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productCardErrorIcon;

  @NonNull
  public final MoreTextView productCardErrorMessage;

  private ProductCardStockStatusErrorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productCardErrorIcon, @NonNull MoreTextView productCardErrorMessage) {
    this.rootView = rootView;
    this.productCardErrorIcon = productCardErrorIcon;
    this.productCardErrorMessage = productCardErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardStockStatusErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardStockStatusErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching the view. Attaching happens in the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_card_stock_status_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardStockStatusErrorItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each findViewById call, so breaking out of this block leaves id on the
    // first child that was not found. Lookups run in field order.
    missingId: {
      id = R.id.product_card_error_icon;
      ImageView productCardErrorIcon = rootView.findViewById(id);
      if (productCardErrorIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.product_card_error_message;
      MoreTextView productCardErrorMessage = rootView.findViewById(id);
      if (productCardErrorMessage == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ProductCardStockStatusErrorItemBinding((ConstraintLayout) rootView,
          productCardErrorIcon, productCardErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
