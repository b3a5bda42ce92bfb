package com.mobile.app.business.checkout.orderreview.model.orderreview

/**
 * The device's browser details for card authentication (3-D Secure), sent as JSON with the order.
 */
data class BrowserInfo(
    val screenWidth: Int,
    val screenHeight: Int,
    val colorDepth: Int,
    val language: String?,
    val javaEnabled: Boolean,
    val userAgent: String?
)
