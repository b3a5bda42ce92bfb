package com.mobile.app.business.checkout.orderreview.view

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewError
import com.mobile.app.business.checkout.orderreview.model.orderreview.OrderReviewModel
import com.mobile.app.business.shippingaddress.base.BaseObserver

/**
 * Observer for order review success.
 * Callback when order review data comes back from BE.
 */
class OrderReviewSuccessObserver(private val activity: FragmentActivity,
                                         context: Context,
                                         isProgress: Boolean,
                                         private val fragment: OrderReviewFragment) : BaseObserver<OrderReviewModel, OrderReviewError>(context, isProgress) {

    /**
     * Callback when order review data comes back from BE.
     * If is associate with fragment, will stop refreshing view, hide skeleton, and update the UI with new data.
     * @see BaseObserver.onSuccess
     */
    override fun onSuccess(data: OrderReviewModel?) {
        // The result may arrive after the fragment is detached; it is dropped then, so the
        // fragment's views are never touched while it is not added.
        if (fragment.isAdded) {
            // The refresh spinner and skeleton are cleared even when the data is null, so loading
            // always stops. Only non-null data updates the UI.
            fragment.swipeRefreshLayout.isRefreshing = false
            fragment.hideSkeletonViews()
            if (data != null) {
                fragment.onOrderReviewSuccess(data)
            }
        }
    }

    /**
     * Callback when order review gets an error from BE.
     * Stop refreshing view, hide skeleton, show the content view.
     */
    override fun onGetErrorMessage(msg: OrderReviewError) {
        // Same cleanup as on success, but the content view is shown directly because no new data
        // arrives to update it.
        if (fragment.isAdded) {
            fragment.swipeRefreshLayout.isRefreshing = false
            fragment.hideSkeletonViews()
            fragment.showContentView()
        }
    }

    /** Show internet error page when there is no internet connected. */
    override fun onShowInternetError() = fragment.onOrderReviewPageError()

    /** Show error page if order review BE call get failed. */
    override fun onShowNetworkErrorPage() = fragment.onOrderReviewPageError()
}
