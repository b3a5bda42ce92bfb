package com.mobile.app.exts

import com.mobile.app.business.checkout.orderreview.model.orderreview.ShippingAddress
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.ShippingType

/**
 * name is always the Shipping constant's name, never copied from the source; addressId and
 * verifiedStatus become strings but stay null when absent.
 */
fun ShippingAddress.toAddress() =
    Address(
        id = addressId?.toString(),
        address1 = addressLine1,
        address2 = addressLine2,
        address3 = addressLine3,
        name = ShippingType.Shipping.name,
        city = city,
        country = countryCode,
        countryName = countryName,
        firstName = firstName,
        fullName = fullName,
        lastName = lastName,
        cellPhone = phoneNumber,
        state = regionName,
        verify = verifiedStatus?.toString(),
        postCode = postalCode
    )
