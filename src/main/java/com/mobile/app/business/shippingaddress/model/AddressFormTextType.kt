/*
 * Maps each form field text type to the string value that identifies it.
 */
package com.mobile.app.business.shippingaddress.model

enum class AddressFormTextType(val type: String) {
    DROPDOWN("dropdown"),
    MULTILINETEXT("multilineText"),
    TEXT("text")
}
