/*
 * Holds a country code, display name and nullable integer priority.
 */
package com.mobile.app.business.customsinfo.model.data

data class PassportCountryCodesItem(
    val countryCode: String? = null,
    val displayName: String? = null,
    val priority: Int? = null
)
