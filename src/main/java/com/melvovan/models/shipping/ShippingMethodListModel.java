/*
 * Describes a set of shipping choices as read from JSON: the weight in pounds and the current
 * service ID as strings, the list of ShippingMethodModel entries, and the error fields
 * shippingError, errCode and errMsg. Jackson sets each field through the annotated setters and
 * collects any other key in the additional-properties map. Nothing here checks or converts the
 * values.
 */
package com.melvovan.models.shipping;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The property order fixes the key order on output, and null fields are dropped rather than
 * written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "shipWeightLbs",
        "currServiceID",
        "shipMethodList",
        "shippingError",
        "errCode",
        "errMsg",
})
public class ShippingMethodListModel {


    // Kept as text, so any arithmetic on the weight needs parsing first.
    @JsonProperty("shipWeightLbs")
    private String shipWeightLbs;
    @JsonProperty("currServiceID")
    private String currServiceID;
    // Stays null when the JSON has no shipMethodList key, so callers need a null check before
    // iterating; an empty JSON array gives an empty list instead.
    @JsonProperty("shipMethodList")
    private ArrayList<ShippingMethodModel> shipMethodList = null;
    @JsonProperty("shippingError")
    private String shippingError;
    @JsonProperty("errCode")
    private Integer errCode;
    @JsonProperty("errMsg")
    private String errMsg;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("shipWeightLbs")
    public String getShipWeightLbs() {
        return shipWeightLbs;
    }

    @JsonProperty("shipWeightLbs")
    public void setShipWeightLbs(String shipWeightLbs) {
        this.shipWeightLbs = shipWeightLbs;
    }

    @JsonProperty("currServiceID")
    public String getCurrServiceID() {
        return currServiceID;
    }

    @JsonProperty("currServiceID")
    public void setCurrServiceID(String currServiceID) {
        this.currServiceID = currServiceID;
    }

    // Returns the stored list itself, so a caller's edits change this model.
    @JsonProperty("shipMethodList")
    public ArrayList<ShippingMethodModel> getShipMethodList() {
        return shipMethodList;
    }

    @JsonProperty("shipMethodList")
    public void setShipMethodList(ArrayList<ShippingMethodModel> shipMethodList) {
        this.shipMethodList = shipMethodList;
    }

    @JsonProperty("shippingError")
    public String getShippingError() {
        return shippingError;
    }

    @JsonProperty("shippingError")
    public void setShippingError(String shippingError) {
        this.shippingError = shippingError;
    }

    @JsonProperty("errCode")
    public Integer getErrCode() {
        return errCode;
    }

    @JsonProperty("errCode")
    public void setErrCode(Integer errCode) {
        this.errCode = errCode;
    }

    @JsonProperty("errMsg")
    public String getErrMsg() {
        return errMsg;
    }

    @JsonProperty("errMsg")
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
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
