/*
 * Describes one filter option from JSON: a qsValue string, a display name and a count, with
 * unrecognized keys kept in additionalProperties. Jackson can build it through the no-arg
 * constructor and setters, or code can build it directly through the three-argument constructor.
 * Null fields are omitted when serialized.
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
@JsonPropertyOrder({ "qsValue", "displayName", "count" })
public class FilterJsonModel {
    @JsonProperty("qsValue")
    private String qsValue;
    @JsonProperty("displayName")
    private String displayName;
    // Boxed, so a missing count stays null instead of defaulting to 0.
    @JsonProperty("count")
    private Integer count;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson needs this constructor: it creates the object empty and then fills it through the
    // annotated setters.
    public FilterJsonModel() {
    }

    // Sets the three declared properties directly, and additionalProperties starts empty. A null
    // count is kept and later omitted on write.
    public FilterJsonModel(String qsValue, String displayName, Integer count) {
        this.qsValue = qsValue;
        this.displayName = displayName;
        this.count = count;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each JSON key other than qsValue, displayName and count; a repeated key keeps only
    // its last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return The qsValue
     */
    @JsonProperty("qsValue")
    public String getQsValue() {
        return qsValue;
    }

    /**
     * 
     * @param qsValue The qsValue
     */
    @JsonProperty("qsValue")
    public void setQsValue(String qsValue) {
        this.qsValue = qsValue;
    }

    /**
     * 
     * @return The displayName
     */
    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * @param displayName The displayName
     */
    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return The count
     */
    @JsonProperty("count")
    public Integer getCount() {
        return count;
    }

    /**
     * 
     * @param count The count
     */
    @JsonProperty("count")
    public void setCount(Integer count) {
        this.count = count;
    }

}
