/*
 * Loads country, state and city reference data through cclService and keeps it in private fields.
 * The lookup methods read only those cached copies, so they return empty lists, empty strings,
 * null or false until a load succeeds. Results of the asynchronous loads reach observers only
 * through countryModelsLiveData and countryNameLiveData. getCountryList and getCountryNameByCode
 * both overwrite the same countryModels cache.
 */
package com.mobile.app.business.shippingaddress.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.ccl.model.CountryModels
import com.mobile.app.business.ccl.viewmodel.ICclService
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.util.City
import com.mobile.app.util.schedulers

open class CountryRegionStateViewModel(val cclService: ICclService) : LifecycleViewModel() {


    var countryModelsLiveData: MutableLiveData<ViewData<List<CountryModels>, String>> = MutableLiveData()
    var countryNameLiveData: MutableLiveData<String> = MutableLiveData()
    private var countryModels: List<CountryModels> = emptyList()
    /**
     * Each non-null value is itself iterable. Lookups flatten all values into one sequence of
     * entries with code, name and countryCode, and search it in the map's iteration order.
     */
    private var statesList: Map<String, City?> = LinkedHashMap()
    private var citiesList: Map<String, City?> = LinkedHashMap()



    /**
     * Fills all three caches in one call. The success post carries no list, so observers must use
     * the lookup methods or call getCountryList afterwards.
     */
    fun getCountryStateCityList() {

        cclService.getCountriesCitiesStatesZipData()
            .compose(schedulers())
            .subscribe({
                val countrylist = it?.countriesList
                val stateList = it?.statesList
                val citiesList = it?.citiesList
                // All three lists are required; otherwise report an error
                if(it==null || countrylist.isNullOrEmpty() || stateList.isNullOrEmpty() || citiesList.isNullOrEmpty()){
                    countryModelsLiveData.postValue(ViewData(ViewData.Status.ERROR))
                    return@subscribe
                }

                this.countryModels = it.countriesList?.filterNotNull().orEmpty()
                this.statesList = it.statesList ?: LinkedHashMap()
                this.citiesList = it.citiesList ?: LinkedHashMap()
                countryModelsLiveData.postValue(ViewData(ViewData.Status.SUCCESS))

            },

                {
                    countryModelsLiveData.postValue(ViewData(ViewData.Status.ERROR))
                }
            )
    }

    fun getCountryList() {
        // Serves cached countries without a network call. An empty cache, whether never loaded or
        // loaded empty, triggers a catalog fetch.
        if (countryModels.isNotEmpty()) {
            countryModelsLiveData.postValue(ViewData(ViewData.Status.SUCCESS, countryModels))
        } else {
            cclService.getCountriesListFromCatalog()
                .compose(schedulers())
                .subscribe({
                    this.countryModels = it?.filterNotNull().orEmpty()
                    countryModelsLiveData.postValue(ViewData(ViewData.Status.SUCCESS, countryModels))


                }, {
                    countryModelsLiveData.postValue(ViewData(ViewData.Status.ERROR))
                })
        }
    }


    /**
     * Always refetches the catalog and replaces the country cache, then posts the first matching
     * label or null. Failures are ignored and nothing is posted.
     */
    fun getCountryNameByCode(countryCode: String?) {
        cclService.getCountriesListFromCatalog()
            .compose(schedulers())
            .subscribe({
                this.countryModels = it?.filterNotNull().orEmpty()
                countryNameLiveData.postValue(countryModels.firstOrNull { it.code == countryCode }?.label)
            }, {})
    }


    fun getCountryNameWithCountryCode(countryCode: String?): String {
        return countryModels.firstOrNull { it.code == countryCode }?.label.orEmpty()
    }

    fun getRegionNameByRegionCode(countryCode: String?, regionCode: String?): String? {
        val regionName =
            statesList.values.filterNotNull().flatten()
                .find { it.code == regionCode && it.countryCode == countryCode }?.name
        return regionName
    }

    fun getRegionCodeByRegionName(countryCode: String?, regionName: String?): String {
        val regionCode =
            statesList.values.filterNotNull().flatten()
                .find { it.name == regionName && it.countryCode == countryCode }?.code
        return regionCode.orEmpty()
    }

    fun getCountryNameArray(): Array<String> {
        // Countries without a label are dropped, so the array can be shorter than countryModels
        // and positions may not line up.
        val countryName = countryModels.mapNotNull {
            it.label
        }
        return countryName.toTypedArray()
    }


    fun getCityList(countryCode: String?): List<String> {
        // Entries with a null name are skipped, and an unmatched countryCode gives an empty list.
        val cityNames = citiesList.values.filterNotNull().flatten().filter {
            it.countryCode == countryCode
        }.mapNotNull {
            it.name
        }
        return cityNames
    }

    fun getStateList(countryCode: String?): List<String> {
        val stateNames = statesList.values.filterNotNull().flatten().filter {
            it.countryCode == countryCode
        }.mapNotNull {
            it.name
        }
        return stateNames
    }

    fun getCountryRequiresZipWithCountryName(displayName: String?): Boolean {
        // Matches on the display label, not the code. The result is false when nothing matches or
        // the flag is null.
        return countryModels.firstOrNull { displayName == it.label}?.isZipCodeRequired?: false
    }
    fun getCountryCodeByDisplayName(displayName: String?): String? {
        return countryModels.firstOrNull { displayName == it.label }?.code
    }
}
