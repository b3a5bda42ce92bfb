package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class ClearTrayCompareDialog : CustomDialogFragment2() {
    /**
     * Button0 cancels and button1 clears. The caller's onDialogAction handles both buttons.
     */
    override fun init() {
        title = getString(R.string.clear_tray)
        message = getString(R.string.clear_tray_desc)
        button0 = getString(R.string.cancel)
        button1 = getString(R.string.clear)
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2
            = ClearTrayCompareDialog().apply { this.onDialogAction = onDialogAction }
    }
}
