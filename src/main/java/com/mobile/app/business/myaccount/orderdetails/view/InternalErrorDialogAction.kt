/*
 * Dialog button handler where only the first button acts, dismissing the dialog; the second and
 * third buttons leave it open.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import androidx.fragment.app.DialogFragment
import com.melvovan.classes.OnDialogAction

class InternalErrorDialogAction : OnDialogAction {
    override fun onButton1(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

    override fun onButton2(dialogFragment: DialogFragment) {
        // no op
    }

    override fun onButton3(dialogFragment: DialogFragment) {
        // no op
    }
}
