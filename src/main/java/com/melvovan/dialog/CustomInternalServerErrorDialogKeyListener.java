/*
 * Forwards key-down events from the internal server error dialog to its activity's onKeyDown, so
 * the activity sees key presses made while the dialog has focus.
 */
package com.melvovan.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

class CustomInternalServerErrorDialogKeyListener implements DialogInterface.OnKeyListener {
    final CustomInternalServerErrorDialog dialog;

    CustomInternalServerErrorDialogKeyListener(CustomInternalServerErrorDialog customInternalServerErrorDialog) {
        dialog = customInternalServerErrorDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key-up events are ignored, so each press reaches the activity once.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Activity activity = dialog.getActivity();

            // A dialog no longer attached to an activity drops the key.
            if (activity != null) {
                activity.onKeyDown(keyCode, event);
            }
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // after the activity's.
        return false;
    }
}
