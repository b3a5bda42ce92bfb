/*
 * Warns about leaving without saving. It has a message and two buttons, no in slot 0 and yes in
 * slot 1, so the affirmative choice is slot 1.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LeaveWithoutSavingDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LeaveWithoutSavingDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns before any setter when getActivity() is null, since the strings come from that
        // Context.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.leave_without_saving));
        // setup 2 buttons: YES & NO
        super.setButton0(context.getString(R.string.no));
        super.setButton1(context.getString(R.string.yes));
    }
}
