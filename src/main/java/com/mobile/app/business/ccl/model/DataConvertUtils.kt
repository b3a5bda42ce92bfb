/*
 * Converts catalog shipping models into CountryModel and CityBean objects through stateless
 * companion functions.
 */
package com.mobile.app.business.ccl.model

import com.melvovan.models.CountryModel
import com.mobile.app.model.CityBean
import com.mobile.app.util.City
import com.mobile.app.util.CityItem

class DataConvertUtils {
    companion object {
        /**
         * Copies code, name, zip flag and label, in that order, into each CountryModel and drops
         * isMetric; a null input gives an empty list.
         */
        fun getOldCountriesList(countriesList: List<CountryModels>?): List<CountryModel> {
            val list = java.util.ArrayList<CountryModel>()
            countriesList?.forEach {
                list.add(
                    CountryModel(
                        it?.code,
                        it?.name,
                        it?.isZipCodeRequired,
                        it?.label
                    )
                )
            }
            return list
        }

        /**
         * Builds one flat list: first one bean per city-map key with only cityList set, then one
         * per state-map key with only stateList set, so a key found in both maps yields two beans.
         */
        fun getCityStateLists(cityList: Map<String, City>?, stateList : Map<String, City>?): MutableList<CityBean> {
            val list = java.util.ArrayList<CityBean>()
            cityList?.forEach {entry->
                val cities = ArrayList<CityBean.City>()
                val city =entry.value
                // A value that is not a List adds a bean with an empty cityList; each element is
                // cast to CityItem, so any other element type throws ClassCastException.
                if(city is List<*>){
                    city.forEach {cityItem ->
                        (cityItem as CityItem).let {
                            cities.add(CityBean.City(cityItem.name))
                        }

                    }
                }
                list.add(CityBean(cityList = cities, countryCode = entry.key))
            }
            stateList?.forEach {entry->
                val states = ArrayList<CityBean.State>()
                val City =entry.value
                if(City is List<*>){
                    City.forEach {cityItem ->
                        (cityItem as CityItem).let {
                            // States keep both code and name, while cities above keep only name.
                            states.add(CityBean.State(cityItem.code,cityItem.name))
                        }

                    }
                }
                list.add(CityBean(stateList = states, countryCode = entry.key))
            }
            return list
        }
    }
}
