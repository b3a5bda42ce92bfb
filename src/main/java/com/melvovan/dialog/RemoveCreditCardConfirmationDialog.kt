/*
 * Confirmation dialog for deleting a credit card, with a message, a cancel button on button0 and a
 * delete button on button1.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class RemoveCreditCardConfirmationDialog : CustomDialogFragment2() {
    override fun init() {
        // The !! throws NullPointerException if init runs while the fragment has no activity.
        val context = this.activity!!

        super.setMessage(context.getString(R.string.delete_credit_card_confirmation))
        super.setButton0(context.getString(R.string.address_cancel))
        super.setButton1(context.getString(R.string.address_delete))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val removeCCDialog = RemoveCreditCardConfirmationDialog()
            removeCCDialog.setOnDialogAction(onDialogAction)
            return removeCCDialog
        }
    }
}
