package com.mobile.app.extensions

import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo
import com.mobile.app.business.shippingaddress.model.Address

/**
 * pickupId comes from pickupId, pickupName from addressLine3 and pickupRegion from regionName.
 */
fun Address.convertToPonyExpressInfo() = PonyExpressLockerInfo(
        pickupAddress = addressLine1,
        pickupCity = city,
        pickupId = pickupId,
        pickupName = addressLine3,
        pickupPostalCode = postalCode,
        pickupRegion = regionName)
