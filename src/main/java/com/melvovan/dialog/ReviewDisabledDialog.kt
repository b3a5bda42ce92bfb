/*
 * Builds a one-button message dialog about disabled reviews; the factory attaches the caller's
 * OnDialogAction before returning the instance.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ReviewDisabledDialog : CustomDialogFragment2() {

    override fun init() {
        super.setMessage(getString(R.string.review_disabled))
        super.setButton0(getString(R.string.ok))
        // Set to false so back presses and outside taps leave the dialog open.
        isCancelable = false
    }

    companion object Factory {

        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val reviewDisabledDialog = ReviewDisabledDialog()
            reviewDisabledDialog.setOnDialogAction(onDialogAction)
            return reviewDisabledDialog
        }
    }
}
