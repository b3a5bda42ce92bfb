/*
 * Maps each stock state to the integer status code it carries.
 */
package com.mobile.app.business.pdp.helper

enum class StockStatus(val status: Int) {
    IN_STOCK(0),
    COMING_SOON(2),
    COMING_SOON_ETA(9)
}
