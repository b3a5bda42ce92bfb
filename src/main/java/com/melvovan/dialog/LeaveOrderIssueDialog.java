/*
 * Confirmation dialog for leaving the order-issues process. It has a message, cancel in button
 * slot 0 and leave in slot 1, and newInstance wires in the caller's action.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LeaveOrderIssueDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LeaveOrderIssueDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // A detached fragment has no activity, so there is nothing to resolve the strings with and
        // the method returns.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.leave_order_issues_process_msg));
        // set 2 buttons: leave and cancel
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.leave));
    }
}
