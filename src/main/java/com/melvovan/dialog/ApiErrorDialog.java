/*
 * Reports a generic server error with a title, a message and a single dismiss button; it reads no
 * arguments.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ApiErrorDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new ApiErrorDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        super.setTitle(context.getString(R.string.server_error));
        super.setMessage(context.getString(R.string.generic_api_error));
        // Dismiss sits in button slot 2, not slot 0 as in the other error dialogs here, so its
        // press comes through the third button.
        super.setButton2(context.getString(R.string.dismiss));

    }

}
