/*
 * A Jackson data holder for one entry made of a range string and two integer counts, read and
 * written under the JSON keys weightRange, weightFilter and prodQty. Jackson puts any other key it
 * meets into a map through the any-setter and writes that map back out through the any-getter, so
 * unknown input survives a read-then-write round trip.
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
 * NON_NULL leaves null fields out of the output, so a model built with the no-arg constructor and
 * never set writes none of the three keys. The order annotation fixes their sequence when they are
 * present.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "weightRange",
        "weightFilter",
        "prodQty"
})
public class SortFilterWeightListJsonModel {

    // Kept out of normal property handling. It is filled only through setAdditionalProperty, and
    // the any-getter writes its entries flat at the top level rather than as a nested object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    @JsonProperty("weightRange")
    private String weightRange;
    @JsonProperty("weightFilter")
    private Integer weightFilter;
    @JsonProperty("prodQty")
    private Integer prodQty;

    public SortFilterWeightListJsonModel(){
    }

    public SortFilterWeightListJsonModel(String weightRange, Integer weightFilter, Integer prodQty){
        this.weightRange=weightRange;
        this.weightFilter=weightFilter;
        this.prodQty= prodQty;
    }
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that does not match a field. Because it is a HashMap put, a
    // repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("weightRange")
    public String getWeightRange() {
        return weightRange;
    }

    @JsonProperty("weightRange")
    public void setWeightRange(String weightRange) {
        this.weightRange = weightRange;
    }

    @JsonProperty("weightFilter")
    public Integer getWeightFilter() {
        return weightFilter;
    }

    @JsonProperty("weightFilter")
    public void setWeightFilter(Integer weightFilter) {
        this.weightFilter = weightFilter;
    }

    @JsonProperty("prodQty")
    public Integer getProdQty() {
        return prodQty;
    }

    @JsonProperty("prodQty")
    public void setProdQty(Integer prodQty) {
        this.prodQty = prodQty;
    }

}
