/*
 * Informational dialog shown about a saved search: a title, a message and a single OK button in
 * slot 0. The factory passes the OnDialogAction through to CustomDialogFragment2.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class SaveSearchRequestDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new SaveSearchRequestDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        // init needs the activity as its context for every string, so a detached fragment gets no
        // content.
        if(context == null) {
            return;
        }

        super.setTitle(context.getString(R.string.saved_search_title));
        super.setMessage(context.getString(R.string.saved_search_msg));

        // Only button 0 is set; no button 1 is configured for this notice.
        super.setButton0(context.getString(R.string.ok));
    }
}
