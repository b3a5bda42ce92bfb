/*
 * Jackson model for a wish list folder update that carries pidList, srcFolderName and
 * destFolderName; JSON keys it does not declare are kept in a side map when read and written back
 * out when serialized.
 */
package com.melvovan.api.myaccount.v2.models.wishlist

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class UpdateWishListFolderRequestModel (
    @JsonProperty("pidList") var pidList: List<String>? = null,
    @JsonProperty("destFolderName") var destFolderName: String? = null,
    @JsonProperty("srcFolderName") var srcFolderName: String? = null
){
    /**
     * This map is kept out of normal property mapping: the any-setter fills it and the any-getter
     * writes its entries as top-level keys, so unknown keys survive a round trip.
     */
    @JsonIgnore
    private val additionalProperties: HashMap<String, Any?> = HashMap()
    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        // A repeated key overwrites the earlier value.
        this.additionalProperties[name] = value
    }
}
