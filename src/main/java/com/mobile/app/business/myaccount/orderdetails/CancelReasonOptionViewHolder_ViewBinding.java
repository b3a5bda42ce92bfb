/*
 * Looks up the wrapper layout, radio button and text of one cancel-reason row under the source
 * view and stores them in the view holder's fields. Unbind clears those fields again.
 */
package com.mobile.app.business.myaccount.orderdetails;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class CancelReasonOptionViewHolder_ViewBinding implements Unbinder {
  private CancelReasonOptionViewHolder target;

  public CancelReasonOptionViewHolder_ViewBinding(CancelReasonOptionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given class, naming the field
    // in the message.
    target.cancelOptionWrapper = Utils.findRequiredViewAsType(source, R.id.cancel_option_wrapper, "field 'cancelOptionWrapper'", LinearLayout.class);
    target.cancelOptionRadio = Utils.findRequiredViewAsType(source, R.id.cancel_option_radio, "field 'cancelOptionRadio'", RadioButton.class);
    target.cancelOptionText = Utils.findRequiredViewAsType(source, R.id.cancel_option_text, "field 'cancelOptionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the holder's fields be cleared after this.target is nulled. Any unbind
    // after the first throws.
    CancelReasonOptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelOptionWrapper = null;
    target.cancelOptionRadio = null;
    target.cancelOptionText = null;
  }
}
