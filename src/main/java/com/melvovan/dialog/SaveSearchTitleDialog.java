/*
 * Prompts for a name for a saved list. The factory stores the OnDialogAction, and init sets the
 * title and message, adds a text field with a hint, and offers cancel on button 0 and OK on button
 * 1.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class SaveSearchTitleDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new SaveSearchTitleDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        // The context is needed for every resource lookup below, including the edit-text hint.
        if(context == null) {
            return;
        }

        // title and messages
        super.setTitle(context.getString(R.string.list_title));
        // The edit field starts with empty text and shows only the hint until the user types.
        super.setMessage(context.getString(R.string.save_list_message));

        // edit text
        setEditText("", context.getString(R.string.save_list_hint));

        // buttons
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.ok));
    }
}
