/*
 * Describes one package of an order: raw and formatted delivery dates, tracking, products and
 * status flags.
 */
package com.mobile.app.business.myaccount.orderdetails.model

import com.melvovan.models.ProductJsonModel

/**
 * Every field defaults to null, so readers must handle absent values.
 */
data class Pack(
    var actualDelivery: String? = null,

    var actualDeliveryFormatted: String? = null,

    var estimatedDelivery: String? = null,

    var estimatedDeliveryFormatted: String? = null,

    var methodTracking: MethodTracking? = null,

    var orderExt: Int? = null,

    var prodList: List<ProductJsonModel>? = null,

    var status: String? = null,

    var statusType: Int? = null,

    var isDelayed: Boolean? = null,

    var isCancelForNonDeliveryAutoRefund: Boolean? = null
)
