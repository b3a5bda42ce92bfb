/*
 * Wraps the views of the order-history product card layout so callers reach its image, quantity
 * and title views through typed final fields. An instance comes either from inflate, which builds
 * the layout and hands its root to bind, or from bind alone on a view that is already inflated.
 * bind resolves all three children before the constructor runs, so any instance it returns holds
 * every view and no field is ever null.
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
import com.melvovan.customview.CustomTextView;

public final class ItemOrderHistoryProductDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageProductItem;

  @NonNull
  public final CustomTextView orderHistoryProductQuantityField;

  @NonNull
  public final CustomTextView orderHistoryProductTitleField;

  private ItemOrderHistoryProductDetailCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageProductItem,
      @NonNull CustomTextView orderHistoryProductQuantityField,
      @NonNull CustomTextView orderHistoryProductTitleField) {
    this.rootView = rootView;
    this.imageProductItem = imageProductItem;
    this.orderHistoryProductQuantityField = orderHistoryProductQuantityField;
    this.orderHistoryProductTitleField = orderHistoryProductTitleField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryProductDetailCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryProductDetailCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, though a non-null parent still supplies
    // layout params for the root. Attaching happens only in the next step, so when attachToParent
    // is true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_history_product_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryProductDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id naming
    // the first missing view. For example, if only the title view is absent, id holds the title id
    // and the two views already found are dropped.
    missingId: {
      id = com.iherc.R.id.image_product_item;
      ImageView imageProductItem = rootView.findViewById(id);
      if (imageProductItem == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_product_quantity_field;
      CustomTextView orderHistoryProductQuantityField = rootView.findViewById(id);
      if (orderHistoryProductQuantityField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_history_product_title_field;
      CustomTextView orderHistoryProductTitleField = rootView.findViewById(id);
      if (orderHistoryProductTitleField == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemOrderHistoryProductDetailCardBinding((ConstraintLayout) rootView,
          imageProductItem, orderHistoryProductQuantityField, orderHistoryProductTitleField);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
