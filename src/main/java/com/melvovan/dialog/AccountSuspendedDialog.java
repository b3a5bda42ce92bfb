/*
 * Shows a dialog with only a close button, whose message comes from an optional "message"
 * argument. newInstance stores the bundle and the listener, and init later reads the bundle to
 * fill in the text.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.os.Bundle;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.util.StringUtil;

public class AccountSuspendedDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener, Bundle bundle) {
        CustomDialogFragment2 fragmentInstance = new AccountSuspendedDialog();

        // A null bundle leaves the arguments unset, so init falls through to the close button
        // alone.
        if(bundle != null) {
            fragmentInstance.setArguments(bundle);
        }
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A null or empty message leaves the base dialog's message as it is, but the close
            // button is still set.
            if(!StringUtil.isNullOrEmpty(bundle.getString("message"))) {
                super.setMessage(bundle.getString("message"));
            }
        }

        super.setButton0(context.getString(R.string.close));
    }
}
