/*
 * Holds one return record with its number, status, creation date and nested RmaShippingLabelModel
 * labels; every field is optional.
 */
package com.mobile.app.business.myaccount.orderhistory.model

data class RMAInfoModel(
        val DateCreated:String?=null,
        val RmaNumber:String?=null,
        val Status:String?=null,
        val Labels:List<RmaShippingLabelModel>?=null
)
