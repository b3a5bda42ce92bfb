/*
 * Yes/no prompt about using fingerprint login, built with only a listener; init fills its message
 * and two buttons from string resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class FingerPrintAskUsageDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        FingerPrintAskUsageDialog dialog = new FingerPrintAskUsageDialog();
        dialog.setOnDialogAction(listener);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.fingerprint_content));
        // No is button 0 and Yes is button 1; swapping these lines swaps which index stands for
        // which answer.
        super.setButton0(context.getString(R.string.no));
        super.setButton1(context.getString(R.string.yes));
    }
}
