/*
 * Plain dialog telling the user the checkout cart cannot show product details, with a single
 * got-it button. init sets the text through the base class, and the factory only attaches the
 * OnDialogAction, with no arguments.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class CheckoutCartDoesNotSupportViewProductDetailsDialog : CustomDialogFragment2() {

    override fun init() {
        super.setMessage(getString(R.string.not_supported_view_pd))
        super.setButton0(getString(R.string.got_it))
    }

    companion object {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 = CheckoutCartDoesNotSupportViewProductDetailsDialog().apply {
            this.onDialogAction = onDialogAction
        }
    }
}
