/*
 * Asks the user to confirm cancelling an order. Button 0 backs out and button 1 confirms; the
 * listener handles both and no arguments are read.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class CancelOrderRequestDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new CancelOrderRequestDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.cancel_order_msg));

        super.setButton0(context.getString(R.string.cancel));
        // Confirmation sits in slot 1, so the listener's handling of button 1 is the one that
        // cancels the order.
        super.setButton1(context.getString(R.string.cancel_order));
    }
}
