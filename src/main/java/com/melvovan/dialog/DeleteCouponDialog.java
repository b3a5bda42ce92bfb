/*
 * Builds a dialog confirming removal of a coupon code. The factory stores the caller's
 * OnDialogAction, and init sets the message and a cancel and delete button from string resources.
 */
package com.melvovan.dialog;

import android.content.Context;

import com.melvovan.R;
import com.melvovan.classes.OnDialogAction;

public class DeleteCouponDialog extends CustomDialogFragment2 {

    public static CustomDialogFragment2 newInstance(OnDialogAction onDialogAction) {
        CustomDialogFragment2 dialog = new DeleteCouponDialog();
        dialog.setOnDialogAction(onDialogAction);
        return dialog;
    }

    @Override
    public void init() {
        Context context = getActivity();
        // Without an attached activity the strings cannot be resolved, so init returns with
        // nothing configured.
        if (context == null) {
            return;
        }

        setMessage(context.getString(R.string.delete_coupon_code_confirm));
        setButton0(context.getString(R.string.cancel));
        setButton1(context.getString(R.string.delete));
    }
}
