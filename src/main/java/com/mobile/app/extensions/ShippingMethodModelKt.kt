package com.mobile.app.extensions

import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingMethod
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel

/**
 * Every converted method is marked default, shipped to "PICK_UP" with the single type "MAP";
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
    isDefault = true,
    logoURL = logoURL,
    logoFullyQualifiedURL = logoFullyQualifiedURL,
    shippingMethodTypes = listOf("MAP"),
    serviceDescription = serviceDescription,
    serviceDisplayName = serviceDisplayName,
    serviceId = serviceID.toString(),
    serviceName = serviceName,
    shipToMethod = "PICK_UP",
    shippingCreditRewardCode = shippingCreditRewardCode,
    shippingDiscount = shippingDiscount,
    shippingErrors = shippingErrors,
    unavailableReasons = unavailableReasons)
