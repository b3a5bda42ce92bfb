/*
 * Asks for confirmation with a two-button dialog, cancel in button slot 0 and OK in slot 1. The
 * companion factory attaches the caller's OnDialogAction before the instance is returned.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ShareListConfirmationDialog : CustomDialogFragment2() {

    override fun init() {
        super.setMessage(getString(R.string.private_to_pub_confirm))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.ok))
    }

    companion object Factory {

        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val customBottomSheetDialog = ShareListConfirmationDialog()
            customBottomSheetDialog.setOnDialogAction(onDialogAction)
            return customBottomSheetDialog
        }
    }
}
