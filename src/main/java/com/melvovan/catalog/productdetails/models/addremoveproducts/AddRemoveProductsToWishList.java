/*
 * Request body for adding products to, or removing them from, a wish list folder, sent as
 * productIds, folderId and folderName. The string constructor turns screen values into typed
 * fields. Null fields are left out of the JSON, and unknown keys found on read are kept and
 * written back.
 */
package com.melvovan.catalog.productdetails.models.addremoveproducts;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops unset fields; for example, a body built with an empty folder id has no folderId
 * key at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "productIds",
        "folderId",
        "folderName"
})
public class AddRemoveProductsToWishList {

    @JsonProperty("productIds")
    private List<Integer> pids = null;
    @JsonProperty("folderId")
    private Integer fid;
    @JsonProperty("folderName")
    private String fn;
    // Holds keys the named properties do not cover; the any-getter writes them back out beside the
    // known fields.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    // Used by Jackson when reading JSON.
    public AddRemoveProductsToWishList() {

    }

    // Example: ("42", "7", "Box") gives {"productIds":[42],"folderId":7,"folderName":"Box"};
    // non-numeric pids or fid makes Integer.valueOf throw NumberFormatException.
    public AddRemoveProductsToWishList(String pids, String fid, String fn) {
        if(!StringUtil.isNullOrEmpty(pids)) {
            this.pids = new ArrayList<Integer>();
            // Only one id is parsed, so the list has exactly one element when pids is given.
            this.pids.add(Integer.valueOf(pids));
        }

        if(!StringUtil.isNullOrEmpty(fid)){
            this.fid = Integer.valueOf(fid);
        }

        this.fn = fn;
    }

    @JsonProperty("productIds")
    public List<Integer> getPids() {
        return pids;
    }

    @JsonProperty("productIds")
    public void setPids(List<Integer> pids) {
        this.pids = pids;
    }

    @JsonProperty("folderId")
    public Integer getFid() {
        return fid;
    }

    @JsonProperty("folderId")
    public void setFid(Integer fid) {
        this.fid = fid;
    }

    @JsonProperty("folderName")
    public String getFn() {
        return fn;
    }

    @JsonProperty("folderName")
    public void setFn(String fn) {
        this.fn = fn;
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
