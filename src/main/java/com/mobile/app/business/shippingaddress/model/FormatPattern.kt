/*
 * Describes a format as an array of ints plus a separator character.
 */
package com.mobile.app.business.shippingaddress.model

import java.util.Arrays

data class FormatPattern(
    val intArray: IntArray,
    val separator: Char
) {
    /**
     * Overridden because an array's default toString prints an identity hash rather than its
     * contents.
     */
    override fun toString(): String {
        return "FormatPattern(intArray=${Arrays.toString(intArray)}, separator='$separator')"
    }
}
