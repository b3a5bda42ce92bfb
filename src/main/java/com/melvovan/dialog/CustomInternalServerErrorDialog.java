/*
 * Shows the server error pop-up on the shared CustomDialogFragment2 layout. init fills the title,
 * message and OK button from string resources once the view exists, and onCreateDialog sets a key
 * listener on the dialog.
 */
package com.melvovan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.melvovan.R;
import com.melvovan.classes.SimpleOnDialogAction;

/**
 * The server error pop-up. Keys pressed while it shows still reach the screen behind it.
 */
public class CustomInternalServerErrorDialog extends CustomDialogFragment2 {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Set here because the Dialog object only exists once onCreateDialog has built it.
        dialog.setOnKeyListener(new CustomInternalServerErrorDialogKeyListener(this));
        return dialog;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        // With no attached activity nothing is set, so the shared layout keeps every part hidden.
        if (context == null) {
            return;
        }
        super.setTitle(context.getString(R.string.server_error));
        super.setMessage(context.getString(R.string.generic_api_error));
        super.setButton0(context.getString(R.string.ok));
        if (getOnDialogAction() == null) {
            // Without a caller's action, OK just closes the pop-up.
            setOnDialogAction(new SimpleOnDialogAction() {
                // Button 0, labelled OK above, calls onButton1, so this is the OK handler.
                @Override
                public void onButton1(DialogFragment sender) {
                    sender.dismiss();
                }
            });
        }
    }
}
