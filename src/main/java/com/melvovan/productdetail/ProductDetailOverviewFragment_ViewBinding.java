/*
 * Assigns the overview fragment's container and web-view wrapper from the inflated view by id,
 * failing if either is absent, and clears both fields in unbind, which throws if called a second
 * time.
 */
package com.melvovan.productdetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class ProductDetailOverviewFragment_ViewBinding implements Unbinder {
  private ProductDetailOverviewFragment target;

  public ProductDetailOverviewFragment_ViewBinding(ProductDetailOverviewFragment target,
      View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredView(source, R.id.fragment_product_detail_overview_container, "field 'contentContainer'");
    target.prodOverviewWebviewWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.prod_overview_webview_wrapper, "field 'prodOverviewWebviewWrapperLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetailOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released, so any later unbind call hits the
    // check above.
    this.target = null;

    target.contentContainer = null;
    target.prodOverviewWebviewWrapperLinearLayout = null;
  }
}
