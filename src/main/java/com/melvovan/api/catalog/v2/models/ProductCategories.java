/*
 * Jackson-bound wrapper for a response that holds a list of categories under the prodCategories
 * key. Other top-level keys are collected in a side map, so they neither break deserialization nor
 * disappear when the object is serialized again.
 */
package com.melvovan.api.catalog.v2.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.CategoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "prodCategories"
})
public class ProductCategories {

    @JsonProperty("prodCategories")
    private List<CategoryModel> prodCategories = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("prodCategories")
    public List<CategoryModel> getProdCategories() {
        return prodCategories;
    }

    @JsonProperty("prodCategories")
    public void setProdCategories(List<CategoryModel> prodCategories) {
        this.prodCategories = prodCategories;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map rather than a copy, so edits change the serialized output.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unmatched key; a repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
