/*
 * Holds one shipping label record as Jackson binds it. Each capitalized JSON key, such as
 * "BarCode", maps to a lowerCamel field through @JsonProperty. Keys the class does not declare are
 * kept in a side map so they are written back out. There is no logic here, and values pass through
 * exactly as read.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * With NON_NULL, any field left null is omitted from the written JSON, and the order list fixes
 * the sequence of the five declared keys in that output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "BarCode",
        "ShippingLabel",
        "TrackingNumber",
        "ShippingLabelUrl",
        "CarrierTrackingUrl"
})
public class Label {

    @JsonProperty("BarCode")
    private String barCode;
    @JsonProperty("ShippingLabel")
    private String shippingLabel;
    @JsonProperty("TrackingNumber")
    private String trackingNumber;
    @JsonProperty("ShippingLabelUrl")
    private String shippingLabelUrl;
    @JsonProperty("CarrierTrackingUrl")
    private String carrierTrackingUrl;
    // Catch-all for unrecognized keys; @JsonIgnore keeps the map itself from being written as a
    // property named additionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("BarCode")
    public String getBarCode() {
        return barCode;
    }

    @JsonProperty("BarCode")
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    @JsonProperty("ShippingLabel")
    public String getShippingLabel() {
        return shippingLabel;
    }

    @JsonProperty("ShippingLabel")
    public void setShippingLabel(String shippingLabel) {
        this.shippingLabel = shippingLabel;
    }

    @JsonProperty("TrackingNumber")
    public String getTrackingNumber() {
        return trackingNumber;
    }

    @JsonProperty("TrackingNumber")
    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    @JsonProperty("ShippingLabelUrl")
    public String getShippingLabelUrl() {
        return shippingLabelUrl;
    }

    @JsonProperty("ShippingLabelUrl")
    public void setShippingLabelUrl(String shippingLabelUrl) {
        this.shippingLabelUrl = shippingLabelUrl;
    }

    @JsonProperty("CarrierTrackingUrl")
    public String getCarrierTrackingUrl() {
        return carrierTrackingUrl;
    }

    @JsonProperty("CarrierTrackingUrl")
    public void setCarrierTrackingUrl(String carrierTrackingUrl) {
        this.carrierTrackingUrl = carrierTrackingUrl;
    }

    // Returns the live map, not a copy, so a caller's changes alter what gets serialized; Jackson
    // writes each entry as a top-level key.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unknown key while reading; a key that appears twice keeps the
    // later value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
