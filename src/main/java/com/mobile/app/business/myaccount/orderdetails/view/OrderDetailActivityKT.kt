/*
 * Hosts the order detail screen: it opens an OrderDetailFragmentKT built from the launching
 * intent's extras, routes the toolbar share action to that fragment and reloads it after a
 * successful return-request result. newIntent chooses between this activity and the older
 * OrderDetailActivity based on a feature flag.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailActivity
import com.melvovan.classes.MenuActionView
import com.melvovan.rma.RmaActivity
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.isOrderDetailsNewUIEnabled

class OrderDetailActivityKT : BaseToolBarActivity() {

    companion object {
        const val TAG = "order_detail"

        /**
         * Callers should start the screen through this method so the feature flag decides which
         * activity class opens.
         */
        fun newIntent(context: Context?) = Intent(
            context,
            if (isOrderDetailsNewUIEnabled()) OrderDetailActivityKT::class.java
            else OrderDetailActivity::class.java
        )
    }

    private var mShare: MenuActionView? = null
    private var orderDetailFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideBottomNavBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolBar.setNavigationIcon(R.drawable.icon_back_white)
        toolBar.setNavigationOnClickListener { onBackPressed() }
        // The launching intent's extras become the fragment's arguments, so anything the fragment
        // needs must be in the intent.
        orderDetailFragment = OrderDetailFragmentKT().also {
            it.arguments = intent.extras
            openFragment(it, TAG)
        }
        // The share handler is the same fragment instance; this hard cast throws if the fragment
        // does not implement MenuActionView.
        mShare = orderDetailFragment as MenuActionView
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(AnalyticsEvent.EventType.SCREEN_VIEW)
                .withBundle(AnalyticsBundleFactory.getOrderDetailEventParams())
                .build()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Opening the menu clears any text left in the toolbar search box.
        if (searchBoxEditText != null) {
            searchBoxEditText.setText("")
        }
        // The listener returns true to consume the click, and the share item is forced visible
        // whenever it exists in the menu.
        menu.findItem(R.id.action_share)?.setOnMenuItemClickListener {
            mShare?.onShareClick()
            true
        }?.isVisible = true
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the order details after a successful result for request 69
        if (requestCode == RmaActivity.RMA_REQUEST && resultCode == Activity.RESULT_OK) {
            (orderDetailFragment as? OrderDetailFragmentKT)?.getOrderDetail()
        }
    }


}
