/*
 * Binds the seven child views of a product selection row to the fields of
 * ProductSelectAdapter.ProductHolder and clears them again. The constructor looks up each view by
 * id in the source row and casts it to the field's type, failing with the quoted field name when a
 * view is missing; unbind sets every field to null and may run only once.
 */
package com.melvovan.customview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class ProductSelectAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductSelectAdapter.ProductHolder target;

  public ProductSelectAdapter$ProductHolder_ViewBinding(ProductSelectAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.llProdWrapper = Utils.findRequiredViewAsType(source, R.id.product_info_item, "field 'llProdWrapper'", LinearLayout.class);
    target.tvProdName = Utils.findRequiredViewAsType(source, R.id.product_info_text, "field 'tvProdName'", TextView.class);
    // The price and quantity ids come from a different R class than the other five views.
    target.tvPrice = Utils.findRequiredViewAsType(source, com.melvovan.R.id.total_price, "field 'tvPrice'", TextView.class);
    target.tvProdQty = Utils.findRequiredViewAsType(source, com.melvovan.R.id.prod_qty, "field 'tvProdQty'", TextView.class);
    target.ivProdImg = Utils.findRequiredViewAsType(source, R.id.prod_info_img, "field 'ivProdImg'", CustomImageViewWithProgressBar.class);
    target.rbRadioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'rbRadioBtn'", RadioButton.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProductSelectAdapter.ProductHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProdWrapper = null;
    target.tvProdName = null;
    target.tvPrice = null;
    target.tvProdQty = null;
    target.ivProdImg = null;
    target.rbRadioBtn = null;
    target.checkBox = null;
  }
}
