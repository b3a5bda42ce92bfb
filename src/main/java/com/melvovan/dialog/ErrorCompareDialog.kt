/*
 * Shows a one-button error dialog about the compare limit: init fills the title, message and OK
 * button through the base setters, and the factory attaches the action callback.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ErrorCompareDialog: CustomDialogFragment2() {
    override fun init() {
        super.setTitle(getString(R.string.error))
        super.setMessage(getString(R.string.compare_limit_error))
        super.setButton0(getString(R.string.ok))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val fragment = ErrorCompareDialog()
            fragment.setOnDialogAction(onDialogAction)
            return fragment
        }
    }
}
