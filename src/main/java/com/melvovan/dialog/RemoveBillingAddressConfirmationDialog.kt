/*
 * Confirmation dialog for deleting a billing address, with cancel on button0 and delete on
 * button1. Its strings come from the hosting activity.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class RemoveBillingAddressConfirmationDialog : CustomDialogFragment2() {
    override fun init() {
        val context = this.activity

        // When the fragment has no activity, none of the title, message or button setters run.
        context?.let {
            super.setTitle(context.getString(R.string.delete_billing_address))
            super.setMessage(context.getString(R.string.delete_billing_confirm_dialog))
            super.setButton0(context.getString(R.string.address_cancel))
            super.setButton1(context.getString(R.string.address_delete))
        }
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val billingAddressConfirmationDialog = RemoveBillingAddressConfirmationDialog()
            billingAddressConfirmationDialog.setOnDialogAction(onDialogAction)
            return billingAddressConfirmationDialog
        }
    }
}
