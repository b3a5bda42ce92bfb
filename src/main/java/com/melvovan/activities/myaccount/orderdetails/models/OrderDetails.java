/*
 * Holds one order's details as a Jackson-bound object, read from and written back to JSON;
 * OrderDetailsModel carries it under its "od" key. Each key is tied to a field by the
 * @JsonProperty name on the field and its accessors. Nested objects are bound to their own types:
 * OrderCart, ShipAddress, ShippingMethodModel, PaymMethod, ExternalPaymentFormData, RmaInfo and
 * OrderCancelReasonDescriptions. Keys the class does not declare are caught by
 * setAdditionalProperty into a map and written back by getAdditionalProperties, so reading and
 * then writing keeps them. On output, null fields are dropped and the listed keys come first in
 * the given order.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.shipping.ShippingMethodModel;
import com.mobile.app.business.myaccount.orderdetails.model.PaymMethod;
import com.mobile.app.business.myaccount.orderdetails.model.ShipAddress;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL drops every field whose value is null when writing, so an unset flag or list is absent
 * from the output rather than written as null. The order list names 27 keys, which come first.
 * canModifyCreditCard and modifyCreditCardUrl are not in the list, so they are written after them.
 * Example: with only orderCart and canModifyCreditCard set, the output is
 * {"orderCart":{...},"canModifyCreditCard":true}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "orderCart",
        "shipAddr",
        "billAddr",
        "shipMethodList",
        "paymMethod",
        "on",
        "status",
        "statusType",
        "estimatedDelivery",
        "canModifAddr",
        "canModifMethod",
        "canModifItems",
        "canCancel",
        "showExternalPanel",
        "showAliPayPanel",
        "externalPaymentName",
        "externalPaymentURL",
        "isExternalPaymentPost",
        "externalPaymentBaseURL",
        "externalPaymentFormData",
        "WeChatPrepayId",
        "originalOrderNb",
        "RmaInfo",
        "canCreateRMA",
        "canCreateWholeOrderRMA",
        "dateCreated",
        "orderCancelReasonDescriptions"
})
public class OrderDetails {

    // Nested object bound to OrderCart; it is null when the key is missing, and is then left out
    // on writing.
    @JsonProperty("orderCart")
    private OrderCart orderCart;
    @JsonProperty("shipAddr")
    private ShipAddress shipAddr;
    // The billing address uses the same ShipAddress type as shipAddr, so both are read with the
    // same nested keys.
    @JsonProperty("billAddr")
    private ShipAddress billAddr;
    // The explicit null matches the default. A response without this key leaves the list null, not
    // empty, so code that iterates it must handle null.
    @JsonProperty("shipMethodList")
    private List<ShippingMethodModel> shipMethodList = null;
    @JsonProperty("paymMethod")
    private PaymMethod paymMethod;
    @JsonProperty("on")
    private String on;
    @JsonProperty("status")
    private String status;
    // status is text and statusType an Integer; they are stored independently, and nothing in this
    // class checks that they agree.
    @JsonProperty("statusType")
    private Integer statusType;
    // Read as a JSON array of strings. PackList declares the same key as a single String, so the
    // two classes expect different shapes under one name.
    @JsonProperty("estimatedDelivery")
    private List<String> estimatedDelivery = null;
    // This and the following can... flags are Boolean wrappers, so a missing key gives null rather
    // than false, and unboxing a null throws NullPointerException.
    @JsonProperty("canModifAddr")
    private Boolean canModifAddr;
    @JsonProperty("canModifMethod")
    private Boolean canModifMethod;
    @JsonProperty("canModifItems")
    private Boolean canModifItems;
    @JsonProperty("canCancel")
    private Boolean canCancel;
    // showExternalPanel and showAliPayPanel are separate flags; nothing here makes them exclusive,
    // so both can be true or both null.
    @JsonProperty("showExternalPanel")
    private Boolean showExternalPanel;
    @JsonProperty("showAliPayPanel")
    private Boolean showAliPayPanel;
    // The external-payment strings are stored exactly as received. No code in this class joins
    // externalPaymentBaseURL with externalPaymentURL or builds a request from them.
    @JsonProperty("externalPaymentName")
    private String externalPaymentName;
    @JsonProperty("externalPaymentURL")
    private String externalPaymentURL;
    // The field name begins with "is", but the annotation fixes the JSON key as
    // isExternalPaymentPost, matching getIsExternalPaymentPost and setIsExternalPaymentPost.
    @JsonProperty("isExternalPaymentPost")
    private Boolean isExternalPaymentPost;
    @JsonProperty("externalPaymentBaseURL")
    private String externalPaymentBaseURL;
    @JsonProperty("externalPaymentFormData")
    private ExternalPaymentFormData externalPaymentFormData;
    // The JSON key starts with a capital W while the field starts in lower case. The annotation
    // ties the two; without it, Jackson would look for "weChatPrepayId".
    @JsonProperty("WeChatPrepayId")
    private String weChatPrepayId;
    @JsonProperty("originalOrderNb")
    private String originalOrderNb;
    // Mapped from the capitalised key "RmaInfo". It stays null, not empty, when the key is absent.
    @JsonProperty("RmaInfo")
    private List<RmaInfo> rmaInfo = null;
    @JsonProperty("canCreateRMA")
    private Boolean canCreateRMA;
    @JsonProperty("canCreateWholeOrderRMA")
    private Boolean canCreateWholeOrderRMA;
    // Kept as text; no date parsing happens here, so its format is whatever the JSON carried.
    @JsonProperty("dateCreated")
    private String dateCreated;
    // Receives every key that no declared property matches. @JsonIgnore stops Jackson from also
    // writing the map itself as a nested "additionalProperties" key.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The orderCart
     */
    @JsonProperty("orderCart")
    public OrderCart getOrderCart() {
        return orderCart;
    }

    /**
     * @param orderCart The orderCart
     */
    @JsonProperty("orderCart")
    public void setOrderCart(OrderCart orderCart) {
        this.orderCart = orderCart;
    }

    /**
     * @return The shipAddr
     */
    @JsonProperty("shipAddr")
    public ShipAddress getShipAddr() {
        return shipAddr;
    }

    /**
     * @param shipAddr The shipAddr
     */
    @JsonProperty("shipAddr")
    public void setShipAddr(ShipAddress shipAddr) {
        this.shipAddr = shipAddr;
    }

    /**
     * @return The billAddr
     */
    @JsonProperty("billAddr")
    public ShipAddress getBillAddr() {
        return billAddr;
    }

    /**
     * @param billAddr The billAddr
     */
    @JsonProperty("billAddr")
    public void setBillAddr(ShipAddress billAddr) {
        this.billAddr = billAddr;
    }

    /**
     * @return The shipMethodList
     */
    @JsonProperty("shipMethodList")
    public List<ShippingMethodModel> getShipMethodList() {
        return shipMethodList;
    }

    /**
     * @param shipMethodList The shipMethodList
     */
    @JsonProperty("shipMethodList")
    public void setShipMethodList(List<ShippingMethodModel> shipMethodList) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through this object.
        this.shipMethodList = shipMethodList;
    }

    /**
     * @return The paymMethod
     */
    @JsonProperty("paymMethod")
    public PaymMethod getPaymMethod() {
        return paymMethod;
    }

    /**
     * @param paymMethod The paymMethod
     */
    @JsonProperty("paymMethod")
    public void setPaymMethod(PaymMethod paymMethod) {
        this.paymMethod = paymMethod;
    }

    /**
     * @return The on
     */
    @JsonProperty("on")
    public String getOn() {
        return on;
    }

    /**
     * @param on The on
     */
    @JsonProperty("on")
    public void setOn(String on) {
        this.on = on;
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
     * @return The estimatedDelivery
     */
    @JsonProperty("estimatedDelivery")
    public List<String> getEstimatedDelivery() {
        return estimatedDelivery;
    }

    /**
     * @param estimatedDelivery The estimatedDelivery
     */
    @JsonProperty("estimatedDelivery")
    public void setEstimatedDelivery(List<String> estimatedDelivery) {
        // Stores the reference as given, like setShipMethodList.
        this.estimatedDelivery = estimatedDelivery;
    }

    /**
     * @return The canModifAddr
     */
    @JsonProperty("canModifAddr")
    public Boolean getCanModifAddr() {
        return canModifAddr;
    }

    /**
     * @param canModifAddr The canModifAddr
     */
    @JsonProperty("canModifAddr")
    public void setCanModifAddr(Boolean canModifAddr) {
        this.canModifAddr = canModifAddr;
    }

    /**
     * @return The canModifMethod
     */
    @JsonProperty("canModifMethod")
    public Boolean getCanModifMethod() {
        return canModifMethod;
    }

    /**
     * @param canModifMethod The canModifMethod
     */
    @JsonProperty("canModifMethod")
    public void setCanModifMethod(Boolean canModifMethod) {
        this.canModifMethod = canModifMethod;
    }

    /**
     * @return The canModifItems
     */
    @JsonProperty("canModifItems")
    public Boolean getCanModifItems() {
        return canModifItems;
    }

    /**
     * @param canModifItems The canModifItems
     */
    @JsonProperty("canModifItems")
    public void setCanModifItems(Boolean canModifItems) {
        this.canModifItems = canModifItems;
    }

    /**
     * @return The canCancel
     */
    @JsonProperty("canCancel")
    public Boolean getCanCancel() {
        return canCancel;
    }

    /**
     * @param canCancel The canCancel
     */
    @JsonProperty("canCancel")
    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    /**
     * @return The showExternalPanel
     */
    @JsonProperty("showExternalPanel")
    public Boolean getShowExternalPanel() {
        return showExternalPanel;
    }

    /**
     * @param showExternalPanel The showExternalPanel
     */
    @JsonProperty("showExternalPanel")
    public void setShowExternalPanel(Boolean showExternalPanel) {
        this.showExternalPanel = showExternalPanel;
    }

    /**
     * @return The showAliPayPanel
     */
    @JsonProperty("showAliPayPanel")
    public Boolean getShowAliPayPanel() {
        return showAliPayPanel;
    }

    /**
     * @param showAliPayPanel The showAliPayPanel
     */
    @JsonProperty("showAliPayPanel")
    public void setShowAliPayPanel(Boolean showAliPayPanel) {
        this.showAliPayPanel = showAliPayPanel;
    }

    /**
     * @return The externalPaymentName
     */
    @JsonProperty("externalPaymentName")
    public String getExternalPaymentName() {
        return externalPaymentName;
    }

    /**
     * @param externalPaymentName The externalPaymentName
     */
    @JsonProperty("externalPaymentName")
    public void setExternalPaymentName(String externalPaymentName) {
        this.externalPaymentName = externalPaymentName;
    }

    /**
     * @return The externalPaymentURL
     */
    @JsonProperty("externalPaymentURL")
    public String getExternalPaymentURL() {
        return externalPaymentURL;
    }

    /**
     * @param externalPaymentURL The externalPaymentURL
     */
    @JsonProperty("externalPaymentURL")
    public void setExternalPaymentURL(String externalPaymentURL) {
        this.externalPaymentURL = externalPaymentURL;
    }

    /**
     * @return The isExternalPaymentPost
     */
    @JsonProperty("isExternalPaymentPost")
    public Boolean getIsExternalPaymentPost() {
        return isExternalPaymentPost;
    }

    /**
     * @param isExternalPaymentPost The isExternalPaymentPost
     */
    @JsonProperty("isExternalPaymentPost")
    public void setIsExternalPaymentPost(Boolean isExternalPaymentPost) {
        this.isExternalPaymentPost = isExternalPaymentPost;
    }

    /**
     * @return The externalPaymentBaseURL
     */
    @JsonProperty("externalPaymentBaseURL")
    public String getExternalPaymentBaseURL() {
        return externalPaymentBaseURL;
    }

    /**
     * @param externalPaymentBaseURL The externalPaymentBaseURL
     */
    @JsonProperty("externalPaymentBaseURL")
    public void setExternalPaymentBaseURL(String externalPaymentBaseURL) {
        this.externalPaymentBaseURL = externalPaymentBaseURL;
    }

    /**
     * @return The externalPaymentFormData
     */
    @JsonProperty("externalPaymentFormData")
    public ExternalPaymentFormData getExternalPaymentFormData() {
        return externalPaymentFormData;
    }

    /**
     * @param externalPaymentFormData The externalPaymentFormData
     */
    @JsonProperty("externalPaymentFormData")
    public void setExternalPaymentFormData(ExternalPaymentFormData externalPaymentFormData) {
        this.externalPaymentFormData = externalPaymentFormData;
    }

    /**
     * @return The weChatPrepayId
     */
    @JsonProperty("WeChatPrepayId")
    public String getWeChatPrepayId() {
        return weChatPrepayId;
    }

    /**
     * @param weChatPrepayId The WeChatPrepayId
     */
    @JsonProperty("WeChatPrepayId")
    public void setWeChatPrepayId(String weChatPrepayId) {
        this.weChatPrepayId = weChatPrepayId;
    }

    /**
     * @return The originalOrderNb
     */
    @JsonProperty("originalOrderNb")
    public String getOriginalOrderNb() {
        return originalOrderNb;
    }

    /**
     * @param originalOrderNb The originalOrderNb
     */
    @JsonProperty("originalOrderNb")
    public void setOriginalOrderNb(String originalOrderNb) {
        this.originalOrderNb = originalOrderNb;
    }

    /**
     * @return The rmaInfo
     */
    @JsonProperty("RmaInfo")
    public List<RmaInfo> getRmaInfo() {
        return rmaInfo;
    }

    /**
     * @param rmaInfo The RmaInfo
     */
    @JsonProperty("RmaInfo")
    public void setRmaInfo(List<RmaInfo> rmaInfo) {
        // Stores the reference as given, like the other list setters.
        this.rmaInfo = rmaInfo;
    }

    /**
     * @return The canCreateRMA
     */
    @JsonProperty("canCreateRMA")
    public Boolean getCanCreateRMA() {
        return canCreateRMA;
    }

    /**
     * @param canCreateRMA The canCreateRMA
     */
    @JsonProperty("canCreateRMA")
    public void setCanCreateRMA(Boolean canCreateRMA) {
        this.canCreateRMA = canCreateRMA;
    }

    /**
     * @return The canCreateWholeOrderRMA
     */
    @JsonProperty("canCreateWholeOrderRMA")
    public Boolean getCanCreateWholeOrderRMA() {
        return canCreateWholeOrderRMA;
    }

    /**
     * @param canCreateWholeOrderRMA The canCreateWholeOrderRMA
     */
    @JsonProperty("canCreateWholeOrderRMA")
    public void setCanCreateWholeOrderRMA(Boolean canCreateWholeOrderRMA) {
        this.canCreateWholeOrderRMA = canCreateWholeOrderRMA;
    }

    /**
     * @return The dateCreated
     */
    @JsonProperty("dateCreated")
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * @param dateCreated The dateCreated
     */
    @JsonProperty("dateCreated")
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so edits through the result change what this object
        // writes. Each entry is written as a top-level key of this object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this while reading for each key that matches no declared property. A later
        // value under the same name replaces the earlier one: putting x=1 and then x=2 leaves x=2.
        this.additionalProperties.put(name, value);
    }

    // Declared after the accessors and absent from @JsonPropertyOrder. The field annotation binds
    // the key, and Jackson joins it with getCanModifyCreditCard and setCanModifyCreditCard by the
    // shared name.
    @JsonProperty("canModifyCreditCard")
    private Boolean canModifyCreditCard;

    public Boolean getCanModifyCreditCard() {
        return canModifyCreditCard;
    }

    public void setCanModifyCreditCard(Boolean canModifyCreditCard) {
        this.canModifyCreditCard = canModifyCreditCard;
    }

    // Bound the same way as canModifyCreditCard: field annotation only, and written after every
    // listed key.
    @JsonProperty("modifyCreditCardUrl")
    private String modifyCreditCardUrl;

    public String getModifyCreditCardUrl() {
        return modifyCreditCardUrl;
    }

    public void setModifyCreditCardUrl(String modifyCreditCardUrl) {
        this.modifyCreditCardUrl = modifyCreditCardUrl;
    }

    // Named last in @JsonPropertyOrder, so it is written after dateCreated and before the two
    // unlisted credit-card keys.
    @JsonProperty("orderCancelReasonDescriptions")
    private OrderCancelReasonDescriptions orderCancelReasonDescriptions;

    public OrderCancelReasonDescriptions getOrderCancelReasonDescriptions() {
        return orderCancelReasonDescriptions;
    }

    public void setOrderCancelReasonDescriptions(OrderCancelReasonDescriptions orderCancelReasonDescriptions) {
        this.orderCancelReasonDescriptions = orderCancelReasonDescriptions;
    }
}
