/*
 * Asks the user to enable fingerprint capability, offering dismiss on button 0 and settings on
 * button 1. newInstance attaches the OnDialogAction for the caller.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class SecuritySettingsRequestDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new SecuritySettingsRequestDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        // getActivity() returns null when the fragment is not attached; then no labels can be
        // resolved.
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.enable_fingerprint_capability));

        super.setButton0(context.getString(R.string.dismiss));
        super.setButton1(context.getString(R.string.settings));
    }
}
