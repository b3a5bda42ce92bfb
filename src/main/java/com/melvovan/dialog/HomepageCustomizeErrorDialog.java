/*
 * Shows a titled error dialog with a message and two buttons, cancel in slot 0 and log in in slot
 * 1. Clicks go to the action passed to newInstance.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class HomepageCustomizeErrorDialog extends CustomDialogFragment2{
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new HomepageCustomizeErrorDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // getActivity() is null while the fragment is detached. The strings need a Context, so
        // setup is skipped in that case.
        if(context == null)
        {
            return;
        }
        // setup title and message
        super.setTitle(context.getString(R.string.homepage_error));
        super.setMessage(context.getString(R.string.customize_hp_err));
        // setup 2 buttons: cancel and log in
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.log_in));
    }
}
