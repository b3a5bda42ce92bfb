/*
 * Jackson binds imgUrl through the annotated accessors and sends every other key to
 * setAdditionalProperty. getAdditionalProperties flattens those entries back into the output as
 * top-level keys. With NON_NULL, a null imgUrl is left out, so an object holding only extra keys
 * round-trips without an imgUrl key.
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
 * The customer's profile picture (GET mp/gmpp): the address of the image.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "imgUrl"
})
public class ProfilePictureJsonModel {
    @JsonProperty("imgUrl")
    private String imgUrl;
    // Created up front so the any-setter can store the first unknown key; @JsonIgnore keeps the
    // map from being written as a nested key of its own.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("imgUrl")
    public String getImgUrl() {
        return imgUrl;
    }

    @JsonProperty("imgUrl")
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
