/*
 * Binds the description text view of the country message screen into its activity and clears it on
 * unbind, which may run only once.
 */
package com.melvovan.activities.cart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iherc.R;

public class CartCountryMessageActivity_ViewBinding implements Unbinder {
  private CartCountryMessageActivity target;

  public CartCountryMessageActivity_ViewBinding(CartCountryMessageActivity target) {
    // The content view must already be set, because the required lookup below searches the
    // window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CartCountryMessageActivity_ViewBinding(CartCountryMessageActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id makes binding throw.
    target.mCountryGeneralDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mCountryGeneralDescriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CartCountryMessageActivity target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCountryGeneralDescriptionTextView = null;
  }
}
