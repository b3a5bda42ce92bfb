/*
 * Asks the user to confirm leaving checkout. It shows a message only, with cancel in button slot 0
 * and leave in slot 1, and clicks go to the action given to newInstance.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LeaveCheckoutRequestDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LeaveCheckoutRequestDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns early while detached, because getActivity() then gives no Context for the
        // strings.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.leave_checkout_process_msg));
        // set 2 buttons: leave and cancel
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.leave));
    }
}
