/*
 * Carries an order's cart summary as read from JSON: the pack list, discount messages and prices,
 * totals, tax and duty details, and currency data. Most money and quantity values are kept as
 * Strings, so their text arrives and leaves unchanged, with no parsing or arithmetic here. amount,
 * serviceID, orderTotalInUSD and the two flags use boxed types, so a missing key stays null rather
 * than becoming zero or false. Jackson fills the fields through the annotated accessors and
 * collects undeclared keys in a side map. Because of NON_NULL, it writes back only the fields that
 * hold a value.
 */
package com.melvovan.activities.myaccount.orderdetails.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.OtherCurrencyModel;
import com.mobile.app.business.myaccount.orderdetails.model.DiscountMsgPriceLst;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order list covers the keys written first; appliedLoyaltyCredit, salesTaxLabel and showTax
 * are not listed, so Jackson writes them after the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "amount",
        "currencyCode",
        "packList",
        "discountMsgLst",
        "discountMsgPriceLst",
        "discount",
        "discountPct",
        "totalWeightLbs",
        "prodQty",
        "subTotal",
        "savings",
        "serviceID",
        "shippingCost",
        "tax",
        "totalCancelled",
        "referalCode",
        "rewards",
        "hasCoupon",
        "orderTotal",
        "orderTotalInUSD",
        "otherCurrency",
        "specialNote",
        "basketErrLst",
        "basketUrl",
        "dutyTaxFees",
        "dutyTaxFeesLbl",
        "dutyTaxFeesUrl"
})
public class OrderCart {

    // Unlike the String totals below, this is a Float, so its JSON value must be a number or
    // numeric text; anything else makes Jackson fail the read of the whole object.
    @JsonProperty("amount")
    private Float amount = null;
    @JsonProperty("currencyCode")
    private String currencyCode = null;
    // Starts null, so under NON_NULL the key is left out of the output until a list is set;
    // callers must tell null apart from an empty list.
    @JsonProperty("packList")
    private List<PackList> packList = null;
    @JsonProperty("discountMsgLst")
    private List<String> discountMsgLst = null;
    // The element type comes from a different package tree than the other models here, so a change
    // to that class changes how these entries bind.
    @JsonProperty("discountMsgPriceLst")
    private List<DiscountMsgPriceLst> discountMsgPriceLst = null;
    // This field and the money, weight and quantity fields after it are Strings, so a value like
    // "5.00" keeps its exact text, and any math needs parsing by the caller.
    @JsonProperty("discount")
    private String discount;
    @JsonProperty("discountPct")
    private String discountPct;
    @JsonProperty("totalWeightLbs")
    private String totalWeightLbs;
    @JsonProperty("prodQty")
    private String prodQty;
    @JsonProperty("subTotal")
    private String subTotal;
    @JsonProperty("savings")
    private String savings;
    // As a boxed Integer, an absent key leaves null here, so unboxing into an int without a check
    // throws NullPointerException.
    @JsonProperty("serviceID")
    private Integer serviceID;
    @JsonProperty("shippingCost")
    private String shippingCost;
    @JsonProperty("tax")
    private String tax;
    @JsonProperty("totalCancelled")
    private String totalCancelled;
    @JsonProperty("referalCode")
    private String referalCode;
    @JsonProperty("rewards")
    private String rewards;
    // The field annotation alone binds this key; the getter and setter carry none, and Jackson
    // joins them to the field by the matching property name.
    @JsonProperty("appliedLoyaltyCredit")
    private String appliedLoyaltyCredit;
    // A Boolean has three states: true, false, and null when the key was missing, which NON_NULL
    // then drops from the output.
    @JsonProperty("hasCoupon")
    private Boolean hasCoupon;
    @JsonProperty("orderTotal")
    private String orderTotal;
    // A whole-number value binds here independently of the orderTotal text above, and nothing in
    // this class checks the two against each other.
    @JsonProperty("orderTotalInUSD")
    private Integer orderTotalInUSD;
    // Bound by Jackson as a nested object using OtherCurrencyModel's own mapping.
    @JsonProperty("otherCurrency")
    private OtherCurrencyModel otherCurrency;
    @JsonProperty("specialNote")
    private String specialNote;
    @JsonProperty("basketErrLst")
    private List<String> basketErrLst = null;
    @JsonProperty("basketUrl")
    private String basketUrl;
    @JsonProperty("dutyTaxFees")
    private String dutyTaxFees;
    @JsonProperty("dutyTaxFeesLbl")
    private String dutyTaxFeesLbl;
    @JsonProperty("dutyTaxFeesUrl")
    private String dutyTaxFeesUrl;

    // As with appliedLoyaltyCredit, the JSON name comes only from this field annotation, and the
    // accessors below are unannotated.
    @JsonProperty("salesTaxLabel")
    private String salesTaxLabel;

    @JsonProperty("showTax")
    private Boolean showTax;

    // Holds the keys this class does not declare, keyed by their JSON names; @JsonIgnore keeps the
    // map from appearing as its own property.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("amount")
    public Float getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(Float amount) {
        this.amount = amount;
    }

    @JsonProperty("currencyCode")
    public String getCurrencyCode() {
        return currencyCode;
    }

    @JsonProperty("currencyCode")
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @JsonProperty("packList")
    public List<PackList> getPackList() {
        return packList;
    }

    @JsonProperty("packList")
    public void setPackList(List<PackList> packList) {
        this.packList = packList;
    }

    @JsonProperty("discountMsgLst")
    public List<String> getDiscountMsgLst() {
        return discountMsgLst;
    }

    @JsonProperty("discountMsgLst")
    public void setDiscountMsgLst(List<String> discountMsgLst) {
        this.discountMsgLst = discountMsgLst;
    }

    @JsonProperty("discountMsgPriceLst")
    public List<DiscountMsgPriceLst> getDiscountMsgPriceLst() {
        return discountMsgPriceLst;
    }

    @JsonProperty("discountMsgPriceLst")
    public void setDiscountMsgPriceLst(List<DiscountMsgPriceLst> discountMsgPriceLst) {
        this.discountMsgPriceLst = discountMsgPriceLst;
    }

    @JsonProperty("discount")
    public String getDiscount() {
        return discount;
    }

    @JsonProperty("discount")
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    @JsonProperty("discountPct")
    public String getDiscountPct() {
        return discountPct;
    }

    @JsonProperty("discountPct")
    public void setDiscountPct(String discountPct) {
        this.discountPct = discountPct;
    }

    @JsonProperty("totalWeightLbs")
    public String getTotalWeightLbs() {
        return totalWeightLbs;
    }

    @JsonProperty("totalWeightLbs")
    public void setTotalWeightLbs(String totalWeightLbs) {
        this.totalWeightLbs = totalWeightLbs;
    }

    @JsonProperty("prodQty")
    public String getProdQty() {
        return prodQty;
    }

    @JsonProperty("prodQty")
    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    @JsonProperty("subTotal")
    public String getSubTotal() {
        return subTotal;
    }

    @JsonProperty("subTotal")
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    @JsonProperty("savings")
    public String getSavings() {
        return savings;
    }

    @JsonProperty("savings")
    public void setSavings(String savings) {
        this.savings = savings;
    }

    @JsonProperty("serviceID")
    public Integer getServiceID() {
        return serviceID;
    }

    @JsonProperty("serviceID")
    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    @JsonProperty("shippingCost")
    public String getShippingCost() {
        return shippingCost;
    }

    @JsonProperty("shippingCost")
    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    @JsonProperty("tax")
    public String getTax() {
        return tax;
    }

    @JsonProperty("tax")
    public void setTax(String tax) {
        this.tax = tax;
    }

    @JsonProperty("totalCancelled")
    public String getTotalCancelled() {
        return totalCancelled;
    }

    @JsonProperty("totalCancelled")
    public void setTotalCancelled(String totalCancelled) {
        this.totalCancelled = totalCancelled;
    }

    @JsonProperty("referalCode")
    public String getReferalCode() {
        return referalCode;
    }

    @JsonProperty("referalCode")
    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    public String getAppliedLoyaltyCredit() {
        return appliedLoyaltyCredit;
    }

    public void setAppliedLoyaltyCredit(String appliedLoyaltyCredit) {
        this.appliedLoyaltyCredit = appliedLoyaltyCredit;
    }

    @JsonProperty("rewards")
    public String getRewards() {
        return rewards;
    }

    @JsonProperty("rewards")
    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    @JsonProperty("hasCoupon")
    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    @JsonProperty("hasCoupon")
    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @JsonProperty("orderTotal")
    public String getOrderTotal() {
        return orderTotal;
    }

    @JsonProperty("orderTotal")
    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    @JsonProperty("orderTotalInUSD")
    public Integer getOrderTotalInUSD() {
        return orderTotalInUSD;
    }

    @JsonProperty("orderTotalInUSD")
    public void setOrderTotalInUSD(Integer orderTotalInUSD) {
        this.orderTotalInUSD = orderTotalInUSD;
    }

    @JsonProperty("otherCurrency")
    public OtherCurrencyModel getOtherCurrency() {
        return otherCurrency;
    }

    @JsonProperty("otherCurrency")
    public void setOtherCurrency(OtherCurrencyModel otherCurrency) {
        this.otherCurrency = otherCurrency;
    }

    @JsonProperty("specialNote")
    public String getSpecialNote() {
        return specialNote;
    }

    @JsonProperty("specialNote")
    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }

    @JsonProperty("basketErrLst")
    public List<String> getBasketErrLst() {
        return basketErrLst;
    }

    @JsonProperty("basketErrLst")
    public void setBasketErrLst(List<String> basketErrLst) {
        this.basketErrLst = basketErrLst;
    }

    @JsonProperty("basketUrl")
    public String getBasketUrl() {
        return basketUrl;
    }

    @JsonProperty("basketUrl")
    public void setBasketUrl(String basketUrl) {
        this.basketUrl = basketUrl;
    }

    @JsonProperty("dutyTaxFees")
    public String getDutyTaxFees() {
        return dutyTaxFees;
    }

    @JsonProperty("dutyTaxFees")
    public void setDutyTaxFees(String dutyTaxFees) {
        this.dutyTaxFees = dutyTaxFees;
    }

    @JsonProperty("dutyTaxFeesLbl")
    public String getDutyTaxFeesLbl() {
        return dutyTaxFeesLbl;
    }

    @JsonProperty("dutyTaxFeesLbl")
    public void setDutyTaxFeesLbl(String dutyTaxFeesLbl) {
        this.dutyTaxFeesLbl = dutyTaxFeesLbl;
    }

    @JsonProperty("dutyTaxFeesUrl")
    public String getDutyTaxFeesUrl() {
        // The matching setter sits further down, after the showTax accessors; Jackson pairs
        // accessors by name, not by their position in the file.
        return dutyTaxFeesUrl;
    }


    public String getSalesTaxLabel() {
        return salesTaxLabel;
    }

    public void setSalesTaxLabel(String salesTaxLabel) {
        this.salesTaxLabel = salesTaxLabel;
    }

    @JsonProperty("showTax")
    public Boolean getShowTax() {
        return showTax;
    }

    @JsonProperty("showTax")
    public void setShowTax(Boolean showTax) {
        this.showTax = showTax;
    }

    // Pairs with the getDutyTaxFeesUrl getter above; where it sits in the file has no effect on
    // binding.
    @JsonProperty("dutyTaxFeesUrl")
    public void setDutyTaxFeesUrl(String dutyTaxFeesUrl) {
        this.dutyTaxFeesUrl = dutyTaxFeesUrl;
    }

    // Returns the live map, so entries that code adds here are written out as top-level keys next
    // to the declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Invoked once per undeclared key during reading; a key seen twice keeps the last value.
    // Because the map is a HashMap, these extra keys are not written back in their input order.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
