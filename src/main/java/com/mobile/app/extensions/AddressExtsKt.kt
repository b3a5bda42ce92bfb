package com.mobile.app.extensions

import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo
import com.mobile.app.business.shippingaddress.model.Address

/**
 * lockerId comes from pickupId, lockerName from addressLine3 and state from regionName.
 */
fun Address.convertToPonyExpressInfo() = PonyExpressLockerInfo(
        addressLine1 = addressLine1,
        city = city,
        lockerId = pickupId,
        lockerName = addressLine3,
        postalCode = postalCode,
        state = regionName)
