/*
 * Confirms making a list private, with a message, Cancel and Make private buttons, and a "don't
 * show again" checkbox. The choice is reported through the OnDialogAction callback that
 * newInstance attaches.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class PrivateListConfirmationDialog : CustomDialogFragment2() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = PrivateListConfirmationDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }


    override fun init() {
        super.setMessage(getString(R.string.private_list_info))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.make_private))
        super.setCheckBox(getString(R.string.dont_show_again))
    }
}
