/*
 * Binds taps on the continue button to the fragment's onContinueClick through a debouncing
 * listener. It also fills the fragment's server-unavailable error string from resources. Unbind
 * removes the listener and clears the stored references, and can run only once.
 */
package com.mobile.app.business.checkout.paymentmethod.view.paymentmethodlist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iherc.R;

public final class PaymentMethodListFragment_ViewBinding implements Unbinder {
  private PaymentMethodListFragment target;

  private View btnContinue;

  public PaymentMethodListFragment_ViewBinding(PaymentMethodListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the button id is missing under source, with a message naming onContinueClick.
    view = Utils.findRequiredView(source, R.id.paymentmethodlist_btn_continue, "method 'onContinueClick'");
    btnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    // The string is read through the source view's context, so it follows that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringErrorServerUnavailable = res.getString(com.melvovan.R.string.network_error_server_unavailable);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnContinue.setOnClickListener(null);
    btnContinue = null;
  }
}
