package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One brand filter entry: its name, brand code, product count and image. Built by the
 * product-list converters (which have no image) and read from the v2 list JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SortFilterBrandListJsonModel {

    @JsonProperty("name")
    private String name;
    @JsonProperty("code")
    private String code;
    @JsonProperty("prodQty")
    private Integer prodQty;
    @JsonProperty("imgUrl")
    private String imgUrl;

    public SortFilterBrandListJsonModel() {
    }

    public SortFilterBrandListJsonModel(String name, String code, Integer prodQty, String imgUrl) {
        this.name = name;
        this.code = code;
        this.prodQty = prodQty;
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Integer getProdQty() {
        return prodQty;
    }
}
