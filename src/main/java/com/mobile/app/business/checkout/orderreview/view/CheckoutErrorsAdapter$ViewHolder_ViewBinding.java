/*
 * Binds a checkout error row's message TextView into the ViewHolder by id and clears it on unbind.
 * A missing or wrongly typed view throws IllegalStateException at construction.
 */
package com.mobile.app.business.checkout.orderreview.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

/**
 * Wires one checkout error row's message view into the holder; unbind clears it.
 */
public class CheckoutErrorsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckoutErrorsAdapter.ViewHolder target;

  public CheckoutErrorsAdapter$ViewHolder_ViewBinding(CheckoutErrorsAdapter.ViewHolder target, View view) {
    this.target = target;

    target.errorMessageTextView = Utils.findRequiredViewAsType(view, R.id.orderreview_erroritem_errormessage, "field 'errorMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckoutErrorsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageTextView = null;
  }
}
