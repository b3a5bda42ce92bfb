/*
 * Thirteen order states; declaration order fixes each ordinal, from WAITING_FOR_PAYMENT at 0 to
 * UNKNOWN at 12.
 */
package com.mobile.app.business.myaccount.menu.recentorders

enum class OrderStatus {
    WAITING_FOR_PAYMENT,
    WAITING_FOR_ID_VALIDATION,
    UNDELIVERABLE,
    ORDER_LOST,
    ORDER_DAMAGED,
    SHIPPED_OUT,
    DELIVERED,
    FULFILLING,
    PROCESSING,
    RETURNED,
    CANCELLED,
    REJECTED,
    UNKNOWN
}
