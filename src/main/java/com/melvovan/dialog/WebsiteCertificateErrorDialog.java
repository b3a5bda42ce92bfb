/*
 * Error dialog for a website certificate failure, showing a title, an internal-error message and
 * an OK button. Cancelling is turned off.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class WebsiteCertificateErrorDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 customDialogFragment = new WebsiteCertificateErrorDialog();
        customDialogFragment.setOnDialogAction(onDialogAction);

        return customDialogFragment;
    }

    @Override
    public void init() {

        Context context = getActivity();
        // Returning here also skips setCancelable(false), so a detached fragment stays cancelable.
        if(context == null) {
            return;
        }

        super.setTitle(context.getString(R.string.website_certificate_error));
        super.setMessage(context.getString(R.string.internal_error_msg));

        super.setButton0(context.getString(R.string.ok));

        // Turns off dismissal by back press or an outside touch.
        setCancelable(false);
    }
}
