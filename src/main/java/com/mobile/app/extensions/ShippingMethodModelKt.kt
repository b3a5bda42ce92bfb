package com.mobile.app.extensions

import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethod
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel

/**
 * Every converted method is a "PICK_UP" service with the single display type "MAP";
 * numeric ids and cost become strings.
 */
fun ShippingMethod.convertForPickup() = ShippingMethodModel(
    carrierId = carrierId.toString(),
    cost = cost.toString(),
    currencyCode = currencyCode,
    deliveryRangeFrom = deliveryRangeFrom,
    deliveryRangeTo = deliveryRangeTo,
    estimatedShipDate = estimatedShipDate,
    extraShippingCost = extraShippingCost,
    finalCost = finalCost,
    isAvailable = isAvailable,
    logoURL = logoURL,
    logoFullyQualifiedURL = logoFullyQualifiedURL,
    pickupDisplayType = listOf("MAP"),
    serviceDescription = serviceDescription,
    serviceDisplayName = serviceDisplayName,
    serviceId = serviceID.toString(),
    serviceName = serviceName,
    serviceType = "PICK_UP",
    shippingCreditRewardCode = shippingCreditRewardCode,
    shippingDiscount = shippingDiscount,
    shippingErrors = shippingErrors?.filterNotNull(),
    unavailableReasons = unavailableReasons)
