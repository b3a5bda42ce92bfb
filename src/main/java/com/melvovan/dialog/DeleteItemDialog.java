/*
 * Builds a dialog confirming deletion of an item. The factory attaches the caller's
 * OnDialogAction, and init fills the message and a cancel and delete button from resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DeleteItemDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DeleteItemDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // No attached activity means no context to load strings from, so the early return leaves
        // everything unset.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.delete_item_confirm));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.delete));
    }
}
