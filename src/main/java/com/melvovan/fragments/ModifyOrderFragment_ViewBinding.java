/*
 * Fills the ten view fields of a ModifyOrderFragment from a root view and clears them on unbind,
 * so the fragment does not keep views after its binding is released. Construction binds every
 * field at once, and unbind may run only once per instance.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public class ModifyOrderFragment_ViewBinding implements Unbinder {
  private ModifyOrderFragment target;

  public ModifyOrderFragment_ViewBinding(ModifyOrderFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id. The AsType variants also throw when
    // the view is not of the named class, while the two wrappers are taken as plain View.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.orderNumberWrapper = Utils.findRequiredView(source, R.id.order_number_wrapper, "field 'orderNumberWrapper'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.statusWrapper = Utils.findRequiredView(source, R.id.status_wrapper, "field 'statusWrapper'");
    target.shipMeth = Utils.findRequiredViewAsType(source, R.id.ship_meth, "field 'shipMeth'", LinearLayout.class);
    target.shipMethUnavailable = Utils.findRequiredViewAsType(source, R.id.ship_meth_unavailable, "field 'shipMethUnavailable'", TextView.class);
    target.shipAddr = Utils.findRequiredViewAsType(source, R.id.ship_addr, "field 'shipAddr'", LinearLayout.class);
    target.shipAddrUnavaiable = Utils.findRequiredViewAsType(source, R.id.ship_addr_unavailable, "field 'shipAddrUnavaiable'", TextView.class);
    target.itemQty = Utils.findRequiredViewAsType(source, R.id.item_qty, "field 'itemQty'", LinearLayout.class);
    target.itemQtyUnavailable = Utils.findRequiredViewAsType(source, R.id.item_qty_unavailable, "field 'itemQtyUnavailable'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyOrderFragment target = this.target;
    // The target is dropped before the fields are nulled, so a repeated unbind fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.orderNumberWrapper = null;
    target.status = null;
    target.statusWrapper = null;
    target.shipMeth = null;
    target.shipMethUnavailable = null;
    target.shipAddr = null;
    target.shipAddrUnavaiable = null;
    target.itemQty = null;
    target.itemQtyUnavailable = null;
  }
}
