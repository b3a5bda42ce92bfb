/*
 * Hash tag entry read and written by Jackson that maps its fields onto CategoryModelInterface, so
 * it can be listed wherever categories are. The url, name and image come from urlName, displayName
 * and imageUrl.
 */
package com.melvovan.catalog

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class HashTagListItem(
        @field:JsonProperty("urlName")
        val urlName: String? = null,
        @field:JsonProperty("attributeValueID")
        val attributeValueID: Int? = null,
        @field:JsonProperty("displayName")
        val displayName: String? = null,
        @field:JsonProperty("imageUrl")
        val imageUrl: String? = null
) : CategoryModelInterface {
    /**
     * Collects any JSON keys not mapped to a property through setAdditionalProperty, and writes
     * them back out through getAdditionalProperties when the object is serialized.
     */
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    override val url: String?
        get() {
            return this.urlName
        }

    override val name: String?
        get() {
            return this.displayName
        }

    override val imgUrl: String?
        get() {
            return this.imageUrl
        }

    /**
     * Hash tags have no category code, so this is always the empty string.
     */
    override val catCode: String
        get() = ""


    /**
     * catID and attributeId both expose the same attributeValueID.
     */
    override val catID: Int?
        get() {
            return this.attributeValueID
        }

    override val attributeId: Int?
        get() {
            return this.attributeValueID
        }

    @JsonAnyGetter
    fun getAdditionalProperties(): MutableMap<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties.put(name, value)
    }
}
