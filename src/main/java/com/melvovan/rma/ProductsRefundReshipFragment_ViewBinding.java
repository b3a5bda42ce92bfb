/*
 * Connects a ProductsRefundReshipFragment's recycler view field to its layout view by id in the
 * constructor, and unbind later clears both that field and the held target.
 */
package com.melvovan.rma;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class ProductsRefundReshipFragment_ViewBinding implements Unbinder {
  private ProductsRefundReshipFragment target;

  public ProductsRefundReshipFragment_ViewBinding(ProductsRefundReshipFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.productsrefundreshipdialog_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductsRefundReshipFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
