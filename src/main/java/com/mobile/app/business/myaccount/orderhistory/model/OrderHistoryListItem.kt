/*
 * Immutable value holder for one order-history entry, grouping status, totals, modification flags,
 * tracking, return (RmaInfo) and product lists.
 */
package com.mobile.app.business.myaccount.orderhistory.model

import com.melvovan.models.ProductJsonModel

/**
 * Every property, lists included, is nullable and defaults to null, so callers must null-check
 * each field before use.
 */
data class OrderHistoryListItem(
        val on:String?=null,
        val dateCreated:String?=null,
        val dateCreatedFormatted:String?=null,
        val status:String?=null,
        val statusType:Int?=null,
        val orderTotal:String?=null,
        val canModifyCustomsInfo:Boolean?=null,
        val canModifyCreditCard:Boolean?=null,
        val modifyCustomsInfoUrl:String?=null,
        val methodTrackingList:List<MethodTrackingModel>?=null,
        val RmaInfo:List<RMAInfoModel>?=null,
        val prodList:List<ProductJsonModel>?=null,
        val canModifyOrder:Boolean?=null,
        val estimatedDelivery:List<String>?=null
)
