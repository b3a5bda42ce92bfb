/*
 * Names the keyboard kinds a form field can ask for; only number is defined.
 */
package com.mobile.app.business.shippingaddress.model

enum class KeyboardType(val key: String) {
    NUMBER("number")
}
