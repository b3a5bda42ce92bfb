/*
 * Confirmation dialog for clearing the compare tray, with cancel as button 0 and clear as button
 * 1. All text comes from string resources in init, so the factory only needs to attach the
 * OnDialogAction.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ClearTrayCompareDialog : CustomDialogFragment2() {
    override fun init() {
        setTitle(getString(R.string.clear_tray))
        setMessage(getString(R.string.clear_tray_desc))
        setButton0(getString(R.string.cancel))
        setButton1(getString(R.string.clear))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2
            = ClearTrayCompareDialog().apply { this.onDialogAction = onDialogAction }
    }
}
