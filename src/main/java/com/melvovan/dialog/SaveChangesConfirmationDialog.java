/*
 * Asks whether to save changes. newInstance wires in the caller's OnDialogAction, and init sets
 * the confirmation message, then cancel on button 0 and yes on button 1.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class SaveChangesConfirmationDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new SaveChangesConfirmationDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        // messages
        Context context = getActivity();
        // Returning here skips both the message and the buttons, because every label needs a
        // context for getString.
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.save_changes_confirmation));

        // buttons
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.yes));
    }
}
