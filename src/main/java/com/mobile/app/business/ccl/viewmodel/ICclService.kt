/*
 * Declares the shipping catalog fetches: three separate Observables for countries, cities and
 * states, and one that combines all three into AllShippingZipData.
 */
package com.mobile.app.business.ccl.viewmodel

import com.mobile.app.business.ccl.model.AllShippingZipData
import com.mobile.app.business.ccl.model.CountryModels
import com.mobile.app.util.City
import io.reactivex.Observable

interface ICclService {
    fun getCountriesCitiesStatesZipData(): Observable<AllShippingZipData>
    fun getCountriesListFromCatalog(): Observable<List<CountryModels>>
    fun getCitiesListFromCatalog(): Observable<Map<String, City>>
    fun getStatesListFromCatalog(): Observable<Map<String, City>>
}
