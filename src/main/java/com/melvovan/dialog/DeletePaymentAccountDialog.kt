/*
 * Asks the user to confirm deleting a payment account. No title is set, only a message and cancel
 * and delete buttons, and the delete button's text is recoloured.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class DeletePaymentAccountDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction) : CustomDialogFragment2 {
            val dialog =
                DeletePaymentAccountDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        super.setMessage(getString(R.string.delete_payment_account))
        super.setButton0(getString(R.string.payment_account_cancel))
        super.setButton1(getString(R.string.payment_account_delete))
        // The recolouring is skipped when mButton1 is null.
        mButton1?.setTextColor(resources.getColor(R.color.red_x))
    }
}
