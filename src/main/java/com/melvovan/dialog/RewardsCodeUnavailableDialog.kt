/*
 * Shows a single OK-button message dialog on the shared dialog base; the companion factory creates
 * the instance and attaches the caller's OnDialogAction before handing it back.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class RewardsCodeUnavailableDialog : CustomDialogFragment2() {

    override fun init() {
        super.setMessage(getString(R.string.rwd_first_time))
        super.setButton0(getString(R.string.ok))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val rewardsCodeUnavailableDialog = RewardsCodeUnavailableDialog()
            rewardsCodeUnavailableDialog.setOnDialogAction(onDialogAction)
            return rewardsCodeUnavailableDialog
        }
    }
}
