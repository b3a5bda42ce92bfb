/*
 * Jackson model of the brands-of-the-week answer. brandList and message bind to their keys,
 * unknown keys collect in additionalProperties and are emitted again on serialization, and
 * NON_NULL drops absent fields from the output.
 */
package com.melvovan.api.catalog.v2.models.brandsoftheweek;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvovan.api.catalog.v2.models.banners.BannerListModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Brands of the week (ctg/gbw): the brand banners and the message shown above them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BrandsOfTheWeekJsonModel {

    /**
     * Each entry is read as a BannerListModel, whose unknown keys are ignored rather than
     * collected. A missing brandList leaves this field null.
     */
    @JsonProperty("brandList")
    private List<BannerListModel> brandList;
    @JsonProperty("message")
    private String message;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("brandList")
    public List<BannerListModel> getBrandList() {
        return brandList;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * The any-getter returns the live map, so changes a caller makes to it show up in this object
     * and in later serialization.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Unrecognized JSON keys are kept here instead of failing deserialization.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
