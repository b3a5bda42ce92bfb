/*
 * Shows one status-filtered order history as a paged list, with empty, error and pull-to-refresh
 * states. onViewCreated reads the status from the arguments, builds the list, registers the
 * observer on the view model's LiveData and requests page 1. Each response reaches the observer,
 * which stops both refresh spinners and the loading bar, then either shows the empty page or hands
 * the rows to the adapter. A scroll listener asks for the next page near the list's end, and
 * scrollLock blocks further requests until a loaded page or a reset clears it. Refresh and retry
 * reset paging and the adapter before requesting again.
 */
package com.mobile.app.business.myaccount.orderhistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.fragments.BaseFragment
import com.melvovan.tasks.BaseCallback
import com.melvovan.tasks.BaseCallback.NetworkErrorType
import com.melvovan.util.NetworkUtil
import com.mobile.app.business.base.BaseAndroidLifecycleObserver
import com.mobile.app.business.myaccount.orderhistory.model.OrderHistoryList
import com.mobile.app.business.myaccount.orderhistory.viewmodel.OrderHistoryViewModel
import com.mobile.app.util.DebouncedOnClickListener
import kotlinx.android.synthetic.main.fragment_orderhistory_kt.*
import org.koin.android.viewmodel.ext.android.getViewModel
import java.net.SocketTimeoutException

class OrderHistoryFragmentKT : BaseFragment() {

    /**
     * Replaced with a fresh instance on every reset, so it stays nullable and is always read with
     * ?.
     */
    private var orderHistoryListAdapter: OrderHistoryListAdapter? = null
    /**
     * True while a next-page request is pending. Only loadOrderHistoryList and resetAllFields set
     * it back to false.
     */
    private var scrollLock = false

    /**
     * Resolved through Koin on first access, which happens in setupObserver during onViewCreated.
     */
    val orderHistoryViewModel by lazy { getViewModel<OrderHistoryViewModel>() }

    /**
     * One-based page number sent with every request. The scroll handler advances it before asking
     * for the next page.
     */
    private var pageIndex = 1
    /**
     * Total pages from the last response. It starts at 1, so no extra page is requested until a
     * response reports more.
     */
    private var pageCount = 1

    /**
     * Status filter sent with every request, including refresh and retry. It is re-read from the
     * arguments in onViewCreated.
     */
    internal var statusCode = OrderStatus.ORDER_STATUS_ALL.statusCode

    companion object {
        const val EXTRA_STATUS_CODE = "extra orderhistory status"

        /**
         * The status goes into the arguments Bundle, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(statusType: OrderStatus): Fragment {
            val fragment = OrderHistoryFragmentKT()
            val args = Bundle()
            args.putInt(EXTRA_STATUS_CODE, statusType.statusCode)
            fragment.arguments = args
            return fragment
        }

        const val STATUS_CODE_SPLIT_SHIPMENT = 9997
        const val STATUS_CODE_CANMODIFIED = 9999
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_orderhistory_kt, container, false)
    }

    /**
     * A null list or null pageCount falls back to 1 page. For example, pageCount 3 lets scrolling
     * request pages 2 and 3.
     */
    private fun loadOrderHistoryList(orderHistoryList: OrderHistoryList?) {
        pageCount = orderHistoryList?.pageCount ?: 1
        orderHistoryListAdapter?.attachItems(orderHistoryList?.orderList)
        scrollLock = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handle extras
        statusCode = OrderStatus.ORDER_STATUS_ALL.statusCode
        // Without arguments, the filter stays at ORDER_STATUS_ALL.
        arguments?.let {
            statusCode = it.getInt(EXTRA_STATUS_CODE, OrderStatus.ORDER_STATUS_ALL.statusCode)
        }

        // Both containers share one refresh handler, so pulling works whether the empty page or
        // the list is showing.
        setRefreshListener(order_history_empty_swipe_container)
        setRefreshListener(order_history_list_swipe_container)

        initOrderHistoryList()

        setupObserver()
        // The observer is registered before the first request, so page 1's result goes through
        // onComplete.
        getOrderHistory(statusCode)

        setEmptyPageOnClickListener()
    }

    private fun setRefreshListener(swipeLayout: SwipeRefreshLayout) {
        swipeLayout.setOnRefreshListener {
            // Both spinners are set because either container may be the visible one.
            order_history_list_swipe_container.isRefreshing = true
            order_history_empty_swipe_container.isRefreshing = true

            resetAllFields()
            getOrderHistory(statusCode)
        }
    }

    internal fun resetAllFields() {
        pageIndex = 1
        pageCount = 1
        // Old rows are dropped by swapping in a new empty adapter rather than by clearing the
        // existing one.
        orderHistoryListAdapter = OrderHistoryListAdapter(baseActivity, ArrayList())
        order_history_list.adapter = orderHistoryListAdapter
        order_history_list.setIsInitialLoad(true)
        scrollLock = false
    }

    private fun setEmptyPageOnClickListener() {
        order_history_start_explore_button_field.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val baseActivity = activity as? BaseActivity
                baseActivity?.goToHomePage()
            }
        })
    }

    // Created with the fragment, so it receives the activity available at construction time
    private val observer = object : BaseAndroidLifecycleObserver<OrderHistoryList, Throwable>(baseActivity) {
        // Runs on the main thread for each LiveData value. pageIndex still holds the page that was
        // requested.
        override fun onComplete(data: OrderHistoryList?) {
            order_history_list_swipe_container.isRefreshing = false
            order_history_empty_swipe_container.isRefreshing = false

            dismissLoadingBar()

            val orderList = data?.orderList
            // On page 1, a null list shows the empty page and leaves paging state as it was. An
            // empty list also shows the empty page but still goes through loadOrderHistoryList.
            // Later pages keep the loaded rows visible and always go through loadOrderHistoryList.
            if (pageIndex > 1) {
                handleOrderHistoryListResponse(data)
            } else if (orderList != null) {
                // With rows present this passes false, which hides the empty page and shows the
                // list.
                showEmptyPage(orderList.size == 0)

                // handle the view
                handleOrderHistoryListResponse(data)
            } else {
                showEmptyPage()
            }
        }

        // Error path: stops both spinners and the loading bar, fills in the error texts, then
        // shows the error page.
        override fun onGetErrorMessage(t: Throwable) {
            super.onGetErrorMessage(t)
            order_history_list_swipe_container.isRefreshing = false
            order_history_empty_swipe_container.isRefreshing = false

            dismissLoadingBar()

            // Having no network and a socket timeout both map to NO_INTERNET. Any other throwable,
            // such as an HTTP failure while online, maps to SERVER_ERROR.
            when {
                ! NetworkUtil.isNetworkAvailable(this@OrderHistoryFragmentKT.baseActivity) -> onNetworkError.onError(NetworkErrorType.NO_INTERNET)
                (t is SocketTimeoutException) -> onNetworkError.onError(NetworkErrorType.NO_INTERNET)
                else -> onNetworkError.onError(NetworkErrorType.SERVER_ERROR)
            }

            // Shown whatever the host activity is, even when onNetworkError left the texts
            // unchanged.
            showErrorPage(true)
        }

    }

    private fun setupObserver() {
        // Tied to the fragment's own lifecycle, with the fragment itself as the owner.
        orderHistoryViewModel.historyLiveData.observe(this, observer)
    }

    private val onNetworkError: BaseCallback.ErrorCallback = object : BaseCallback.ErrorCallback {
        override fun onError(networkErrorType: NetworkErrorType?) {
            // Texts and the retry button are set only while the fragment is attached to an
            // OrderHistoryActivityKT.
            if (isAdded && activity != null
                    && activity is OrderHistoryActivityKT && networkErrorType != null) {
                when (networkErrorType) {
                    NetworkErrorType.NO_INTERNET -> {
                        title_network_error.text = getText(R.string.network_error_no_internet)
                        description_network_error.text = getText(R.string.network_error_check_connection)
                    }
                    NetworkErrorType.SERVER_ERROR -> {
                        title_network_error.text = getText(R.string.oops_something_went_wrong)
                        description_network_error.text = getText(R.string.network_error_server_unavailable)
                    }
                }

                // Retry does the same as pull-to-refresh: reset to page 1, then request with the
                // current status.
                button_refresh.setOnClickListener {
                    order_history_list_swipe_container.isRefreshing = true
                    order_history_empty_swipe_container.isRefreshing = true

                    resetAllFields()
                    getOrderHistory(statusCode)
                }
            }
        }
    }

    private fun handleOrderHistoryListResponse(data: OrderHistoryList?) {
        // A response that arrives after detach is dropped, and scrollLock keeps its current value.
        if (activity != null) {
            loadOrderHistoryList(data)
        }
    }

    /**
     * Each request asks for a fixed page size of 10 at the current pageIndex.
     */
    internal fun getOrderHistory(orderStatus: Int) {
        showLoadingBar()
        orderHistoryViewModel.getOrderHistory(
                MelvoVanAccountManager.getAuthorizationHeader(), pageIndex, 10, orderStatus)
    }

    private fun initOrderHistoryList() {

        orderHistoryListAdapter = OrderHistoryListAdapter(baseActivity, ArrayList())
        order_history_list.adapter = orderHistoryListAdapter

        order_history_list.layoutManager = LinearLayoutManager(context)

        // Each scroll checks whether to load more and tells the host activity whether the list can
        // still scroll up.
        order_history_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    // This is last minus first, so it is one less than the rows shown. For
                    // example, positions 4 through 9 give 5.
                    val visibleItemCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem
                    val totalItemCount = layoutManager.itemCount
                    orderHistoryListOnScroll(firstVisibleItem, visibleItemCount, totalItemCount)
                }
                (activity as? OrderHistoryActivityKT)?.showOrHideSeparator(order_history_list.canScrollVertically(-1))
            }
        })
    }

    /**
     * The default true shows only the empty page, and false shows only the list. The error and
     * no-result sections are hidden either way.
     */
    private fun showEmptyPage(showFlag: Boolean = true) {
        order_history_empty_swipe_container.visibility = if (showFlag) View.VISIBLE else View.GONE
        order_history_list_swipe_container.visibility = if (showFlag) View.GONE else View.VISIBLE
        order_history_error_page_session.visibility = View.GONE
        order_history_search_no_result_session.visibility = View.GONE
    }

    /**
     * Passing false brings back both containers and hides the error section.
     */
    private fun showErrorPage(showFlag: Boolean = true) {
        order_history_empty_swipe_container.visibility = if (showFlag) View.GONE else View.VISIBLE
        order_history_list_swipe_container.visibility = if (showFlag) View.GONE else View.VISIBLE
        order_history_error_page_session.visibility = if (showFlag) View.VISIBLE else View.GONE
        order_history_search_no_result_session.visibility = View.GONE
    }

    /**
     * Loads more once first plus visible reaches total minus 6. With 10 rows, first 0 and last 4,
     * that is 0 + 4 >= 4, so page 2 is requested if pageCount allows it. pageIndex is incremented
     * before the call so the request uses the new page.
     */
    private fun orderHistoryListOnScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (!scrollLock && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - 6) {
            if (pageIndex < pageCount) {
                scrollLock = true
                ++pageIndex
                getOrderHistory(statusCode)
            }
        }
    }
}
