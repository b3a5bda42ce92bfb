/*
 * Declares the contract between the order-detail screen's view, presenter and interactor.
 */
package com.melvovan.activities.myaccount.orderdetails.view

import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.interfaces.BasePresenter

import io.reactivex.Observable

interface OrderDetailContract {

    interface Interactor {
        /**
         * Details are handed to the callback, not returned, so the caller gets them only through
         * handleOrderDetails.
         */
        fun getOrderDetails(orderNumber: String, callback: Callback)
        /**
         * The RMA label result comes back as an Observable that the caller subscribes to; nothing
         * passes through the view.
         */
        fun createRmaLabel(rmaNumber: String): Observable<RmaInfo>
    }

    interface View {
        fun displayOrderDetails(orderDetails: OrderDetailsModel)
    }

    interface Callback {
        fun handleOrderDetails(orderDetails: OrderDetailsModel)
    }

    /**
     * The presenter attaches and detaches its View through the bind and unbind methods it takes
     * from BasePresenter.
     */
    interface Presenter : BasePresenter<View> {
        fun loadInfo(orderNumber: String)
        fun createLabel(rmaNumber: String): Observable<RmaInfo>
    }
}
