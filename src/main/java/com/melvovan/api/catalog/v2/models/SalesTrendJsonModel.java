package com.melvovan.api.catalog.v2.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer of the legacy sales-trend call: the products trending in a country, each kept as its
 * JSON object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SalesTrendJsonModel {

    @JsonProperty("Products")
    private List<Map<String, Object>> products;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("Products")
    public List<Map<String, Object>> getProducts() {
        return products;
    }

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
