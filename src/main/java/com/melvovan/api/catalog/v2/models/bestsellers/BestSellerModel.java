/*
 * Jackson model of one best-seller category. name and prodList map to their JSON keys; other keys
 * land in additionalProperties and are written back out by the any-getter. Null fields are left
 * out when the object is serialized.
 */
package com.melvovan.api.catalog.v2.models.bestsellers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvovan.models.ProductJsonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One best-seller category of the legacy best-seller list: its name and its products.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BestSellerModel {

    @JsonProperty("name")
    private String name;

    /**
     * Null when the JSON has no prodList key, while an empty array gives an empty list, so callers
     * have to handle both.
     */
    @JsonProperty("prodList")
    private List<ProductJsonModel> prodList;

    /**
     * Created eagerly so the any-setter can put into it without a null check. A key repeated in
     * the JSON keeps only its last value.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("prodList")
    public List<ProductJsonModel> getProdList() {
        return prodList;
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
