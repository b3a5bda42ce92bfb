/*
 * Log-out confirmation dialog with a message, cancel in button slot 0 and sign out in slot 1. The
 * action passed to newInstance handles the clicks.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LogOutDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LogOutDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // No attached activity means no Context for string lookup, so the dialog stays
        // unconfigured.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.log_out_confirmation));
        // setup 2 buttons: Cancel & Sign out
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.sign_out));
    }
}
