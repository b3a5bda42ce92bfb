/*
 * One entry of a recycle bin: a product id and its delete date, both kept as plain strings with no
 * parsing or checks. Jackson writes pid first and then deleteDate, omits any field that is null,
 * and keeps unknown keys in additionalProperties.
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
    "pid",
    "deleteDate"
})
public class RecycledProduct {
    @JsonProperty("pid")
    private String pid;
    // Kept exactly as received, so the date format is whatever the JSON contains.
    @JsonProperty("deleteDate")
    private String deleteDate;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public RecycledProduct() {
    }

    // Sets both fields. The no-argument constructor leaves them null for Jackson to fill.
    public RecycledProduct(String pid, String deleteDate) {
        this.pid = pid;
        this.deleteDate = deleteDate;
    }

    /**
     * 
     * @return
     *     The pid
     */
    @JsonProperty("pid")
    public String getPid() {
        return pid;
    }

    /**
     * 
     * @param pid
     *     The pid
     */
    @JsonProperty("pid")
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * 
     * @return
     *     The deleteDate
     */
    @JsonProperty("deleteDate")
    public String getDeleteDate() {
        return deleteDate;
    }

    /**
     * 
     * @param deleteDate
     *     The deleteDate
     */
    @JsonProperty("deleteDate")
    public void setDeleteDate(String deleteDate) {
        this.deleteDate = deleteDate;
    }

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
        // A name that is already present has its earlier value overwritten.
        this.additionalProperties.put(name, value);
    }

}
