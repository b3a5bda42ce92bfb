/*
 * Wires an AddressBookFragment to its inflated layout. The constructor finds the continue button,
 * forwards debounced clicks on it to onContinueClick, and copies three localized strings into the
 * fragment. unbind later detaches that click listener.
 */
package com.mobile.app.business.shippingaddress.view.addressbook;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  /**
   * Holds the continue button only so that unbind can remove its listener.
   */
  private View view2131951979;

  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this button, so a layout change fails at bind time rather than on
    // the first click.
    view = Utils.findRequiredView(source, R.id.addressbook_btn_continue, "method 'onContinueClick'");
    view2131951979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringAddressUpdated = res.getString(R.string.address_updated);
    target.stringAddressDeleted = res.getString(R.string.address_deleted);
    target.stringErrorServerUnavailable = res.getString(R.string.network_error_server_unavailable);
  }

  @Override
  public void unbind() {
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131951979.setOnClickListener(null);
    view2131951979 = null;
  }
}
