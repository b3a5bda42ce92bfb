/*
 * Asks the user to confirm leaving the shipping address screen with a two-button dialog, and the
 * factory wires in the callback that receives the choice.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ExitShippingAddressConfirmationDialog: CustomDialogFragment2() {
    override fun init() {
        // Joins the two strings with a space between them. If activity is null, each part becomes
        // the text null in the template.
        super.setMessage("${activity?.getString(R.string.leave_confirm)} ${activity?.getString(R.string.lost_confirm)}")
        super.setButton0(activity?.getString(R.string.address_cancel))
        super.setButton1(activity?.getString(R.string.leave))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val fragment = ExitShippingAddressConfirmationDialog()
            fragment.setOnDialogAction(onDialogAction)
            return fragment
        }
    }
}
