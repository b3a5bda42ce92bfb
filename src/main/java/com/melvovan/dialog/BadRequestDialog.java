/*
 * Reports a bad request with an error title, a message and one dismiss button; it takes only a
 * listener and reads no arguments.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class BadRequestDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new BadRequestDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setTitle(context.getString(R.string.error));
        super.setMessage(context.getString(R.string.bad_request));
        // Dismiss is the only button, in slot 0.
        super.setButton0(context.getString(R.string.dismiss));
    }
}
