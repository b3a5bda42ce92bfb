/*
 * Single-button notice showing the must_purchase_answer message, with OK in slot 0 and no title.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class MustPurchaseToAnswerDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction action) {

        CustomDialogFragment2 fragment = new MustPurchaseToAnswerDialog();
        fragment.setOnDialogAction(action);
        return fragment;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // A detached fragment returns here, since the string resources need the activity as
        // Context.
        if(context == null)
        {
            return;
        }
        super.setMessage(context.getString(R.string.must_purchase_answer));
        super.setButton0(context.getString(R.string.ok));
    }
}
