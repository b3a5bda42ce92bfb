/*
 * Jackson fills the six named keys into private fields that are read only through the
 * CategoryModelInterface getters; there are no setters for them, so their values come from parsing
 * alone. Any other key goes through the any-setter into additionalProperties, and the any-getter
 * writes those entries back out as top-level keys. With NON_NULL, null fields are left out when
 * serialized.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvovan.catalog.CategoryModelInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * One category of the legacy catalog grids (health topics, product categories). Unrecognized JSON
 * keys are kept in additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CategoryModel implements CategoryModelInterface {

    @JsonProperty("catID")
    private Integer catID;
    @JsonProperty("attributeId")
    private Integer attributeId;
    @JsonProperty("catCode")
    private String catCode;
    @JsonProperty("name")
    private String name;
    @JsonProperty("url")
    private String url;
    @JsonProperty("imgUrl")
    private String imgUrl;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @Override
    public Integer getCatID() {
        return catID;
    }

    @Override
    public Integer getAttributeId() {
        return attributeId;
    }

    @Override
    public String getCatCode() {
        return catCode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the live map, so changes made by a caller show up in the next serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
