/*
 * Finds the brands header text view and its container in a BrandsActivity layout and assigns them
 * to the activity's fields after the base toolbar bindings run. Unbind clears them before handing
 * over to the base unbind.
 */
package com.melvovan.activities.catalog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.activities.base.BaseToolBarActivity_ViewBinding;

public class BrandsActivity_ViewBinding extends BaseToolBarActivity_ViewBinding {
  private BrandsActivity target;

  public BrandsActivity_ViewBinding(BrandsActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BrandsActivity_ViewBinding(BrandsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.brandsHeader = Utils.findRequiredViewAsType(source, R.id.brands_header, "field 'brandsHeader'", TextView.class);
    target.brandsHeaderContainer = Utils.findRequiredViewAsType(source, R.id.brands_container, "field 'brandsHeaderContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BrandsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandsHeader = null;
    target.brandsHeaderContainer = null;

    super.unbind();
  }
}
