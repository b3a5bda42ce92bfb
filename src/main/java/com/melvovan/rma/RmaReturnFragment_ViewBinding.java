/*
 * Connects RmaReturnFragment's annotated fields to views in its inflated layout and routes clicks
 * on the two spinners and the submit button to the fragment's onClick. The constructor looks up
 * each view by id, failing at once if a required view is missing. It keeps the three clickable
 * views so unbind can later detach their listeners. A successful unbind nulls the target's fields
 * and stored views, which is why the fragment checks its fields before use; a second call throws
 * instead.
 */
package com.melvovan.rma;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public class RmaReturnFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as a once-only flag: unbind sets it to null and throws if it is already null.
   */
  private RmaReturnFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131298650;

  private View view2131298646;

  private View view2131298937;

  @UiThread
  public RmaReturnFragment_ViewBinding(final RmaReturnFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rma_return_option_spinner, "field 'returnOptionSpinner' and method 'onClick'");
    // The same view serves as both the bound field and a click source, so it is looked up once and
    // then cast.
    target.returnOptionSpinner = Utils.castView(view, R.id.rma_return_option_spinner, "field 'returnOptionSpinner'", CustomFloatingEditTextSpinner.class);
    view2131298650 = view;
    // The debouncing listener keeps a rapid double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rma_refund_reship_option_spinner, "field 'refundReshipSpinner' and method 'onClick'");
    target.refundReshipSpinner = Utils.castView(view, R.id.rma_refund_reship_option_spinner, "field 'refundReshipSpinner'", CustomFloatingEditTextSpinner.class);
    view2131298646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are only cast and stored.
    target.refundReshipContainer = Utils.findRequiredViewAsType(source, R.id.rma_refund_reship_container, "field 'refundReshipContainer'", LinearLayout.class);
    target.reshipWarningContainer = Utils.findRequiredViewAsType(source, R.id.rma_reship_warning_container, "field 'reshipWarningContainer'", LinearLayout.class);
    target.shippingName = Utils.findRequiredViewAsType(source, R.id.rma_shipping_name, "field 'shippingName'", TextView.class);
    target.shippingAddress = Utils.findRequiredViewAsType(source, R.id.rma_shipping_address, "field 'shippingAddress'", TextView.class);
    // The submit button is bound for its click only and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onClick'");
    view2131298937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RmaReturnFragment target = this.target;
    // Catches a second unbind before anything is nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnOptionSpinner = null;
    target.refundReshipSpinner = null;
    target.refundReshipContainer = null;
    target.reshipWarningContainer = null;
    target.shippingName = null;
    target.shippingAddress = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listener classes.
    view2131298650.setOnClickListener(null);
    view2131298650 = null;
    view2131298646.setOnClickListener(null);
    view2131298646 = null;
    view2131298937.setOnClickListener(null);
    view2131298937 = null;
  }
}
