/*
 * Reports a failed login with a title, a message and a single OK button in slot 0.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class LoginFailedDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new LoginFailedDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        if(context == null)
        {
            return;
        }
        // These unqualified calls reach the inherited setters, because this class overrides none
        // of them.
        setTitle(context.getString(R.string.login_failed));
        setMessage(context.getString(R.string.login_err_msg));
        setButton0(context.getString(R.string.ok));
    }
}
