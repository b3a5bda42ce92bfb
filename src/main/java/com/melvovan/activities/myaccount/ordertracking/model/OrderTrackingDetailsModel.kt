/*
 * Holds the tracking details for one order's shipment, including carrier, delivery dates, links
 * and a list of status events.
 */
package com.melvovan.activities.myaccount.ordertracking.model

/**
 * Every property is nullable, so readers must handle missing values.
 */
data class OrderTrackingDetailsModel (
    val status: Int?,
    val statusCodes: Any?,
    val carrierName: String?,
    val imgUrl: String?,
    val estimatedDeliveryDateStart: String?, /*datetime*/
    val estimatedDeliveryDateEnd: String?, /*datetime*/
    val deliveryDate: String?,
    val logoUrl : String?,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val trackingStatusList: List<TrackingStatusModel>?)
