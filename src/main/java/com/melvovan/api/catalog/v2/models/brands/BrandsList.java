package com.melvovan.api.catalog.v2.models.brands;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer of the legacy all-brands call (ctg/gab): the brands under "Brands", each kept as its JSON
 * object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BrandsList {

    @JsonProperty("Brands")
    private List<Map<String, Object>> brands;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("Brands")
    public List<Map<String, Object>> getBrands() {
        return brands;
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
