/*
 * Tells the user the PayPal address is invalid, with a single OK button and no bundle input.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class PaypalAddressInvalidDialog : CustomDialogFragment2() {

    companion object {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = PaypalAddressInvalidDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        super.setMessage(getString(R.string.paypal_address_invalid))
        super.setButton0(getString(R.string.ok))
    }
}
