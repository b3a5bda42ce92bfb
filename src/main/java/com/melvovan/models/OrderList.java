/*
 * Maps one order entry from JSON using Jackson annotations: an "on" string, a list of
 * ProductJsonModel products and a list of RmaInfo records under the capitalized key "RmaInfo".
 * Null properties are left out when writing, and unrecognized fields go into a map that is written
 * back out.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "on",
        "prodList",
        "RmaInfo"
})
public class OrderList {

    @JsonProperty("on")
    private String on;
    @JsonProperty("prodList")
    private List<ProductJsonModel> prodList = null;
    // The JSON key is "RmaInfo" with a capital R, while the field is rmaInfo; the annotations keep
    // the two linked.
    @JsonProperty("RmaInfo")
    private List<RmaInfo> rmaInfo = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Receives every JSON field not bound above; a repeated name keeps the last value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("on")
    public String getOn() {
        return on;
    }

    @JsonProperty("on")
    public void setOn(String on) {
        this.on = on;
    }

    @JsonProperty("prodList")
    public List<ProductJsonModel> getProdList() {
        return prodList;
    }

    @JsonProperty("prodList")
    public void setProdList(List<ProductJsonModel> prodList) {
        this.prodList = prodList;
    }

    @JsonProperty("RmaInfo")
    public List<RmaInfo> getRmaInfo() {
        return rmaInfo;
    }

    @JsonProperty("RmaInfo")
    public void setRmaInfo(List<RmaInfo> rmaInfo) {
        this.rmaInfo = rmaInfo;
    }

}
