/*
 * Wraps the list of recycled products that is read from or written to JSON under
 * "RecycledProduct", and keeps any extra keys in additionalProperties. addRecycledProduct grows
 * the list and creates it on first use. getPids maps the list to product ids in the same order.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "RecycledProduct"
})
public class RecycleBin {
    private static final String TAG = "RecycleBin";
    @JsonProperty("RecycledProduct")
    private List<RecycledProduct> recycledProduct = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public RecycleBin() {
    }

    // Stores both arguments as given, without copying them. Passing a null map makes
    // setAdditionalProperty throw later.
    public RecycleBin(List<RecycledProduct> recycledProduct, Map<String, Object> additionalProperties) {
        this.recycledProduct = recycledProduct;
        this.additionalProperties = additionalProperties;
    }

    /**
     * 
     * @return
     *     The recycledProduct
     */
    @JsonProperty("RecycledProduct")
    public List<RecycledProduct> getRecycledProduct() {
        return recycledProduct;
    }

    /**
     * 
     * @param recycledProduct
     *     The RecycledProduct
     */
    @JsonProperty("RecycledProduct")
    public void setRecycledProduct(List<RecycledProduct> recycledProduct) {
        this.recycledProduct = recycledProduct;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds an entry to the additionalProperties.
     * 
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Null products are skipped; for example, adding A, null and B yields [A, B]. If the list came
    // from setRecycledProduct, the caller's own list is the one that grows.
    public void addRecycledProduct(RecycledProduct product) {
        if (product == null) return;
        if (recycledProduct == null) recycledProduct = new ArrayList<>();
        recycledProduct.add(product);
    }

    // JsonIgnore keeps the derived ids out of the serialized output.
    @JsonIgnore
    public List<String> getPids() {
        // Returns null, not an empty list, when no list was ever set. An empty list gives an empty
        // result.
        if (recycledProduct == null) return null;
        List<String> pids = new ArrayList<>();
        for (int i = 0; i < recycledProduct.size(); i++) {
            // Null pids are copied as they are, so the result can contain nulls.
            pids.add(recycledProduct.get(i).getPid());
        }
        return pids;
    }

}
