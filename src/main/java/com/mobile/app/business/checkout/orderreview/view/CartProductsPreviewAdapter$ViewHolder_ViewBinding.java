/*
 * Binds a cart preview row's container, image and quantity views into the ViewHolder's fields by
 * id. unbind nulls those fields, so the holder stops referencing the views.
 */
package com.mobile.app.business.checkout.orderreview.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * Wires one cart preview row's views into the holder fields; unbind clears them.
 */
public class CartProductsPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartProductsPreviewAdapter.ViewHolder target;

  public CartProductsPreviewAdapter$ViewHolder_ViewBinding(CartProductsPreviewAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // row. The AsType variants also throw if the view is not the expected class.
    target.productContainer = Utils.findRequiredView(view, R.id.orderreview_cartproductpreviewitem_container, "field 'productContainer'");
    target.productImageView = Utils.findRequiredViewAsType(view, R.id.orderreview_cartproductpreviewitem_image, "field 'productImageView'", ImageView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(view, R.id.orderreview_cartproductpreviewitem_quantity, "field 'quantityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CartProductsPreviewAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productContainer = null;
    target.productImageView = null;
    target.quantityTextView = null;
  }
}
