/*
 * Jackson model for an order-modification payload holding an order number, service id, address id
 * and a list of product quantities. The field annotations fix the JSON names and key order, and
 * NON_NULL leaves out any field that is unset. Any keys without a matching field are collected
 * into a map on reading and written back out on serializing.
 */
package com.melvovan.activities.myaccount;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.ProductItemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Null fields, including a prodQtyList left at its null default, are omitted from the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "on",
        "serviceID",
        "addrID",
        "prodQtyList"
})
public class ModifyOrderModel {

    @JsonProperty("on")
    private Integer on;
    @JsonProperty("serviceID")
    private Integer serviceID;
    @JsonProperty("addrID")
    private Integer addrID;
    @JsonProperty("prodQtyList")
    private List<ProductItemModel> prodQtyList = null;
    // Holds keys without a matching field; excluded from normal mapping and handled only by the
    // any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    ModifyOrderModel() {
    }

    // Package-private, so only code in this package can build a filled instance directly.
    ModifyOrderModel(Integer on, Integer serviceID, Integer addrID, List<ProductItemModel> prodQtyList) {
        super();
        this.on = on;
        this.serviceID = serviceID;
        this.addrID = addrID;
        this.prodQtyList = prodQtyList;
    }

    /**
     *
     * @return
     *     order number
     */
    @JsonProperty("on")
    public Integer getOn() {
        return on;
    }

    /**
     *
     * @param on
     *     order number
     */
    @JsonProperty("on")
    public void setOn(Integer on) {
        this.on = on;
    }

    // serviceID and addrID have setters but no getters; the @JsonProperty on their fields still
    // lets Jackson write them.
    @JsonProperty("serviceID")
    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    @JsonProperty("addrID")
    public void setAddrID(Integer addrID) {
        this.addrID = addrID;
    }

    /**
     *
     * @return
     *     prod qty list
     */
    @JsonProperty("prodQtyList")
    public List<ProductItemModel> getProdQtyList() {
        return prodQtyList;
    }

    /**
     *
     * @param prodQtyList
     *     prod qty list
     */
    @JsonProperty("prodQtyList")
    public void setProdQtyList(List<ProductItemModel> prodQtyList) {
        this.prodQtyList = prodQtyList;
    }

    // Returns the live map, so every collected key is written as a top-level property.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Called by Jackson for each unmatched key; a repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
