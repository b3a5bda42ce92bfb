/*
 * Tells the user the list is now private, with a single OK button, and calls disableBackPress so
 * the back key does not simply close it.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class PrivateListEnabledDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = PrivateListEnabledDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        super.setMessage(activity?.getString(R.string.list_private_enabled))
        super.setButton0(activity?.getString(R.string.ok))
        disableBackPress()
    }
}
