/*
 * Confirmation dialog telling the user the list is private, with cancel on button0 and make public
 * on button1; newInstance hands the caller's OnDialogAction to the dialog before it is returned.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class PublicListConfirmationDialog : CustomDialogFragment2() {
    override fun init() {
        super.setMessage(getString(R.string.this_list_private))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.make_public))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val publicListConfirmationDialog = PublicListConfirmationDialog()
            publicListConfirmationDialog.setOnDialogAction(onDialogAction)
            return publicListConfirmationDialog
        }
    }
}
