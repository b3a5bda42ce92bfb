/*
 * Confirmation dialog showing the leave_forgot_pass_conf message, with no title. Cancel sits in
 * button slot 0 and leave in slot 1, and the caller's action receives the clicks.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LeaveConfirmDialog extends CustomDialogFragment2{

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LeaveConfirmDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Skips all setup when no activity is attached, because resource lookup needs a Context.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.leave_forgot_pass_conf));
        // setup 2 buttons: Cancel & Leave
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.leave));
    }
}
