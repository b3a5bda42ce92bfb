/*
 * Builds a dialog confirming an address deletion. The factory attaches the caller's
 * OnDialogAction, and init loads the message and a cancel and delete button from resources once
 * the fragment has an activity.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DeleteAddressDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DeleteAddressDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // A null activity means no context for resource lookup, so the message and both buttons
        // stay unset.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.delete_address_confirmation));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.delete));
    }
}
