package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One specialty filter entry: its name, filter id and product count. Built by the product-list converters and read from the v2 list JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SortFilterSpecialtyListJsonModel {

    @JsonProperty("name")
    private String name;
    @JsonProperty("specialtyFilter")
    private Integer specialtyFilter;
    @JsonProperty("prodQty")
    private Integer prodQty;

    public SortFilterSpecialtyListJsonModel() {
    }

    public SortFilterSpecialtyListJsonModel(String name, Integer specialtyFilter, Integer prodQty) {
        this.name = name;
        this.specialtyFilter = specialtyFilter;
        this.prodQty = prodQty;
    }

    public String getName() {
        return name;
    }

    public Integer getSpecialtyFilter() {
        return specialtyFilter;
    }

    public Integer getProdQty() {
        return prodQty;
    }
}
