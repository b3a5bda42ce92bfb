/*
 * Wires a ProductsRefundReshipViewHolder to its row views. The constructor finds three required
 * child views of the given source view by id, casting each to its declared type, and reads the
 * refund and reship labels from the source view's resources. unbind() then drops the view
 * references and forgets the holder, so a second unbind fails.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

public final class ProductsRefundReshipDialogFragment$ProductsRefundReshipViewHolder_ViewBinding implements Unbinder {
  private ProductsRefundReshipDialogFragment.ProductsRefundReshipViewHolder target;

  public ProductsRefundReshipDialogFragment$ProductsRefundReshipViewHolder_ViewBinding(
      ProductsRefundReshipDialogFragment.ProductsRefundReshipViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.productreshiprefund_image,
        "field 'mProductImage'", CustomImageViewWithProgressBarGlide.class);
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.productreshiprefund_title,
        "field 'mProductTitle'", TextView.class);
    target.mProductMessage = Utils.findRequiredViewAsType(source,
        R.id.productreshiprefund_message, "field 'mProductMessage'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringAvailableForRefund = res.getString(R.string.available_for_refund);
    target.stringAvailableForReship = res.getString(R.string.available_for_reship);
  }

  @Override
  public void unbind() {
    ProductsRefundReshipDialogFragment.ProductsRefundReshipViewHolder target = this.target;
    // The first call nulls target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three views are cleared; the two string fields keep their values.
    target.mProductImage = null;
    target.mProductTitle = null;
    target.mProductMessage = null;
  }
}
