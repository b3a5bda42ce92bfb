/*
 * Lists address kinds, each carrying a type string identical to its constant name.
 */
package com.mobile.app.business.shippingaddress.model

enum class ShippingType(val type: String) {
    Shipping("Shipping"), Billing("Billing"), BML("BML"), Cheque(
        "Cheque"
    ),
    DisapprovedCheque("DisapprovedCheque"), Custom("Custom"), PickupAddress("PickupAddress")

}
