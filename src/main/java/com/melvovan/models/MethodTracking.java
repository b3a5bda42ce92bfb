/*
 * Pairs a shipping service name with a TrackNb object read from JSON; Jackson builds the nested
 * TrackNb from the trackNb value using that type's own mapping. Unlisted keys are kept in
 * additionalProperties, and null fields are omitted on write.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.activities.myaccount.orderdetails.models.TrackNb;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "shipServiceName", "trackNb" })
public class MethodTracking {

    @JsonProperty("shipServiceName")
    private String shipServiceName;

    // Null when the JSON lacks trackNb, so callers must check it before reading from it.
    @JsonProperty("trackNb")
    private TrackNb trackNb;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier entry in the map.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return The shipServiceName
     */
    @JsonProperty("shipServiceName")
    public String getShipServiceName() {
        return shipServiceName;
    }

    /**
     * 
     * @param shipServiceName The shipServiceName
     */
    @JsonProperty("shipServiceName")
    public void setShipServiceName(String shipServiceName) {
        this.shipServiceName = shipServiceName;
    }

    /**
     * 
     * @return The trackNb
     */
    @JsonProperty("trackNb")
    public TrackNb getTrackNb() {
        return trackNb;
    }

    /**
     * 
     * @param trackNb The trackNb
     */
    @JsonProperty("trackNb")
    public void setTrackNb(TrackNb trackNb) {
        this.trackNb = trackNb;
    }

}
