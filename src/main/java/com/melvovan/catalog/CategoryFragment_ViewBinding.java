/*
 * Looks up the required category grid in the given view and stores it in the fragment's mGridView.
 * unbind sets that field to null and drops the fragment reference, so a second unbind throws
 * IllegalStateException.
 */
package com.melvovan.catalog;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    target.mGridView = Utils.findRequiredViewAsType(source, R.id.category_model_gridview, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
