/*
 * Confirms deleting a folder. It shows a message with no title, cancel in button slot 0 and remove
 * in slot 1, wired to the action given to newInstance.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class RemoveFolderConfirmationDialog extends CustomDialogFragment2{

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new RemoveFolderConfirmationDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // No Context is available without an activity, so the dialog is left unconfigured.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.delete_folder_confirmation));
        // set 2 buttons: Remove and cancel
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.remove));
    }
}
