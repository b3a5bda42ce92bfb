/*
 * Shows the order history screen as a row of status pills above a swipeable pager of order
 * fragments, or only a search fragment when launched with a keyword. newIntent picks between this
 * screen and the older activity. The pills and pager stay in step through selectedIndex. A page
 * swipe or a pill tap sets it, and renderStatusPills highlights that pill and scrolls to it. A tap
 * also moves the pager to the same position. onCreate inflates the content layout before it looks
 * up the pills list and the pager by id.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.melvovan.R
import com.melvovan.activities.base.BaseToolBarActivity
import com.melvovan.activities.myaccount.OrderHistoryActivity
import com.melvovan.classes.PreferenceManager
import com.melvovan.fragments.OrderHistorySearchFragment
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.isOrderHistoryNewUIEnabled
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.sections.bestselling.CenterLayoutManager
import com.melvovan.classes.SpacesItemDecoration

class OrderHistoryActivityKT : BaseToolBarActivity() {

    private var pagerAdapter: PagerAdapter? = null
    private var fragmentsViewPager: ViewPager? = null
    private var statusAdapter: OrderStatusAdapter? = null
    /**
     * Starts at -1, meaning no pill is chosen until the first page selection or tap. Both the
     * pager listener and the pill click listener write it.
     */
    private var selectedIndex: Int = -1

    /**
     * Only statuses with a non-null nameId become pills. A pill's position is passed straight to
     * the pager as a page index, so pill i and page i stand for the same status.
     */
    private val allOrderStatus = OrderStatus.values().filter { it.nameId != null }

    companion object {
        fun newIntent(context: Context): Intent {
            val defaultValue = PreferenceManager.getInstance().getBooleanValue("PROPERTY_TO_NEW_ORDER_HISTORY", false)
            // The new screen opens if either the feature check or the stored preference is true.
            // For example, check false and preference true still gives this class.
            val isNew = isOrderHistoryNewUIEnabled() || defaultValue
            val clazz = if (isNew) OrderHistoryActivityKT::class.java else OrderHistoryActivity::class.java
            val intent = Intent(context, clazz)
                .apply { putExtra("navigation_task_root_id", R.id.myaccount_dest) }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //for search
        val kw = intent.extras?.getString("kw")

        // TextUtils.isEmpty is true for null, so past this check kw is non-null. A keyword makes
        // onCreate return early, so no content view, pills, pager or screen-view event is set up.
        if (!TextUtils.isEmpty(kw)) {
            openOrderHistorySearchFragment(kw!!)
            return
        }

        addOrderHistoryContentView()

        initStatusPills()

        val fragmentManager = supportFragmentManager

        pagerAdapter = OrderHistoryFragmentsAdapter(fragmentManager)

        // Locate the ViewPager
        fragmentsViewPager = findViewById(R.id.viewpager)
        // This finds the same ViewPager as fragmentsViewPager and attaches the listener that syncs
        // the pills.
        findViewById<ViewPager>(R.id.viewpager)
            .setOnPageChangeListener(pageChangeListener)
        // Keeps up to four pages on each side of the current one alive, so switching pills does
        // not recreate those fragments.
        fragmentsViewPager?.offscreenPageLimit = 4
        fragmentsViewPager?.adapter = pagerAdapter


        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.
            Builder().
            asType(AnalyticsEvent.EventType.SCREEN_VIEW).
            withBundle(AnalyticsBundleFactory.getNewOrderHistoryEventParams())
            .build()
        )
    }

    private fun addOrderHistoryContentView() {
        // Inflated with attachToRoot false so the view can be added by hand below, at a chosen
        // index and with constraint params.
        val view = LayoutInflater.from(this).inflate(
            R.layout.layout_order_history_content,
            findViewById(R.id.all_content_container),
            false
        )

        // A width of 0 with start and end tied to the parent makes the view span the container's
        // width.
        val contentConstraintLayoutParams =
            ConstraintLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }

        // Adding at index + 1 places the view right after content_main in child order. If
        // content_main is not a child, indexOfChild gives -1 and the view goes first.
        val index = findViewById<ConstraintLayout>(R.id.all_content_container)
            .indexOfChild(findViewById(R.id.content_main))

        findViewById<ConstraintLayout>(R.id.all_content_container).addView(
            view,
            index + 1,
            contentConstraintLayoutParams
        )
    }

    private fun initStatusPills() {
        val context = this
        statusAdapter = OrderStatusAdapter(context, allOrderStatus).apply {
            itemClickListener = onItemClickListener
        }

        findViewById<RecyclerView>(R.id.order_status_pills_recycle_view).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.order_status_pills_recycle_view).adapter = statusAdapter
        findViewById<RecyclerView>(R.id.order_status_pills_recycle_view).layoutManager =
            CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.order_status_pills_recycle_view).addItemDecoration(
            SpacesItemDecoration(Utils.dpToPx(4))
        )
    }

    private fun renderStatusPills() {
        // The adapter holds the highlighted index, and a full rebind redraws every pill's state.
        statusAdapter?.selectedIndex = selectedIndex
        statusAdapter?.notifyDataSetChanged()

        val layoutManager =
            findViewById<RecyclerView>(R.id.order_status_pills_recycle_view).layoutManager as CenterLayoutManager
        // Scrolls only when the index is below the list's item count.
        if (selectedIndex < layoutManager.itemCount) {
            layoutManager.smoothScrollToPosition(
                findViewById(R.id.order_status_pills_recycle_view),
                null,
                selectedIndex
            )
        }
    }

    private fun openOrderHistorySearchFragment(keyword: String) {
        val fragment = OrderHistorySearchFragment()
        val bundle = Bundle()
        bundle.putString("keyword", keyword)
        fragment.arguments = bundle
        // The search fragment receives the keyword through its arguments bundle under "keyword".
        openFragment(fragment, "orderhistorysearch")
        supportActionBar?.collapseActionView()
    }

    /**
     * Hides or shows the line separator below the status pills
     */
    fun showOrHideSeparator(flag: Boolean) {
        // The safe call means a layout without the separator is left unchanged.
        findViewById<View>(R.id.order_status_pills_separator)?.run {
            visibility = if (flag) View.VISIBLE else View.GONE
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // A swipe only updates the pills and does not call setCurrentItem, so the pager is not
        // driven again from here.
        override fun onPageSelected(position: Int) {
            selectedIndex = position
            renderStatusPills();
        }
    }

    private val onItemClickListener = object : OrderStatusAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            selectedIndex = position
            renderStatusPills();
            // If the page changes, the pager then calls onPageSelected with the same position, so
            // the pills are rendered a second time with an unchanged index.
            fragmentsViewPager?.setCurrentItem(selectedIndex, true)
            // Bounds the index before it reads the status list for the analytics label.
            if (selectedIndex < allOrderStatus.size) {
                val status = getEnglishLabel(allOrderStatus[selectedIndex])
                AnalyticsUtil.getInstance().logEvent(
                    AnalyticsEvent.
                    Builder().
                    asType(AnalyticsEvent.EventType.E_ORDER_HISTORY_PILLS_CLICK).
                    withBundle(AnalyticsBundleFactory.getClickOrderHistoryPillsEventParams(status))
                    .build()
                )
            }
        }
    }

    /**
     * Gives fixed English labels for analytics whatever the device locale. Any other status yields
     * an empty string.
     */
    private fun getEnglishLabel(orderStatus: OrderStatus): String {
        return when (orderStatus) {
            OrderStatus.ORDER_STATUS_ALL -> "All"
            OrderStatus.ORDER_STATUS_SHIPPED -> "Shipped"
            OrderStatus.ORDER_STATUS_PROCESSING -> "Processing"
            OrderStatus.ORDER_STATUS_CANCELLED -> "Cancelled"
            else -> ""
        }
    }
}
