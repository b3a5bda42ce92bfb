package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One health-topic filter entry: its name, category id and product count. Built by the product-list converters and read from the v2 list JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SortFilterHtListJsonModel {

    @JsonProperty("name")
    private String name;
    @JsonProperty("catID")
    private Integer catID;
    @JsonProperty("prodQty")
    private Integer prodQty;

    public SortFilterHtListJsonModel() {
    }

    public SortFilterHtListJsonModel(String name, Integer catID, Integer prodQty) {
        this.name = name;
        this.catID = catID;
        this.prodQty = prodQty;
    }

    public String getName() {
        return name;
    }

    public Integer getCatID() {
        return catID;
    }

    public Integer getProdQty() {
        return prodQty;
    }
}
