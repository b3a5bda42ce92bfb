/*
 * Wraps a response holding the list of applied coupons with an error code, an error message and a
 * toast type, all bound by Jackson through the annotated accessors. Keys not declared here are
 * kept in the additional-properties map and written back out on serialization.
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
        "appliedCouponsLst",
        "errCode",
        "errMsg",
        "toastType"
})
public class AppliedCoupons {

    @JsonProperty("appliedCouponsLst")
    private  List<AppliedCouponModel> appliedCouponsLst = null;
    @JsonProperty("errCode")
    private String errCode;
    @JsonProperty("errMsg")
    private String errMsg;
    // A primitive int, so an absent toastType reads as 0, and unlike the nullable fields the
    // NON_NULL rule never drops it from output.
    @JsonProperty("toastType")
    private int toastType;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("appliedCouponsLst")
    public  List<AppliedCouponModel> getAppliedCouponsLst() {
        return appliedCouponsLst;
    }

    @JsonProperty("appliedCouponsLst")
    public void setAppliedCouponsLst( List<AppliedCouponModel> appliedCouponsLst) {
        this.appliedCouponsLst = appliedCouponsLst;
    }

    @JsonProperty("errCode")
    public String getErrCode() {
        return errCode;
    }

    @JsonProperty("errCode")
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    @JsonProperty("toastType")
    public int getToastType() {
        return toastType;
    }

    @JsonProperty("toastType")
    public void setToastType(int toastType) {
        this.toastType = toastType;
    }

    @JsonProperty("errMsg")
    public String getErrMsg() {
        return errMsg;
    }

    @JsonProperty("errMsg")
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    // Jackson writes each map entry as a top-level key next to the declared properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
