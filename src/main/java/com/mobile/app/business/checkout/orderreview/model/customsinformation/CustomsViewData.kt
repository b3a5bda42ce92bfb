/*
 * Describes one customs document for display, tagged by Type as ID, passport or ITIN.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation

data class CustomsViewData(
    val name: String?,
    val id: String? = null,
    val countryCode: String? = null,
    val type: Type? = null
) {
    enum class Type {
        ID, PASSPORT, ITIN
    }
}
