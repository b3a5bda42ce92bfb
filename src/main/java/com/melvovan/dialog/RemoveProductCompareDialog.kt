/*
 * Confirmation dialog for removing a product from comparison, with a title, a message, cancel on
 * button0 and remove on button1; newInstance attaches the caller's OnDialogAction.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class RemoveProductCompareDialog : CustomDialogFragment2() {
    override fun init() {
        super.setTitle(getString(R.string.remove_product))
        super.setMessage(getString(R.string.remove_compare_product))
        super.setButton0(getString(R.string.cancel))
        super.setButton1(getString(R.string.remove))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val removeProductCompareDialog = RemoveProductCompareDialog()
            removeProductCompareDialog.setOnDialogAction(onDialogAction)
            return removeProductCompareDialog
        }
    }

}
