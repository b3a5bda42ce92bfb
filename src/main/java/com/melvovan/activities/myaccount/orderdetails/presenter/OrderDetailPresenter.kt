/*
 * Forwards order-detail and return-label requests to the interactor and sends loaded order details
 * to whichever view is bound. The presenter passes itself as the interactor's callback, so results
 * come back through handleOrderDetails. A view must be bound between bind and unbind to receive
 * them.
 */
package com.melvovan.activities.myaccount.orderdetails.presenter

import com.melvovan.activities.myaccount.orderdetails.models.OrderDetailsModel
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailContract

import io.reactivex.Observable

class OrderDetailPresenter(private val interactor: OrderDetailContract.Interactor) : OrderDetailContract.Presenter, OrderDetailContract.Callback {
    private var view: OrderDetailContract.View? = null

    override fun bind(view: OrderDetailContract.View) {
        this.view = view
    }

    override fun unbind() {
        this.view = null
    }

    override fun loadInfo(orderNumber: String) {
        interactor.getOrderDetails(orderNumber, this)
    }

    override fun createLabel(rmaNumber: String): Observable<RmaInfo> {
        return interactor.createRmaLabel(rmaNumber)
    }

    override fun handleOrderDetails(orderDetails: OrderDetailsModel) {
        // If unbind has already run, view is null and the loaded details are dropped without
        // error.
        view?.displayOrderDetails(orderDetails)
    }
}
