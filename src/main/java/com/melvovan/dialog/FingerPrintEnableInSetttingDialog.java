/*
 * One-button notice, built with only a listener, whose message comes from the
 * enable_fingerprint_in_settings resource when init runs.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class FingerPrintEnableInSetttingDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        FingerPrintEnableInSetttingDialog dialog = new FingerPrintEnableInSetttingDialog();
        dialog.setOnDialogAction(listener);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // A detached fragment has no context, so init returns before setting any text.
        if (context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.enable_fingerprint_in_settings));
        super.setButton0(context.getString(R.string.ok));
    }
}
