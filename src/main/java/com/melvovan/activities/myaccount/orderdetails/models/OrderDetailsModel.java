/*
 * Wraps a response that carries an OrderDetails under the key "od", alongside an errCode and
 * errMsg, and reads and writes it with Jackson. Keys it does not declare are kept in a map and
 * written back.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "od",
        "errCode",
        "errMsg"
})
public class OrderDetailsModel {

    // The short JSON key "od" maps to this field; the whole OrderDetails tree is read from that
    // nested object.
    @JsonProperty("od")
    private OrderDetails orderDetails;
    @JsonProperty("errCode")
    private int errCode;
    @JsonProperty("errMsg")
    private String errMsg;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The orderDetails
     */
    @JsonProperty("od")
    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * @param orderDetails The orderDetails
     */
    @JsonProperty("od")
    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * @return The errCode
     */
    @JsonProperty("errCode")
    public int getErrCode() {
        return errCode;
    }

    /**
     * @param errCode The errCode
     */
    @JsonProperty("errCode")
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    /**
     * @return The errMsg
     */
    @JsonProperty("errMsg")
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * @param errMsg The errMsg
     */
    @JsonProperty("errMsg")
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map; its entries are written as top-level keys beside od, errCode and
        // errMsg.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later unknown key with the same name overwrites the earlier value in the map.
        this.additionalProperties.put(name, value);
    }

}
