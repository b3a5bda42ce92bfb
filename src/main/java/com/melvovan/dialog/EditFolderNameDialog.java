/*
 * Shows an editable folder title with private and shared radio options, filled from the Bundle
 * given to newInstance. The title key seeds the text, and the shareType key, default 0, sets the
 * initial index.
 */
package com.melvovan.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class EditFolderNameDialog extends CustomDialogFragment2 {
    /**
     * Share type read in init; it stays 0 until init completes, or if shareType is absent. For
     * shareType 1 it becomes 1.
     */
    public int initialShareType = 0;

    public static CustomDialogFragment2 newInstance(OnDialogAction listener, Bundle bundle) {
        EditFolderNameDialog dialog = new EditFolderNameDialog();
        // Called even for a null bundle, in which case init returns before setting any text.
        dialog.setArguments(bundle);
        dialog.setOnDialogAction(listener);
        return dialog;
    }

    @Override
    public void init() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        super.setTitle(activity.getString(R.string.edit_folder_name));
        super.setMessage(activity.getString(R.string.shared_private_info));
        super.setEditText(bundle.getString("title"), activity.getString(R.string.list_title));
        super.setButton0(activity.getString(R.string.cancel));
        super.setButton1(activity.getString(R.string.save));
        super.setRadioButton1(activity.getString(R.string.private_label));
        super.setRadioButton2(activity.getString(R.string.shared));

        // getInt returns 0 when shareType is absent or not an int.
        initialShareType = bundle.getInt("shareType", 0);
        super.setCheckBoxIndex(initialShareType);

    }

    @Override
    public int getLayout() {
        return R.layout.radiobutton_edit_dialog;
    }
}
