/*
 * Binds a shipping method's tracking data from JSON: a service name, one TrackNb object and a list
 * of TrackingNbList entries, with Jackson binding each nested value into its own model type. Keys
 * the class does not declare go into a side map and are written back out alongside the declared
 * ones. Under NON_NULL, only fields that hold a value are serialized.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shipServiceName",
        "trackNb",
        "trackingNbList"
})
public class MethodTracking {

    @JsonProperty("shipServiceName")
    private String shipServiceName;
    @JsonProperty("trackNb")
    private TrackNb trackNb;
    // Starts null, so under NON_NULL the key is absent from output until a list is set; callers
    // must handle null as well as an empty list.
    @JsonProperty("trackingNbList")
    private List<TrackingNbList> trackingNbList = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("shipServiceName")
    public String getShipServiceName() {
        return shipServiceName;
    }

    @JsonProperty("shipServiceName")
    public void setShipServiceName(String shipServiceName) {
        this.shipServiceName = shipServiceName;
    }

    @JsonProperty("trackNb")
    public TrackNb getTrackNb() {
        return trackNb;
    }

    @JsonProperty("trackNb")
    public void setTrackNb(TrackNb trackNb) {
        this.trackNb = trackNb;
    }

    @JsonProperty("trackingNbList")
    public List<TrackingNbList> getTrackingNbList() {
        return trackingNbList;
    }

    @JsonProperty("trackingNbList")
    public void setTrackingNbList(List<TrackingNbList> trackingNbList) {
        this.trackingNbList = trackingNbList;
    }

    // Hands out the live map, so a caller's edits change the serialized output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called once per undeclared key during reading; a repeated key overwrites the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
