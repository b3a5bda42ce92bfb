/*
 * Pairs a nullable country code with customs field values keyed by string.
 */
package com.mobile.app.business.customsinfo.model

data class CustomsRequest(
    val countryCode: String?,
    val customsData: Map<String, String?>
)
