/*
 * Builds a dialog confirming that the search history be cleared. The factory sets the caller's
 * OnDialogAction, and init applies the message and a cancel and delete button from string
 * resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DeleteSearchHistoryDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DeleteSearchHistoryDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // While detached, getActivity returns null; init exits before any setter, leaving the
        // dialog without text.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.clear_search_history_msg));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.delete));
    }
}
