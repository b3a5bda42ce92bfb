/*
 * Shows a one-button error dialog saying an image does not meet the requirements, and the factory
 * creates the instance and attaches its action callback.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class FailedImageUploadDialog: CustomDialogFragment2() {
    override fun init() {
        super.setTitle(getString(R.string.error))
        super.setMessage(getString(R.string.image_does_not_meet_requirements))
        super.setButton0(getString(R.string.ok))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val fragment = FailedImageUploadDialog()
            fragment.setOnDialogAction(onDialogAction)
            return fragment
        }
    }
}
