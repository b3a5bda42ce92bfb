/*
 * Dialog button handler whose first button dismisses the dialog, logs an order-detail-cancelled
 * analytics event, then returns RESULT_OK and finishes the hosting activity; buttons two and three
 * do nothing.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil

class CancelSuccessAction(private val activity: FragmentActivity) : OnDialogAction {
    override fun onButton1(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
            // Logged only from the first button, so one event is recorded per confirming tap.
            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder().asType(AnalyticsEvent.EventType.E_ORDERDETAIL_CANCELLED).build())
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
