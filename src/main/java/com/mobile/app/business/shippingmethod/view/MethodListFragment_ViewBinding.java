/*
 * Binds a MethodListFragment to its layout by forwarding debounced clicks on the continue button
 * to onContinueClick. unbind must run exactly once to detach that listener.
 */
package com.mobile.app.business.shippingmethod.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iherc.R;

public final class MethodListFragment_ViewBinding implements Unbinder {
  private MethodListFragment target;

  private View view2131952163;

  public MethodListFragment_ViewBinding(final MethodListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shipping_method_btn_continue, "method 'onContinueClick'");
    view2131952163 = view;
    // The listener captures the constructor's target parameter, not the field, so nulling the
    // field alone would not release the fragment; unbind also removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131952163.setOnClickListener(null);
    view2131952163 = null;
  }
}
