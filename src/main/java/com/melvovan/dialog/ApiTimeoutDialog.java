/*
 * Reports a connection timeout with a title, a message and one dismiss button in slot 0; the
 * listener is the only input.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class ApiTimeoutDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new ApiTimeoutDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    @Override
    public void init() {
        final Context context = getActivity();
        if(context == null) {
            return;
        }

        super.setTitle(context.getString(R.string.connection_error));
        super.setMessage(context.getString(R.string.timed_out_msg));
        // Slot 0 carries the dismiss action here, so a listener reacting to this dialog handles
        // the first button.
        super.setButton0(context.getString(R.string.dismiss));
    }
}
