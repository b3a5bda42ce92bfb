/*
 * One-button error notice, built with only a listener, whose message comes from the
 * fingerprint_login_fail_err resource once init runs with an attached activity.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class FingerPrintLoginFailErrorDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        FingerPrintLoginFailErrorDialog dialog = new FingerPrintLoginFailErrorDialog();
        dialog.setOnDialogAction(listener);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returning here leaves both the message and the button unset.
        if (context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.fingerprint_login_fail_err));
        super.setButton0(context.getString(R.string.ok));
    }
}
