/*
 * ButterKnife view binding for the promo dialog. The constructor looks up the five optional views
 * by id and assigns them straight into the target's fields. It also wires the required close
 * button to target.close(). unbind reverses this by nulling the fields and removing the listener,
 * and the binding drops its target reference so a second unbind fails.
 */
package com.melvovan.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvovan.R;

public class NewCustomerPromoDialog_ViewBinding implements Unbinder {
  private NewCustomerPromoDialog target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View closeBtnView;

  public NewCustomerPromoDialog_ViewBinding(final NewCustomerPromoDialog target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null when the layout lacks that id, so these target fields may be
    // null.
    target.mImageView = Utils.findOptionalViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findOptionalViewAsType(source, com.iherc.R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findOptionalViewAsType(source, com.iherc.R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mButton = Utils.findOptionalViewAsType(source, R.id.btn, "field 'mButton'", Button.class);
    target.mMessage2TextView = Utils.findOptionalViewAsType(source, R.id.message_2, "field 'mMessage2TextView'", TextView.class);
    // A required lookup throws if the id is missing, so the layout must contain the close button.
    view = Utils.findRequiredView(source, com.iherc.R.id.close_btn, "method 'close'");
    closeBtnView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap calls close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    NewCustomerPromoDialog target = this.target;
    // A second unbind call throws, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mButton = null;
    target.mMessage2TextView = null;

    // Removing the listener drops the anonymous class's reference to the target.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
