/*
 * Looks up the fragment's two bound views by id and assigns them to its package-private fields,
 * then sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or of
 * another type, and unbind throws on a second call because the first one drops the target.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public class BrandsFragment_ViewBinding implements Unbinder {
  private BrandsFragment target;

  public BrandsFragment_ViewBinding(BrandsFragment target, View source) {
    this.target = target;

    target.brandsRecyclerView = Utils.findRequiredViewAsType(source, R.id.brands_list, "field 'brandsRecyclerView'", IndexFastScrollRecyclerView.class);
    target.brandsSearchText = Utils.findRequiredViewAsType(source, R.id.brands_search_text, "field 'brandsSearchText'", EditText.class);
  }

  @Override
  public void unbind() {
    BrandsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandsRecyclerView = null;
    target.brandsSearchText = null;
  }
}
