/*
 * Tells the user that an item cannot be moved or copied into the folder it is already in; a single
 * OK button closes it.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class CannotMoveToTheSameFolderDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new CannotMoveToTheSameFolderDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.cannot_move_copy_to_same_folder));
        // Purely informational, so only slot 0 is filled.
        super.setButton0(context.getString(R.string.ok));
    }
}
