/*
 * Carries preference values in a Jackson model whose properties use short JSON keys, such as lac
 * for languageCode.
 */
package com.melvovan.api.catalog.v3.models.httpheaders

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.classes.Constants

data class PrefHeaderModel(
    @field:JsonProperty("lac")
    var languageCode: String? = null,
    @field:JsonProperty("ctc")
    var countryCode: String? = null,
    @field:JsonProperty("crc")
    var currencyCode: String? = null,
    @field:JsonProperty("som")
    var systemOfMeasurement: String? = null,
    @field:JsonProperty("crs")
    val currentStore: String = "2",
    @field:JsonProperty("storeid")
    var storeId : Int = Constants.StoreId.MELVOVAN.value

)
