/*
 * Wraps RmaQuestions under a single RmaQuestions key, so the JSON it maps is an object holding
 * that one nested object. Any other top-level keys are kept in additionalProperties and written
 * back after it.
 */
package com.melvovan.rma.models;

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
    "RmaQuestions"
})
public class RmaQuestionsModel {

    // Null when the key is missing. With NON_NULL it is then left out on output, giving an object
    // with only the extra keys.
    @JsonProperty("RmaQuestions")
    private RmaQuestions rmaQuestions;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("RmaQuestions")
    public RmaQuestions getRmaQuestions() {
        return rmaQuestions;
    }

    @JsonProperty("RmaQuestions")
    public void setRmaQuestions(RmaQuestions rmaQuestions) {
        this.rmaQuestions = rmaQuestions;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
