/*
 * Bundles the country list with the state and city maps from three catalog calls.
 */
package com.mobile.app.business.ccl.model

import com.mobile.app.util.City

data class AllShippingZipData(
    val countriesList: List<CountryModels>?,
    val statesList :Map<String, City>? ,
    val citiesList : Map<String, City> ?
)
