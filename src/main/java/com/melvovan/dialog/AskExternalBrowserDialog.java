/*
 * Asks for confirmation before leaving the app for a web page. If the arguments carry a non-empty
 * "externalPaymentName", init names that site in the message and offers OK or Cancel; otherwise a
 * generic leave-the-app prompt offers Yes or Cancel.
 */
package com.melvovan.dialog;

import android.content.Context;
import android.os.Bundle;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;
import com.melvovan.util.StringUtil;

public class AskExternalBrowserDialog extends CustomDialogFragment2 {
    /**
     * This form sets no arguments, so init always shows the generic prompt.
     */
    public static CustomDialogFragment2 newInstance(OnDialogAction listener) {
        CustomDialogFragment2 fragmentInstance = new AskExternalBrowserDialog();
        fragmentInstance.setOnDialogAction(listener);

        return fragmentInstance;
    }

    /**
     * A null bundle is skipped, which gives the same generic prompt as the one-argument form.
     */
    public static CustomDialogFragment2 newInstance(OnDialogAction listener, Bundle bundle) {
        CustomDialogFragment2 fragmentInstance = new AskExternalBrowserDialog();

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
            if(!StringUtil.isNullOrEmpty(bundle.getString("externalPaymentName"))) {
                // String.format inserts the name into the resource's placeholder; the return below
                // keeps the generic text from overwriting it.
                super.setMessage(String.format(getResources().getString(R.string.redirect_to_external_website), bundle.getString("externalPaymentName")));
                super.setButton1(context.getString(R.string.ok));

                super.setButton0(context.getString(R.string.cancel));
                return;
            }
        }

        // Reached when there are no arguments or the name is null or empty.
        super.setMessage(context.getString(R.string.leave_app_and_open_browser_msg));
        super.setButton1(context.getString(R.string.yes));
        super.setButton0(context.getString(R.string.cancel));

    }
}
