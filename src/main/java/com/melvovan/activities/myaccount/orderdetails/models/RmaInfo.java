/*
 * Holds one return record of an order as Jackson reads and writes it. The seven known keys map to
 * typed fields through the same @JsonProperty name on each field, getter and setter. Any other key
 * is kept by the any-setter in additionalProperties and written back flat by the any-getter, so
 * unknown keys survive a read-write round trip. Null fields are left out when written, and the
 * known keys are written in the listed order.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One return (RMA) of an order in the order-details JSON, with its status and shipping labels.
 * StatusCode is the index of the status in RmaStatus.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "DateCreated",
        "Status",
        "StatusCode",
        "Message",
        "ReshipOrderNumber",
        "Labels",
        "RmaNumber"
})
public class RmaInfo {

    @JsonProperty("DateCreated")
    private String dateCreated;
    @JsonProperty("Status")
    private String status;
    // Boxed, so a record without StatusCode keeps null instead of reading as index 0.
    @JsonProperty("StatusCode")
    private Integer statusCode;
    @JsonProperty("Message")
    private String message;
    @JsonProperty("ReshipOrderNumber")
    private String reshipOrderNumber;
    // Each entry is bound to a Label; the field is null when the key is absent, not an empty list.
    @JsonProperty("Labels")
    private List<Label> labels;
    @JsonProperty("RmaNumber")
    private String rmaNumber;
    // Not a property itself; the any-getter spreads its entries into the top-level object instead
    // of nesting them under a key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("DateCreated")
    public String getDateCreated() {
        return dateCreated;
    }

    @JsonProperty("DateCreated")
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @JsonProperty("Status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("Status")
    public void setStatus(String status) {
        this.status = status;
    }

    @JsonProperty("StatusCode")
    public Integer getStatusCode() {
        return statusCode;
    }

    @JsonProperty("StatusCode")
    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("ReshipOrderNumber")
    public String getReshipOrderNumber() {
        return reshipOrderNumber;
    }

    @JsonProperty("ReshipOrderNumber")
    public void setReshipOrderNumber(String reshipOrderNumber) {
        this.reshipOrderNumber = reshipOrderNumber;
    }

    @JsonProperty("Labels")
    public List<Label> getLabels() {
        return labels;
    }

    @JsonProperty("Labels")
    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    @JsonProperty("RmaNumber")
    public String getRmaNumber() {
        return rmaNumber;
    }

    @JsonProperty("RmaNumber")
    public void setRmaNumber(String rmaNumber) {
        this.rmaNumber = rmaNumber;
    }

    // Returns the live map, so changes made by a caller show up in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every key with no matching property; a repeated key overwrites the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
