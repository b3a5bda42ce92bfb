/*
 * Binding that adds two button-label strings to the base binding, read from the source view's
 * resources. It overrides no unbind.
 */
package com.melvovan.dialog;

import android.content.res.Resources;
import android.view.View;

import com.melvovan.R;

public final class RegisterForPromoPushNotificationsDialog_ViewBinding extends CustomDialogFragment2_ViewBinding {

  public RegisterForPromoPushNotificationsDialog_ViewBinding(RegisterForPromoPushNotificationsDialog target, View source) {
      super(target, source);

      Resources res = source.getContext().getResources();
      target.yesButtonLabel = res.getString(R.string.yes);
      target.askLaterButtonLabel = res.getString(R.string.btn_ask_me_later);
  }
}
