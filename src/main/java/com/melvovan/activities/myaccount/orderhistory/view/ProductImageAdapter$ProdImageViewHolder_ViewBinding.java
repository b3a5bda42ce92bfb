/*
 * Wires the image view of one product-image row into its view holder and clears that field on
 * unbind. The binding keeps the holder only until unbind, so a second unbind can be detected.
 */
package com.melvovan.activities.myaccount.orderhistory.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * In the form ButterKnife generates: binds the annotated view fields. A required view missing from
 * the layout throws while binding.
 */
public class ProductImageAdapter$ProdImageViewHolder_ViewBinding implements Unbinder {
  private ProductImageAdapter.ProdImageViewHolder target;

  @UiThread
  public ProductImageAdapter$ProdImageViewHolder_ViewBinding(final ProductImageAdapter.ProdImageViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, com.iherc.R.id.image_product_item, "field 'productImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductImageAdapter.ProdImageViewHolder target = this.target;
    // Unbind works only once: target is cleared right after this check, so a second call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
  }
}
