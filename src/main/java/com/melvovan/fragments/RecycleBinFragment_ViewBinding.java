/*
 * Connects RecycleBinFragment's empty-bin text and product list fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class RecycleBinFragment_ViewBinding implements Unbinder {
  private RecycleBinFragment target;

  public RecycleBinFragment_ViewBinding(RecycleBinFragment target, View source) {
    this.target = target;

    // A required lookup fails if the id is missing or the view has a different type.
    target.emptyRecyclingBinText = Utils.findRequiredViewAsType(source, R.id.empty_recyclebin, "field 'emptyRecyclingBinText'", TextView.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'productRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecycleBinFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyRecyclingBinText = null;
    target.productRecyclerView = null;
  }
}
