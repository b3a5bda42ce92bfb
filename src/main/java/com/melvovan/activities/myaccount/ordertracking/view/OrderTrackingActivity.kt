/*
 * Hosts the order tracking fragment under a toolbar titled from the tracking string.
 * getLaunchIntent stores the order and tracking numbers as extras, and onCreate passes the whole
 * extras bundle to the fragment as its arguments before opening it.
 */
package com.melvovan.activities.myaccount.ordertracking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity

/**
 * Activity that wraps {@link OrderTrackingFragment}, passing the necessary
 * arguments to it and setting up the action bar.
 */
class OrderTrackingActivity : BaseToolBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OrderTrackingFragment.newInstance().run {
            arguments = intent.extras
            setToolBarTitle(this@OrderTrackingActivity.getString(R.string.tracking))
            openFragment(this)
        }
    }

    companion object {

        @JvmStatic fun getLaunchIntent(context: Context, orderNumber: String, trackingNumber: String?) =
                Intent(context, OrderTrackingActivity::class.java).apply {
                    putExtra("orderNumber", orderNumber)
                    // The tracking number may be null; the extra is still written under its key.
                    putExtra("trackingNumber", trackingNumber)
                }
    }
}
