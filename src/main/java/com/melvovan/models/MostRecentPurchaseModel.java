/*
 * Records one purchase from JSON: a pid, an order number, the purchase date in two string forms,
 * and whether a review exists. Jackson binds each field through its annotated accessors and keeps
 * unlisted keys in additionalProperties, and null fields are left out when serialized. The
 * purchaseDateFormatted field and its accessors sit at the end of the class, and
 * @JsonPropertyOrder also places that key last, after hasReview.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "pid", "orderNumber", "purchaseDate", "hasReview", "purchaseDateFormatted" })
public class MostRecentPurchaseModel {

    @JsonProperty("pid")
    private String pid;
    @JsonProperty("orderNumber")
    private String orderNumber;
    // Kept as the string received; nothing here parses it or derives purchaseDateFormatted from
    // it.
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // A boxed Boolean with three states: true, false, or null when the key is absent, so unboxing
    // it directly can throw a NullPointerException.
    @JsonProperty("hasReview")
    private Boolean hasReview;
    // Shared by the any-getter and any-setter below, and starts empty for each instance.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The pid
     */
    @JsonProperty("pid")
    public String getPid() {
        return pid;
    }

    /**
     * @param pid The pid
     */
    @JsonProperty("pid")
    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * @return The orderNumber
     */
    @JsonProperty("orderNumber")
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * @param orderNumber The orderNumber
     */
    @JsonProperty("orderNumber")
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * @return The purchaseDate
     */
    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * @param purchaseDate The purchaseDate
     */
    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    /**
     * @return The hasReview
     */
    @JsonProperty("hasReview")
    public Boolean getHasReview() {
        return hasReview;
    }

    /**
     * @param hasReview The hasReview
     */
    @JsonProperty("hasReview")
    public void setHasReview(Boolean hasReview) {
        this.hasReview = hasReview;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Filled only from JSON or from its setter. It is independent of purchaseDate, so setting one
    // does not update the other.
    @JsonProperty("purchaseDateFormatted")
    private String purchaseDateFormatted;

    @JsonProperty("purchaseDateFormatted")
    public String getPurchaseDateFormatted() {
        return purchaseDateFormatted;
    }

    @JsonProperty("purchaseDateFormatted")
    public void setPurchaseDateFormatted(String purchaseDateFormatted) {
        this.purchaseDateFormatted = purchaseDateFormatted;
    }
}
