/*
 * Immutable pickup-location record of address parts and identifiers; every field is nullable.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

data class PonyExpressLockerInfo(
        val affiliatePoint: String? = "Pony Express",
        val pickupAddress: String? = null,
        val pickupCity: String? = null,
        val pickupId: String? = null,
        val pickupName: String? = null,
        val pickupPostalCode: String? = null,
        val pickupRegion: String? = null,
         val countryCode: String? = null
)
