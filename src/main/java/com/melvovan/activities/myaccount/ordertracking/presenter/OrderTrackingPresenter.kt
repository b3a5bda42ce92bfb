/*
 * Turns order tracking details into calls on a bound view. loadInfo hands the order and tracking
 * numbers to the interactor along with onTrackingInfoReceived, and that callback picks one of
 * three delivery states before sending the carrier data and status list. The view is held only
 * between bind and unbind, and every view call is a safe call, so a callback arriving after unbind
 * does nothing.
 */
package com.melvovan.activities.myaccount.ordertracking.presenter

import com.melvovan.activities.myaccount.ordertracking.model.OrderTrackingDetailsModel
import com.melvovan.activities.myaccount.ordertracking.view.OrderTrackingContract

/**
 * Presenter responsible for implementing the logic of retrieving tracking
 * information / order status and parsing the data in the format a view can use.
 */
class OrderTrackingPresenter(private val interactor: OrderTrackingContract.Interactor) :
        OrderTrackingContract.Presenter {

    private var view: OrderTrackingContract.View? = null

    /**
     * An actual delivery date wins over estimates; estimates are used only when no delivery date
     * exists, and the date is reported unavailable when both estimate ends are null.
     */
    private val onTrackingInfoReceived: (OrderTrackingDetailsModel) -> Unit = { trackingDetails ->
        val deliveryDate = trackingDetails.deliveryDate
        if (deliveryDate != null) {
            view?.setPackageDelivered()
            view?.setDeliveryDate(deliveryDate)
        } else if (trackingDetails.estimatedDeliveryDateStart == null &&
                trackingDetails.estimatedDeliveryDateEnd == null) {
            view?.setDeliveryDateUnavailable()
        } else {
            val startDate = trackingDetails.estimatedDeliveryDateStart
            val endDate = trackingDetails.estimatedDeliveryDateEnd
            view?.setPackageInTransit()
            // Equal ends show one date; otherwise null ends are dropped, so start "A" with end
            // null shows "A", while "A" and "B" show "A - B".
            if (startDate == endDate) {
                view?.setDeliveryDate(startDate)
            } else {
                view?.setDeliveryDate(listOf(startDate, endDate).filterNotNull().joinToString(" - "))
            }
        }
        view?.setCarrierInformation(
                trackingDetails.imgUrl,
                trackingDetails.carrierName,
                trackingDetails.trackingNumber,
                trackingDetails.trackingUrl
        )
        view?.populateStatusGraph(trackingDetails.trackingStatusList)
    }

    override fun bind(view: OrderTrackingContract.View) {
        this.view = view
    }

    override fun unbind() {
        this.view = null
    }

    override fun loadInfo(orderNumber: String?, trackingNumber: String?) {
        interactor.getOrderTrackingInfo(orderNumber, trackingNumber, onTrackingInfoReceived)
    }
}
