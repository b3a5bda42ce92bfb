/*
 * Builds a confirmation dialog asking about the default credit card. The factory attaches the
 * caller's OnDialogAction, and init fills in the message and a cancel and yes button from string
 * resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DefaultCreditCardDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DefaultCreditCardDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // With no attached activity there is no context for loading strings, so init returns and
        // leaves the dialog unset.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.cc_default_confirm));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.yes));
    }
}
