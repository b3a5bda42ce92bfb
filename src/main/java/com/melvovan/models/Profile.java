/*
 * Wraps a single Prf object that Jackson reads from and writes to the JSON key prf, skipping it
 * when it is null. Any other top-level key is kept in a side map and written back out. The class
 * is not Parcelable.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "prf"
})
public class Profile {

    @JsonProperty("prf")
    private Prf prf;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Profile() {
    }

    // Returns the live map, so edits made by the caller change what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated name overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(java.lang.String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("prf")
    public Prf getPrf() {
        return prf;
    }

    @JsonProperty("prf")
    public void setPrf(Prf prf) {
        this.prf = prf;
    }

}
