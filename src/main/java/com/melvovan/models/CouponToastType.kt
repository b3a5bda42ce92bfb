/*
 * Enumerates coupon toast types, each paired with a fixed integer code from 0 to 5.
 */
package com.melvovan.models

enum class CouponToastType(val type: Int) {
    None(0),
    Error(1),
    Warning(2),
    Confirmation(3),
    Informational(4),
    General(5)
}
