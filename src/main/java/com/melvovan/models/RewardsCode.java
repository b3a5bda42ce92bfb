/*
 * Holds a single rewards code string for JSON binding. The class declares no constructor, so
 * Java's default one is used when Jackson creates it. A null code is left out of the output, and
 * unknown keys are kept in additionalProperties and written back at the top level.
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
    "rewardsCode"
})
public class RewardsCode {
    @JsonProperty("rewardsCode")
    private String rewardsCode;
    // getAdditionalProperties returns this live map, so changes the caller makes to it show up in
    // the output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds an entry to the additionalProperties.
     *
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     *
     * @return
     *     The rewardsCode
     */
    @JsonProperty("rewardsCode")
    public String getRewardsCode() {
        return rewardsCode;
    }

    /**
     *
     * @param rewardsCode
     *     The rewardsCode
     */
    @JsonProperty("rewardsCode")
    public void setRewardsCode(String rewardsCode) {
        // Stores the code as given, with no trimming or checks.
        this.rewardsCode = rewardsCode;
    }
}
