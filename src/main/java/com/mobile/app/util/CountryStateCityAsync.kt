/*
 * Requests the combined country, city, state and zip data on each call, converts it through
 * DataConvertUtils into the older list shapes, and writes three preference values in one block.
 * Failures are only logged. An empty country list stores nothing, so earlier stored values and
 * their time stay in place.
 */
package com.mobile.app.util

import com.melvovan.classes.PreferenceManager
import com.melvovan.models.CountryModel
import com.mobile.app.business.ccl.model.DataConvertUtils
import com.mobile.app.business.ccl.viewmodel.ICclService
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Fetches the catalog's shipping countries, states and cities in the background and stores them
 * in the legacy shapes the older screens read: "countriesSort" (CountryModel JSON) and
 * "cityStateLists" (CityStateModel JSON), with the time in "countriesTimer".
 */
class CountryStateCityAsync : KoinComponent {

    private val cclService: ICclService by inject()

    fun getCountryStateCityList() {
        cclService.getCountriesCitiesStatesZipData()
            .subscribe({ data ->
                val countries = DataConvertUtils.getOldCountriesList(data.countriesList)
                if (countries.isEmpty()) {
                    return@subscribe
                }
                val countriesJson = JSONArray()
                countries.forEach { countriesJson.put(toJson(it)) }
                // Cities and states are merged into a single list before Gson serialises it.
                val cityStateLists = DataConvertUtils.getCityStateLists(data.citiesList, data.statesList)
                PreferenceManager.getInstance().run {
                    setStringValue("countriesSort", countriesJson.toString())
                    setStringValue("cityStateLists", Gson().toJson(cityStateLists))
                    // Written last, after both lists have been stored.
                    setLongValue("countriesTimer", System.currentTimeMillis())
                }
            }, { Timber.w(it, "getCountryStateCityList") })
    }

    /**
     * Keeps only code, name, requiresZip and label; JSONObject.put with a null value removes that
     * key instead of storing null.
     */
    private fun toJson(country: CountryModel): JSONObject = JSONObject()
        .put("code", country.code)
        .put("name", country.name)
        .put("requiresZip", country.requiresZip)
        .put("label", country.label)
}
