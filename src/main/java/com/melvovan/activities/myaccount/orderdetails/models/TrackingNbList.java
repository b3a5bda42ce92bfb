/*
 * Binds the same two keys as TrackNb, trackURL and trackNb, as a separate type. It holds one pair,
 * not a collection. Null fields are skipped on output, and unknown keys round-trip through its
 * map.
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
 * Null fields are left out, so an object with only trackNb set writes {"trackNb":"..."}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "trackURL",
        "trackNb"
})
public class TrackingNbList {

    @JsonProperty("trackURL")
    private String trackURL;
    @JsonProperty("trackNb")
    private String trackNb;
    // @JsonIgnore keeps the map from being written as a nested key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The trackURL
     */
    @JsonProperty("trackURL")
    public String getTrackURL() {
        return trackURL;
    }

    /**
     * @param trackURL The trackURL
     */
    @JsonProperty("trackURL")
    public void setTrackURL(String trackURL) {
        this.trackURL = trackURL;
    }

    /**
     * @return The trackNb
     */
    @JsonProperty("trackNb")
    public String getTrackNb() {
        return trackNb;
    }

    /**
     * @param trackNb The trackNb
     */
    @JsonProperty("trackNb")
    public void setTrackNb(String trackNb) {
        this.trackNb = trackNb;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map; each entry is written as a top-level key of this object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later value for the same unknown name overwrites the earlier one.
        this.additionalProperties.put(name, value);
    }

}
