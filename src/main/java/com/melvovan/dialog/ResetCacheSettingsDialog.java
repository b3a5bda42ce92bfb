/*
 * Yes/cancel confirmation for resetting cache settings. The factory stores the caller's
 * OnDialogAction, and init sets the message with cancel on button 0 and yes on button 1.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ResetCacheSettingsDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new ResetCacheSettingsDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);
        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        // A detached fragment has a null activity; returning early avoids calling getString on
        // null.
        if(context == null) {
            return;
        }

        super.setMessage(context.getString(R.string.reset_cache_settings_confirm));
        super.setButton0(context.getString(R.string.cancel));
        super.setButton1(context.getString(R.string.yes));
    }
}
