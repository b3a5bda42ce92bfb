/*
 * Builds a confirmation dialog asking about the default shipping address. The factory hands in the
 * caller's OnDialogAction, and init sets the message, a cancel button and a yes button from string
 * resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DefaultShipAddressDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DefaultShipAddressDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Before the fragment is attached, getActivity gives null; returning here skips every
        // setter, so no text is applied.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.addr_default_confirm));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.yes));
    }
}
