/*
 * Tells the user an order cancellation failed, with a single OK button. Because init uses
 * activity!!, it throws if the dialog is not attached to an activity when init runs.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class OrderCanceledFailDialog : CustomDialogFragment2() {

    companion object {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val dialog = OrderCanceledFailDialog()
            dialog.onDialogAction = onDialogAction
            return dialog
        }
    }

    override fun init() {
        val activity = this.activity!!
        super.setMessage(activity.getString(R.string.order_cancel_fail))
        super.setButton0(activity.getString(R.string.ok))
    }
}
