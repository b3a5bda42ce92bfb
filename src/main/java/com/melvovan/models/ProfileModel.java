/*
 * Wraps a Prf under the key prf, as the profile wrapper does, and adds a nullable suspension flag
 * under isSuspended. Unmatched keys go into a side map. The order annotation names only prf, so
 * prf is written first and the other properties follow it.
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

import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "prf"
})
public class ProfileModel {

    @JsonProperty("prf")
    private Prf prf;
    // Because this is a Boolean wrapper, null stands for a flag missing from the JSON, and under
    // NON_NULL it is left out when writing. Callers must check for null before unboxing.
    @JsonProperty("isSuspended")
    private Boolean isSuspended;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ProfileModel() {
    }

    @JsonProperty("prf")
    public Prf getPrf() {
        return prf;
    }

    @JsonProperty("prf")
    public void setPrf(Prf prf) {
        this.prf = prf;
    }

    @Nullable
    public Boolean getSuspended() {
        return isSuspended;
    }

    public void setSuspended(@Nullable Boolean suspended) {
        isSuspended = suspended;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(java.lang.String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
