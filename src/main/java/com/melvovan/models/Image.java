/*
 * Holds three image URL strings from JSON, imgUrl, imgUrlMain and imgUrlZoomed, which Jackson
 * binds through their annotated getters and setters. Any other key in the same JSON object is
 * stored in additionalProperties and written back out with them, and null URLs are omitted when
 * serialized.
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
@JsonPropertyOrder({ "imgUrl", "imgUrlMain", "imgUrlZoomed" })
public class Image {

    @JsonProperty("imgUrl")
    private String imgUrl;
    @JsonProperty("imgUrlMain")
    private String imgUrlMain;
    @JsonProperty("imgUrlZoomed")
    private String imgUrlZoomed;

    // Starts empty for each instance and is filled only through setAdditionalProperty, which
    // Jackson calls for keys not declared above.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return The imgUrl
     */
    @JsonProperty("imgUrl")
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * 
     * @param imgUrl The imgUrl
     */
    @JsonProperty("imgUrl")
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * 
     * @return The imgUrlMain
     */
    @JsonProperty("imgUrlMain")
    public String getImgUrlMain() {
        return imgUrlMain;
    }

    /**
     * 
     * @param imgUrlMain The imgUrlMain
     */
    @JsonProperty("imgUrlMain")
    public void setImgUrlMain(String imgUrlMain) {
        this.imgUrlMain = imgUrlMain;
    }

    /**
     * 
     * @return The imgUrlZoomed
     */
    @JsonProperty("imgUrlZoomed")
    public String getImgUrlZoomed() {
        return imgUrlZoomed;
    }

    /**
     * 
     * @param imgUrlZoomed The imgUrlZoomed
     */
    @JsonProperty("imgUrlZoomed")
    public void setImgUrlZoomed(String imgUrlZoomed) {
        this.imgUrlZoomed = imgUrlZoomed;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so callers that modify it change what the next serialization
        // emits.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key replaces the value stored earlier under that name.
        this.additionalProperties.put(name, value);
    }

}
