/*
 * Holds one shipping label of a return: barcode, label, tracking number and URL, each nullable
 * with a null default.
 */
package com.mobile.app.business.myaccount.orderhistory.model

data class RmaShippingLabelModel(
        val BarCode:String?=null,
        val ShippingLabel:String?=null,
        val TrackingNumber:String?=null,
        val ShippingLabelUrl:String?=null
)
