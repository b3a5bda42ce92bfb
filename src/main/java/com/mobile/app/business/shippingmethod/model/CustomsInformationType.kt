/*
 * Names the kinds of customs information, each tied to a fixed integer code from 0 to 3.
 */
package com.mobile.app.business.shippingmethod.model

enum class CustomsInformationType(val type: Int) {
    None(0),
    CustomForm(1),
    CustomIdValidation(2),
    PonyOrBoxberry(3)
}
