/*
 * Prompts for a rewards or promo code in a text field, with cancel on button 0 and apply on button
 * 1; the listener is expected to read the entered text.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ApplyCouponCodeDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new ApplyCouponCodeDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        super.setTitle(context.getString(R.string.apply_rewards_or_promo_code));
        // The field starts with empty text, and the enter-code string is passed as the second
        // argument.
        setEditText("", context.getString(R.string.enter_code));
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.apply));
    }
}
