package com.mobile.app.exts

import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.ShippingType

/**
 * addressType is always the Shipping constant's name, never copied from the source; addressId and
 * verifiedStatus become strings but stay null when absent.
 */
fun ShippingAddress.toAddress() =
    Address(
        addressId = addressId?.toString(),
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        addressType = ShippingType.Shipping.name,
        city = city,
        countryCode = countryCode,
        countryName = countryName,
        firstName = firstName,
        fullName = fullName,
        lastName = lastName,
        phoneNumber = phoneNumber,
        regionName = regionName,
        verifiedStatus = verifiedStatus?.toString(),
        postalCode = postalCode
    )
