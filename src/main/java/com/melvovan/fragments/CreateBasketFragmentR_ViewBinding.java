/*
 * Binds the fragment's list view by id from the inflated root and clears it on unbind; unbinding
 * twice throws IllegalStateException.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class CreateBasketFragmentR_ViewBinding implements Unbinder {
  private CreateBasketFragmentR target;

  public CreateBasketFragmentR_ViewBinding(CreateBasketFragmentR target, View source) {
    this.target = target;

    // Fails if the layout lacks a ListView with that id.
    target.m_lvProdList = Utils.findRequiredViewAsType(source, R.id.product_info_list, "field 'm_lvProdList'", ListView.class);
  }

  @Override
  public void unbind() {
    CreateBasketFragmentR target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_lvProdList = null;
  }
}
