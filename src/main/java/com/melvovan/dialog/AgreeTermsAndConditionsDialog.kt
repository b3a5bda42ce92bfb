/*
 * A message dialog that shows the have_to_agree_tc text with a single got_it button, built on
 * CustomDialogFragment2's message and button setters.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class AgreeTermsAndConditionsDialog: CustomDialogFragment2() {

    companion object{
        /**
         * Attaches the callback before returning, so the caller only shows the dialog; the return
         * type is the base class.
         */
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2{
            val agreeDialog = AgreeTermsAndConditionsDialog()
            agreeDialog.setOnDialogAction(onDialogAction)
            return agreeDialog
        }
    }

    override fun init() {
        super.setMessage(getString(R.string.have_to_agree_tc))
        super.setButton0(getString(R.string.got_it))
    }

}
