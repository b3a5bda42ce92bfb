/*
 * Ties the order tracking roles together: a presenter bound to a View starts loading through
 * loadInfo, the Interactor answers through a callback carrying an OrderTrackingDetailsModel, and
 * the presenter turns that model into the View's setter calls.
 */
package com.melvovan.activities.myaccount.ordertracking.view

import com.melvovan.activities.myaccount.ordertracking.model.OrderTrackingDetailsModel
import com.melvovan.activities.myaccount.ordertracking.model.TrackingStatusModel
import com.melvovan.interfaces.BasePresenter

/**
 * Contract describing the responsibilities of the View, Presenter and Interactor,
 * for the implementation of Order Tracking.
 */
interface OrderTrackingContract {

    interface View {

        fun setCarrierInformation(logoImageUrl: String?, carrierName: String?, trackingNumber: String?, carrierUrl: String?)

        fun setPackageDelivered()

        fun setPackageInTransit()

        /**
         * Receives either a single date or a start and end range joined with " - ".
         */
        fun setDeliveryDate(dateText: String?)

        fun setDeliveryDateUnavailable()

        fun populateStatusGraph(status: List<TrackingStatusModel>?)
    }

    interface Presenter : BasePresenter<View> {
        fun loadInfo(orderNumber: String?, trackingNumber: String?)
    }

    interface Interactor {
        /**
         * The callback carries only a result model; the signature has no parameter for reporting a
         * failure.
         */
        fun getOrderTrackingInfo(
                orderNumber: String?,
                trackingNumber: String?,
                callback: (OrderTrackingDetailsModel) -> Unit)
    }
}
