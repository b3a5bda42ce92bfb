/*
 * Dialog button handler whose first button dismisses the dialog and closes the hosting activity
 * with RESULT_OK; the other two buttons do nothing.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvovan.classes.OnDialogAction

class CancelFailCloseAction(private val activity: FragmentActivity) : OnDialogAction {
    override fun onButton1(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
        // The result is set before finish() so that the caller receives RESULT_OK when the
        // activity closes.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    override fun onButton2(dialogFragment: DialogFragment) {
        // no op
    }

    override fun onButton3(dialogFragment: DialogFragment) {
        // no op
    }
}
