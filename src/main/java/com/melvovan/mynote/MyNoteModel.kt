/*
 * Holds one note as Jackson reads and writes it. Constructor properties map to fixed JSON keys.
 * Any other key goes into a side map that Jackson writes back out, so unknown fields survive a
 * read-then-write round trip.
 */
package com.melvovan.mynote

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.HashMap

/**
 * NON_EMPTY leaves null properties and empty strings out of the output. The JSON key "prodName"
 * binds to productName and "nid" binds to noteId.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class MyNoteModel(
        @JsonProperty("pid")
        var pid: String?,
        @JsonProperty("noteMsg")
        var noteMsg: String?,
        @JsonProperty("reminderTitle")
        var reminderTitle: String?,
        @JsonProperty("frontImg")
        var frontImg: String?,
        @JsonProperty("prodName")
        var productName: String?,
        @JsonProperty("nid")
        var noteId: Int?,
        @JsonProperty("reminderDate")
        var reminderDate: String?,
        @JsonProperty("lastEditedDate")
        var lastEditedDate: String?,
        @JsonProperty("createdDate")
        var createdDate: String?,
        @JsonProperty("languageCode")
        var languageCode: String?,
        @JsonProperty("canAddToCart")
        var canAddToCart: Boolean?
) {
    /**
     * Declared in the body rather than the constructor, so the generated equals, hashCode, copy
     * and toString ignore it.
     */
    @JsonIgnore
    private val additionalProperties = HashMap<String, Any?>()

    @JsonAnyGetter
    fun getAdditionalProperties(): Map<String, Any?> {
        return this.additionalProperties
    }

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        this.additionalProperties[name] = value
    }
}
