/*
 * Tells the user to finish an Apple Pay payment on their phone, with one OK button and no
 * arguments read.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class CompleteApplePayPaymentDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new CompleteApplePayPaymentDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.complete_apple_pay_with_iphone));
        // Informational only, so slot 0 is the sole button.
        super.setButton0(context.getString(R.string.ok));
    }
}
