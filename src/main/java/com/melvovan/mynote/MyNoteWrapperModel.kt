/*
 * Wraps the "productNote" array of MyNoteModel entries. It stores unknown top-level keys in a map
 * that Jackson writes back out.
 */
package com.melvovan.mynote

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.HashMap

/**
 * Because productNote is an Array, the generated equals and hashCode compare it by reference, not
 * by its contents.
 */
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class MyNoteWrapperModel(
        @JsonProperty("productNote")
        var productNote: Array<MyNoteModel>
) {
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
