/*
 * Binds one JSON object with these parts: tracking data as a MethodTracking, a status string with
 * an Integer statusType, a ProductJsonModel list, two delivery strings and an Integer orderExt.
 * Jackson reads and writes it through the annotated accessors. On output, null fields are omitted
 * and the rest follow the listed order. Unknown keys pass through the additionalProperties map, so
 * they survive a read followed by a write.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import com.melvovan.models.ProductJsonModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All seven declared keys are listed, so every non-null one appears in this order. With only
 * status set to "x", writing gives {"status":"x"}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "methodTracking",
        "status",
        "statusType",
        "prodList",
        "actualDelivery",
        "estimatedDelivery",
        "orderExt"
})
public class PackList {

    @JsonProperty("methodTracking")
    private MethodTracking methodTracking;
    @JsonProperty("status")
    private String status;
    // Integer rather than int, so an absent key leaves null, and unboxing it throws
    // NullPointerException.
    @JsonProperty("statusType")
    private Integer statusType;
    // Null, not empty, when the key is missing; the explicit null matches the default.
    @JsonProperty("prodList")
    private List<ProductJsonModel> prodList = null;
    @JsonProperty("actualDelivery")
    private String actualDelivery;
    // Holds one string, unlike the List<String> that OrderDetails keeps under the same key name.
    @JsonProperty("estimatedDelivery")
    private String estimatedDelivery;
    // Integer like statusType, so it is null when absent and is then dropped on writing.
    @JsonProperty("orderExt")
    private Integer orderExt;
    // @JsonIgnore keeps the map from being written under its own name; the any-getter writes its
    // entries flat instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The methodTracking
     */
    @JsonProperty("methodTracking")
    public MethodTracking getMethodTracking() {
        return methodTracking;
    }

    /**
     * @param methodTracking The methodTracking
     */
    @JsonProperty("methodTracking")
    public void setMethodTracking(MethodTracking methodTracking) {
        this.methodTracking = methodTracking;
    }

    /**
     * @return The status
     */
    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The statusType
     */
    @JsonProperty("statusType")
    public Integer getStatusType() {
        return statusType;
    }

    /**
     * @param statusType The statusType
     */
    @JsonProperty("statusType")
    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    /**
     * @return The prodList
     */
    @JsonProperty("prodList")
    public List<ProductJsonModel> getProdList() {
        return prodList;
    }

    /**
     * @param prodList The prodList
     */
    @JsonProperty("prodList")
    public void setProdList(List<ProductJsonModel> prodList) {
        this.prodList = prodList;
    }

    /**
     * @return The actualDelivery
     */
    @JsonProperty("actualDelivery")
    public String getActualDelivery() {
        return actualDelivery;
    }

    /**
     * @param actualDelivery The actualDelivery
     */
    @JsonProperty("actualDelivery")
    public void setActualDelivery(String actualDelivery) {
        this.actualDelivery = actualDelivery;
    }

    /**
     * @return The estimatedDelivery
     */
    @JsonProperty("estimatedDelivery")
    public String getEstimatedDelivery() {
        return estimatedDelivery;
    }

    /**
     * @param estimatedDelivery The estimatedDelivery
     */
    @JsonProperty("estimatedDelivery")
    public void setEstimatedDelivery(String estimatedDelivery) {
        this.estimatedDelivery = estimatedDelivery;
    }

    /**
     * @return The orderExt
     */
    @JsonProperty("orderExt")
    public Integer getOrderExt() {
        return orderExt;
    }

    /**
     * @param orderExt The orderExt
     */
    @JsonProperty("orderExt")
    public void setOrderExt(Integer orderExt) {
        this.orderExt = orderExt;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so changes made through it alter the next write.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // For input {"status":"x","extra":1}, status goes to its field and extra=1 lands here. It
        // is written back later as a top-level key. A repeated name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
