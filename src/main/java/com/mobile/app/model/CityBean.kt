/*
 * Location data for one country code, with its city and state lists; every field defaults to null.
 */
package com.mobile.app.model

data class CityBean(
    val cityList: List<City>? = null,
    val countryCode: String? = null,
    val stateList: List<State>? = null
) {
    data class City(
        val name: String? = null
    )
    /**
     * A state has a code as well as a name, while a city has only a name.
     */
    data class State(
        val code: String? = null,
        val name: String? = null
    )
}
