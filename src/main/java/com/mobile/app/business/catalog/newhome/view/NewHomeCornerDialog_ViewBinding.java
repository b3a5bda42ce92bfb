/*
 * Wires a tap on the dialog's outside layout to the target's close method and undoes that wiring
 * on unbind. The constructor records the target and the tapped view. Unbind clears both and
 * removes the listener.
 */
package com.mobile.app.business.catalog.newhome.view;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iherc.R;

public final class NewHomeCornerDialog_ViewBinding implements Unbinder {
  private NewHomeCornerDialog target;

  /**
   * Holds the view carrying the close listener so unbind can detach it.
   */
  private View positiveButton;

  /**
   * Throws if new_home_help_outside_ll is missing from source. The debouncing listener drops rapid
   * repeated taps.
   */
  public NewHomeCornerDialog_ViewBinding(NewHomeCornerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_home_help_outside_ll, "method 'close'");
    positiveButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    positiveButton.setOnClickListener(null);
    positiveButton = null;
  }
}
