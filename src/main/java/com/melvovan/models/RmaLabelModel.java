/*
 * Holds a return-label response made of bar code, shipping label and tracking number strings,
 * which Jackson maps to the JSON keys BarCode, ShippingLabel and TrackingNumber. The any-setter
 * collects any other key in the input into a map, and the any-getter writes those entries back out
 * beside the named keys. As a result, unknown fields survive a read-then-write round trip.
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

/**
 * Fields that are null are left out when the object is serialised, and the three named keys are
 * written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "BarCode",
    "ShippingLabel",
    "TrackingNumber"
})
public class RmaLabelModel {

    @JsonProperty("BarCode")
    private String barCode;
    @JsonProperty("ShippingLabel")
    private String shippingLabel;
    @JsonProperty("TrackingNumber")
    private String trackingNumber;
    // This map is kept out of normal property mapping and filled only through
    // setAdditionalProperty, so a key repeated in the input overwrites its earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public RmaLabelModel() {
    }

    // Any argument passed as null here is later omitted from the serialised JSON because of the
    // NON_NULL rule.
    public RmaLabelModel(String barCode, String shippingLabel, String trackingNumber) {
        this.barCode = barCode;
        this.shippingLabel = shippingLabel;
        this.trackingNumber = trackingNumber;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the stored map itself rather than a copy, so a caller's changes show up in later
        // serialisation.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }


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

}
