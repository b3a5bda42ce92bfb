/*
 * ButterKnife view binding for the product comparison fragment: it fills in the fragment's
 * RecyclerView from the source view and clears it on unbind.
 */
package com.melvovan.catalog.comparison;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class CompareProductFragment_ViewBinding implements Unbinder {
  private CompareProductFragment target;

  public CompareProductFragment_ViewBinding(CompareProductFragment target, View source) {
    this.target = target;

    // Optional lookup: if the view is not found, the field gets null and nothing is thrown.
    target.compareProductRecyclerView = Utils.findOptionalViewAsType(source, R.id.compare_product_recyclerview, "field 'compareProductRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompareProductFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compareProductRecyclerView = null;
  }
}
