/*
 * Binds a shared product list payload through Jackson: a string fn, a list of ProductJsonModel
 * entries and an integer share type, under the keys fn, prodList and shareType. Null fields are
 * omitted when written, including the list, which starts null rather than empty. Unrecognised keys
 * are kept in a map and written back alongside the named ones.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "fn",
    "prodList",
    "shareType"
})

public class SharedList {

    @JsonProperty("fn")
    private String fn;
    // The list stays null when the payload had no prodList key, so callers must check for null
    // before iterating.
    @JsonProperty("prodList")
    private List<ProductJsonModel> prodList = null;
    // The share type is boxed so an absent value stays null and is omitted from output instead of
    // being written as 0.
    @JsonProperty("shareType")
    private Integer shareType;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("fn")
    public String getFn() {
        return this.fn;
    }

    @JsonProperty("fn")
    public void setFn(String fn) {
        this.fn = fn;
    }

    @JsonProperty("prodList")
    public List<ProductJsonModel> getProdList() {
        // Returns the stored list itself, so edits made by the caller change what gets serialised.
        return this.prodList;
    }

    @JsonProperty("prodList")
    public void setProdList(List<ProductJsonModel> prodList) {
        this.prodList = prodList;
    }

    @JsonProperty("shareType")
    public Integer getShareType() {
        return shareType;
    }

    @JsonProperty("shareType")
    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
