/*
 * Builds a dialog confirming deletion of a credit card. The factory wires in the caller's
 * OnDialogAction, and init reads the message and a cancel and delete button label from string
 * resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DeleteCreditCardDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DeleteCreditCardDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // getActivity is null while the fragment is detached; init then returns early and sets no
        // message or buttons.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.delete_credit_card_confirmation));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.delete));
    }
}
