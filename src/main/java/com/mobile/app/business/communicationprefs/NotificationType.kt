/*
 * Delivery channels, each carrying a fixed integer code in typeInt.
 */
package com.mobile.app.business.communicationprefs

enum class NotificationType(val typeInt: Int) {
    PUSH(0),
    EMAIL(1),
    SMS(2)
}
