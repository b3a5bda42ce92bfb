/*
 * Looks up the wrapper, radio button and label of a cancel-reason row inside a given view and
 * stores them on the holder, then clears them again on unbind. The constructor must run first, and
 * unbind may run only once.
 */
package com.mobile.app.business.myaccount.orderdetails.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class CancelReasonOptionViewHolder_ViewBinding implements Unbinder {
  private CancelReasonOptionViewHolder target;

  public CancelReasonOptionViewHolder_ViewBinding(CancelReasonOptionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the named type, so the row
    // layout must contain all three.
    target.cancelOptionWrapper = Utils.findRequiredViewAsType(source, R.id.cancel_option_wrapper, "field 'cancelOptionWrapper'", LinearLayout.class);
    target.cancelOptionRadio = Utils.findRequiredViewAsType(source, R.id.cancel_option_radio, "field 'cancelOptionRadio'", RadioButton.class);
    target.cancelOptionText = Utils.findRequiredViewAsType(source, R.id.cancel_option_text, "field 'cancelOptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelReasonOptionViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelOptionWrapper = null;
    target.cancelOptionRadio = null;
    target.cancelOptionText = null;
  }
}
