/*
 * Warns that the address was not updated and that a new shipping method must be chosen, with a
 * single OK button; no arguments are read.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class AddressUpdateWarningDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new AddressUpdateWarningDialog();

        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }
        // The two strings are joined by one space into a single message.
        String strMessage = context.getString(R.string.address_not_updated) + " " + context.getString(R.string.select_new_shipping_method);
        super.setMessage(strMessage);

        super.setButton0(context.getString(R.string.ok));
    }
}
