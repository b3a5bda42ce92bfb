/*
 * Binding that extends the base binding with a required TabLayout, a required ViewPager and three
 * strings for the target. unbind clears the two views and then delegates to the base unbind.
 */
package com.melvovan.dialog;

import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melvovan.R;

public final class ProductsRefundReshipDialogFragment_ViewBinding extends CustomDialogFragment2_ViewBinding {
  /**
   * This class's own reference to the target, which its unbind clears.
   */
  private ProductsRefundReshipDialogFragment target;

  public ProductsRefundReshipDialogFragment_ViewBinding(ProductsRefundReshipDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is absent, so both views must exist in the layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.productsrefundreshipdialog_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.productsrefundreshipdialog_viewpager, "field 'mViewPager'", ViewPager.class);

    Resources res = source.getContext().getResources();
    target.stringProductsReshipRefundMessage = res.getString(R.string.products_reship_refund_message);
    target.stringCancel = res.getString(R.string.cancel);
    target.stringConfirm = res.getString(R.string.confirm);
  }

  @Override
  public void unbind() {
    ProductsRefundReshipDialogFragment target = this.target;
    // A repeated unbind throws here, before super.unbind runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Runs last, so the base class clears its own bindings after the subclass fields.
    super.unbind();
  }
}
