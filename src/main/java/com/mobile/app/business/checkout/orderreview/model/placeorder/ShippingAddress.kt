/*
 * Holds one address record as read from or written to JSON by Gson, with each property bound to
 * the key of the same name through SerializedName. Nothing here checks or derives values, so
 * callers must handle null for every field, since any key absent from the JSON stays at its null
 * default.
 */
package com.mobile.app.business.checkout.orderreview.model.placeorder

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses, so the defaults hold for missing keys. Fields typed Any? take whatever Gson
 * finds: a JSON number arrives as Double and an object as a map, so callers must check the type
 * before use.
 */
data class ShippingAddress(
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("regionName")
    val regionName: String? = null,
    @SerializedName("dateLastChanged")
    val dateLastChanged: String? = null,
    @SerializedName("companyName")
    val companyName: String? = null,
    @SerializedName("dateLastChangedGMT")
    val dateLastChangedGMT: Any? = null,
    @SerializedName("pickupId")
    val pickupId: Any? = null,
    @SerializedName("addressId")
    val addressId: Int? = null,
    @SerializedName("countrySymbol")
    val countrySymbol: Any? = null,
    @SerializedName("countryNote")
    val countryNote: Any? = null,
    @SerializedName("emailAddress")
    val emailAddress: String? = null,
    @SerializedName("dateCreated")
    val dateCreated: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("usernameChangedBy")
    val usernameChangedBy: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("addressLine1")
    val addressLine1: String? = null,
    @SerializedName("addressLine2")
    val addressLine2: String? = null,
    @SerializedName("addressLine3")
    val addressLine3: String? = null,
    @SerializedName("generalDescription")
    val generalDescription: Any? = null,
    @SerializedName("fax")
    val fax: String? = null,
    @SerializedName("addressType")
    val addressType: Int? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("residential")
    val residential: Boolean? = null,
    @SerializedName("verifiedStatus")
    val verifiedStatus: Int? = null,
    @SerializedName("countryName")
    val countryName: String? = null
)
