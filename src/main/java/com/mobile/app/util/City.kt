package com.mobile.app.util

/**
 * The states (or cities) of one country in the catalog's shipping lists, which come as a map from
 * country code to this list.
 */
class City : ArrayList<CityItem>()

/**
 * One state or city: its code (states only), name and the country it belongs to.
 */
data class CityItem(
    val code: String? = null,
    val name: String? = null,
    val countryCode: String? = null
)
