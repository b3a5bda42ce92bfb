/*
 * Single-button notice that form fields are missing: a message and OK in slot 0, with no title.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class MissingFieldsDialog extends CustomDialogFragment2 {
    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new MissingFieldsDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Returns early while detached, because the string lookups below need the activity
        // Context.
        if(context == null)
        {
            return;
        }
        // setup message
        super.setMessage(context.getString(R.string.fields_missing_in_form));
        super.setButton0(context.getString(R.string.ok));
    }
}
