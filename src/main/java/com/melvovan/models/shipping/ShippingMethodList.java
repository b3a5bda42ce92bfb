/*
 * Top-level JSON envelope for a shipping-method reply. The object under "smList" becomes a
 * ShippingMethodListModel, errCode and errMsg carry an error status, and any other key lands in
 * the additional-properties map. On serialization the any-getter writes those extra keys back out
 * as top-level keys next to the named ones.
 */
package com.melvovan.models.shipping;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields, such as an absent errCode, are left out when this object is written to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "smList",
        "errCode",
        "errMsg",
})
public class ShippingMethodList {

    @JsonProperty("smList")
    private ShippingMethodListModel shippingMethodListModel;
    @JsonProperty("errCode")
    private Integer errCode;
    @JsonProperty("errMsg")
    private String errMsg;
    // Both any-methods share this one map; getAdditionalProperties returns the map itself, so
    // changes made through it show up here.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("smList")
    public ShippingMethodListModel getShippingMethodListModel() {
        return shippingMethodListModel;
    }

    @JsonProperty("smList")
    public void setShippingMethodListModel(ShippingMethodListModel shippingMethodListModel) {
        this.shippingMethodListModel = shippingMethodListModel;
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

    // Jackson calls this once per unrecognised key; a repeated key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
