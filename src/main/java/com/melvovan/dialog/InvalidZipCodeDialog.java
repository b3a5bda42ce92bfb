/*
 * Shows a one-button dialog with no title and a message about an invalid zip or postal code. The
 * caller's action is attached by newInstance.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class InvalidZipCodeDialog extends CustomDialogFragment2{
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new InvalidZipCodeDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // When no activity is attached there is no Context to read strings from, so nothing is
        // set.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.zip_postal_invalid));
        super.setButton0(context.getString(R.string.ok));
    }
}
