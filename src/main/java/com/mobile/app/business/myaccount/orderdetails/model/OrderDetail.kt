/*
 * Holds the details of one order as a flat set of nullable properties: billing and shipping
 * addresses, cart, payment method, coupons, RMA info, external payment data and flags for which
 * changes are allowed. Every property defaults to null, so any value left unset stays null and
 * readers must null-check each one.
 */
package com.mobile.app.business.myaccount.orderdetails.model

import com.google.gson.annotations.SerializedName
import com.melvovan.activities.myaccount.orderdetails.models.ExternalPaymentFormData

data class OrderDetail(
    var IsGst: Boolean? = null,
    @SerializedName("RmaInfo") var rmaInfo: List<RmaInfo>? = null,
    var appliedCouponsList: List<AppliedCoupons>? = null,
    var billAddr: BillAddress? = null,
    var canCancel: Boolean? = null,
    var canCreateRMA: Boolean? = null,
    var canCreateWholeOrderRMA: Boolean? = null,
    var canModifAddr: Boolean? = null,
    var canModifItems: Boolean? = null,
    var canModifMethod: Boolean? = null,
    var canModifyCreditCard: Boolean? = null,
    var canModifyCustomsInfo: Boolean? = null,
    var dateCreated: String? = null,
    var dateCreatedFormatted: String? = null,
    var estimatedDelivery: List<String>? = null,
    var externalPaymentIncomplete: Boolean? = null,
    var externalPaymentName: String? = null,
    var externalPaymentURL: String? = null,
    var externalPaymentBaseURL: String? = null,
    var externalPaymentFormData: ExternalPaymentFormData? = null,
    var isExternalPaymentPost: Boolean? = null,
    var on: String? = null,
    var orderCancelReasonDescriptions: OrderCancelReasonDescriptions? = null,
    var orderCart: OrderCart? = null,
    var orderFulfillingDescription: String? = null,
    var paymMethod: PaymMethod? = null,
    var paymentStatus: String? = null,
    var shipAddr: ShipAddress? = null,
    var shipMethodList: List<ShipMethod>? = null,
    var showAliPayPanel: Boolean? = null,
    var showExternalPanel: Boolean? = null,
    var status: String? = null,
    var statusType: Int? = null,
    var storeId: Int? = null,
    var WeChatPrepayId: String? = null,
    var originalOrderNb: String? = null,
    var modifyCreditCardUrl: String? = null,
    var modifyCustomsInfoUrl: String? = null,
    var isWholeOrderDelayed: Boolean? = null,
    var isAllRmaCustomerValidStatus: Boolean? = null
)
