/*
 * Fetches shipping countries, states and cities from the catalog API and merges them into one
 * AllShippingZipData. Each fetch subscribes on the io scheduler. The combined call zips the three
 * streams, so it emits only after each stream has emitted, pairing their items by position.
 */
package com.mobile.app.business.ccl.viewmodel

import com.mobile.app.business.ccl.model.AllShippingZipData
import com.mobile.app.business.ccl.model.CountryModels
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.City
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CclService(private val apiService: ApiService) : ICclService {

    override fun getCountriesCitiesStatesZipData(): Observable<AllShippingZipData> {
        // A failed fetch becomes an empty list or map, so one error does not fail the zip; the
        // 30-second timeout still ends the stream with an error if the zip emits nothing within
        // that time.
        val observable = Observable.zip(
            getCountriesListFromCatalog().onErrorReturn { emptyList() },
            getStatesListFromCatalog().onErrorReturn { emptyMap() },
            getCitiesListFromCatalog().onErrorReturn { emptyMap() },
            Function3<List<CountryModels>, Map<String, City>, Map<String, City>, AllShippingZipData> { t1, t2, t3 ->
                AllShippingZipData(t1, t2, t3)
            }
        ).timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

        return observable
    }

    override fun getCountriesListFromCatalog(): Observable<List<CountryModels>> {
        val observable = apiService.catalogV3Api.getShippingCountriesList()
            .subscribeOn(Schedulers.io())

        return observable
    }

    override fun getCitiesListFromCatalog(): Observable<Map<String, City>> {
        val observable = apiService.catalogV3Api.getShippingCitiesList()
            .subscribeOn(Schedulers.io())

        return observable
    }

    override fun getStatesListFromCatalog(): Observable<Map<String, City>> {
        val observable = apiService.catalogV3Api.getShippingStatesList()
            .subscribeOn(Schedulers.io())

        return observable
    }
}
