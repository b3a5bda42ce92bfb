/*
 * Network error dialog with a title and the generic API error message. Its only button is dismiss,
 * placed in slot 2, so slots 0 and 1 are left unset.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class NetworkErrorDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new NetworkErrorDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns without setup when getActivity() is null, because the strings need a Context.
        if(context == null)
        {
            return;
        }
        // setup title and message
        super.setTitle(context.getString(R.string.network_error));
        super.setMessage(context.getString(R.string.generic_api_error));
        // set 1 button: "Dismiss"
        super.setButton2(context.getString(R.string.dismiss));
    }
}
