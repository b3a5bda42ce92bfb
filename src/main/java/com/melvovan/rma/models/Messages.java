/*
 * Holds four display strings read from JSON by Jackson: a welcome message, a results header and
 * body, and a return-product message. It is a plain Jackson model with no Parcel support, unlike
 * the other models here. Strings absent from the JSON stay null and are left out again when the
 * object is serialized.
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

/**
 * The order list fixes the sequence of the four named keys on output. Unknown keys kept in
 * additionalProperties are written after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "WelcomeMessage",
    "ResultsHeader",
    "ResultsBody",
    "ReturnProductMessage"
})
public class Messages {

    @JsonProperty("WelcomeMessage")
    private String welcomeMessage;
    @JsonProperty("ResultsHeader")
    private String resultsHeader;
    @JsonProperty("ResultsBody")
    private String resultsBody;
    @JsonProperty("ReturnProductMessage")
    private String returnProductMessage;
    // Collects JSON keys with no matching field so they survive a read and write round trip;
    // @JsonIgnore keeps the map itself from becoming a nested property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public Messages() {
    }

    @JsonProperty("WelcomeMessage")
    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    @JsonProperty("WelcomeMessage")
    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    @JsonProperty("ResultsHeader")
    public String getResultsHeader() {
        return resultsHeader;
    }

    @JsonProperty("ResultsHeader")
    public void setResultsHeader(String resultsHeader) {
        this.resultsHeader = resultsHeader;
    }

    @JsonProperty("ResultsBody")
    public String getResultsBody() {
        return resultsBody;
    }

    @JsonProperty("ResultsBody")
    public void setResultsBody(String resultsBody) {
        this.resultsBody = resultsBody;
    }

    @JsonProperty("ReturnProductMessage")
    public String getReturnProductMessage() {
        return returnProductMessage;
    }

    @JsonProperty("ReturnProductMessage")
    public void setReturnProductMessage(String returnProductMessage) {
        this.returnProductMessage = returnProductMessage;
    }

    // Returns the live map; Jackson emits each entry as a sibling key of the named fields.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmapped key; a repeated name keeps only its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
