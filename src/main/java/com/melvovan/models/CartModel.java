/*
 * Holds a shopping cart received as JSON and passes it between Android components as a Parcelable.
 * Jackson fills the fields by their JSON names through the annotated setters or fields, and keeps
 * any key it does not recognise in additionalProperties. When Jackson writes JSON, null fields are
 * left out. Money, weight and quantity values stay strings exactly as received, so nothing here
 * parses or adds them. writeToParcel and the Parcel constructor must stay in lockstep: each
 * handles the same fields in the same order, with marker bytes that tell a null apart from a
 * value.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.shipping.ShippingDiscountModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL means any field still null, such as a list that was never set, is left out of the JSON
 * this class writes instead of appearing as null. The property order list below only fixes the
 * order of keys on output and has no effect when reading.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "customerId",
        "isCheckoutDisabled",
        "prodList",
        "discountMsgLst",
        "discountMsgPriceLst",
        "discount",
        "totalWeightLbs",
        "prodQty",
        "subTotal",
        "savings",
        "totalCancelled",
        "serviceID",
        "shippingCost",
        "tax",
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
        "dutyTaxFeesUrl",
        "dutyTaxFeesPath",
        "dutyTaxFeesLbl",
        "appliedCouponsLst",
        "shippingDiscount",
        "countryDisplayName",
        "countryGeneralDescription",
        "countryShippingDescription",
        "hideTax",
        "prepaidShippingCost",
        "isDDU", "isDDP",
        "appliedLoyaltyCredit",
        "salesTaxInfo",
        "salesTaxLabel",
        "dutyTaxFeesLabel",
        "dutyTaxFees",
        "orderDisclaimers",
        "showGLPopupMsg"
})
public class CartModel implements Parcelable {

    // Android uses createFromParcel to rebuild a cart that was written with writeToParcel, and
    // newArray when it needs a typed array of carts. The Parcelable contract requires this static
    // CREATOR field for the class to be unparceled at all.
    public static final Parcelable.Creator<CartModel> CREATOR = new Parcelable.Creator<CartModel>() {

        // Delegates to the Parcel constructor, which reads the fields in exactly the order
        // writeToParcel wrote them.
        @Override
        public CartModel createFromParcel(Parcel source) {
            return new CartModel(source);
        }

        // Returns an array of the requested size with every slot null, as the Parcelable contract
        // expects.
        @Override
        public CartModel[] newArray(int size) {
            return new CartModel[size];
        }

    };
    // Collects JSON keys that match no declared property, through setAdditionalProperty.
    // JsonIgnore keeps the map from being written as its own key; the any-getter writes its
    // entries back out as top-level keys instead. The map is not written to the parcel, so a cart
    // rebuilt from a Parcel starts with an empty map.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap();
    // The list fields start null rather than empty, so callers must check for null before
    // iterating. While a list is null, NON_NULL also drops it from the output.
    @JsonProperty("prodList")
    private List<ProductJsonModel> prodList = null;
    @JsonProperty("discountMsgLst")
    private List<String> discountMsgLst = null;
    @JsonProperty("discountMsgPriceLst")
    private List<DiscountMsgPriceModel> discountMsgPriceLst = null;
    @JsonProperty("basketErrLst")
    private List<String> basketErrLst = null;
    @JsonProperty("appliedCouponsLst")
    private List<AppliedCouponModel> appliedCouponsLst = null;
    @JsonProperty("customerId")
    private String customerId;
    @JsonProperty("discount")
    private String discount;
    @JsonProperty("totalWeightLbs")
    private String totalWeightLbs;
    @JsonProperty("prodQty")
    private String prodQty;
    @JsonProperty("subTotal")
    private String subTotal;
    @JsonProperty("appliedLoyaltyCredit")
    private String appliedLoyaltyCredit;
    @JsonProperty("savings")
    private String savings;
    // orderValue is not in the property order list, so Jackson writes it after the listed keys.
    @JsonProperty("orderValue")
    private String orderValue;
    @JsonProperty("totalCancelled")
    private String totalCancelled;
    // serviceID is the only Integer field; every amount elsewhere stays a string.
    @JsonProperty("serviceID")
    private Integer serviceID;
    @JsonProperty("shippingCost")
    private String shippingCost;
    @JsonProperty("tax")
    private String tax;
    @JsonProperty("referalCode")
    private String referalCode;
    @JsonProperty("rewards")
    private String rewards;
    // The Boolean wrappers in this class have three states: true, false and unset (null). The
    // parcel code keeps all three distinct with the bytes 0x01, 0x00 and 0x02.
    @JsonProperty("hasCoupon")
    private Boolean hasCoupon;
    @JsonProperty("orderTotal")
    private String orderTotal;
    @JsonProperty("orderTotalInUSD")
    private String orderTotalInUSD;
    @JsonProperty("otherCurrency")
    private OtherCurrencyModel otherCurrency;
    @JsonProperty("specialNote")
    private String specialNote;
    @JsonProperty("basketUrl")
    private String basketUrl;
    @JsonProperty("dutyTaxFees")
    private String dutyTaxFees;
    @JsonProperty("dutyTaxFeesUrl")
    private String dutyTaxFeesUrl;
    @JsonProperty("dutyTaxFeesPath")
    private String dutyTaxFeesPath;
    @JsonProperty("dutyTaxFeesLabel")
    private String dutyTaxFeesLabel;
    // A nested object; in the parcel it travels through writeValue and readValue rather than as a
    // string.
    @JsonProperty("shippingDiscount")
    private ShippingDiscountModel shippingDiscount;
    @JsonProperty("countryDisplayName")
    private String countryDisplayName;
    @JsonProperty("countryGeneralDescription")
    private String countryGeneralDescription;
    @JsonProperty("countryShippingDescription")
    private String countryShippingDescription;
    @JsonProperty("hideTax")
    private Boolean hideTax;
    @JsonProperty("prepaidShippingCost")
    private String prepaidShippingCost;
    @JsonProperty("isDDU")
    private Boolean isDDU;
    @JsonProperty("IsDDP")
    private Boolean isDDP;
    @JsonProperty("salesTaxInfo")
    private String salesTaxInfo;
    @JsonProperty("salesTaxLabel")
    private String salesTaxLabel;
    // This list is left at Java's default null until Jackson, a setter or the parcel constructor
    // assigns it.
    @JsonProperty("orderDisclaimers")
    private List<OrderDisclaimersItem> orderDisclaimers;
    @JsonProperty("isCheckoutDisabled")
    private Boolean isCheckoutDisabled;
    @JsonProperty("showGLPopupMsg")
    private Boolean showGLPopupMsg;


    // A Parcel carries no field names, only bytes in sequence. Adding, removing or reordering a
    // read here without the matching write in writeToParcel shifts every later value onto the
    // wrong field.
    protected CartModel(Parcel in) {
        prodList = null;
        discountMsgLst = null;
        discountMsgPriceLst = null;
        basketErrLst = null;
        appliedCouponsLst = null;

        // A leading 0x01 means the list was present, and readList then appends the stored elements
        // into the fresh ArrayList, finding element classes with the given class loader. Any other
        // byte leaves the list null, so an empty list and a null list come back as different
        // values.
        if (in.readByte() == 0x01) {
            prodList = new ArrayList<ProductJsonModel>();
            in.readList(prodList, ProductJsonModel.class.getClassLoader());
        } else {
            prodList = null;
        }
        if (in.readByte() == 0x01) {
            discountMsgLst = new ArrayList<String>();
            in.readList(discountMsgLst, String.class.getClassLoader());
        } else {
            discountMsgLst = null;
        }
        if (in.readByte() == 0x01) {
            discountMsgPriceLst = new ArrayList<DiscountMsgPriceModel>();
            in.readList(discountMsgPriceLst, DiscountMsgPriceModel.class.getClassLoader());
        } else {
            discountMsgPriceLst = null;
        }
        // Plain strings need no marker byte, because readString returns null for a string that was
        // written as null.
        customerId = in.readString();
        discount = in.readString();
        totalWeightLbs = in.readString();
        prodQty = in.readString();
        subTotal = in.readString();
        appliedLoyaltyCredit = in.readString();
        savings = in.readString();
        orderValue = in.readString();
        totalCancelled = in.readString();
        // serviceID has its own presence byte. 0x00 means null and no int follows; any other byte
        // means the next value is the int.
        if (in.readByte() == 0x00) {
            serviceID = null;
        } else {
            serviceID = in.readInt();
        }
        shippingCost = in.readString();
        tax = in.readString();
        referalCode = in.readString();
        rewards = in.readString();
        // Decodes a three-state flag: 0x02 gives null, 0x00 gives false and any other byte gives
        // true. For example, a hasCoupon written as false arrives as 0x00 and reads back as false,
        // not null.
        byte hasCouponVal = in.readByte();
        hasCoupon = hasCouponVal == 0x02 ? null : hasCouponVal != 0x00;
        orderTotal = in.readString();
        orderTotalInUSD = in.readString();
        // readValue reads the type tag that writeValue stored ahead of the object, so a null
        // otherCurrency comes back as null without a separate marker byte.
        otherCurrency = (OtherCurrencyModel) in.readValue(OtherCurrencyModel.class.getClassLoader());
        specialNote = in.readString();
        if (in.readByte() == 0x01) {
            basketErrLst = new ArrayList<String>();
            in.readList(basketErrLst, String.class.getClassLoader());
        } else {
            basketErrLst = null;
        }
        basketUrl = in.readString();
        dutyTaxFees = in.readString();
        dutyTaxFeesUrl = in.readString();
        dutyTaxFeesPath = in.readString();
        dutyTaxFeesLabel = in.readString();
        if (in.readByte() == 0x01) {
            appliedCouponsLst = new ArrayList<AppliedCouponModel>();
            in.readList(appliedCouponsLst, AppliedCouponModel.class.getClassLoader());
        } else {
            appliedCouponsLst = null;
        }
        // Uses the same tagged read as otherCurrency, with the class loader of
        // ShippingDiscountModel so that its class can be resolved.
        shippingDiscount = (ShippingDiscountModel) in.readValue(ShippingDiscountModel.class.getClassLoader());
        countryDisplayName = in.readString();
        countryGeneralDescription = in.readString();
        countryShippingDescription = in.readString();
        // hideTax, isDDU and isDDP use the same 0x02-for-null encoding as hasCoupon.
        byte hideTaxVal = in.readByte();
        hideTax = hideTaxVal == 0x02 ? null : hideTaxVal != 0x00;
        prepaidShippingCost = in.readString();
        byte isDDUVal = in.readByte();
        isDDU = isDDUVal == 0x02 ? null : isDDUVal != 0x00;
        byte isDDPVal = in.readByte();
        isDDP = isDDPVal == 0x02 ? null : isDDPVal != 0x00;
        salesTaxInfo = in.readString();
        salesTaxLabel = in.readString();
        // Same presence-byte scheme as the earlier lists. It sits after salesTaxLabel because that
        // is where writeToParcel puts it.
        if (in.readByte() == 0x01) {
            orderDisclaimers = new ArrayList<OrderDisclaimersItem>();
            in.readList(orderDisclaimers, OrderDisclaimersItem.class.getClassLoader());
        } else {
            orderDisclaimers = null;
        }
        // These two flags are the last bytes in the parcel, matching the tail of writeToParcel.
        byte isCheckoutDisabledVal = in.readByte();
        isCheckoutDisabled = isCheckoutDisabledVal == 0x02 ? null : isCheckoutDisabledVal != 0x00;
        byte showGLPopupMsgVal = in.readByte();
        showGLPopupMsg = showGLPopupMsgVal == 0x02 ? null : showGLPopupMsgVal != 0x00;
    }

    // Leaves every field null and the additional-properties map empty. Jackson needs a no-argument
    // constructor to create the object before it fills it in.
    public CartModel() {

    }

    // Returning 0 tells Android that the parcel holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Returns the live map, not a copy, so any entries a caller adds also appear when the cart is
    // next serialised.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each unrecognised key. If a key repeats, the later value
    // overwrites the earlier one, because the map holds one value per key.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // May return null when the flag was never set, so callers that unbox it must check first.
    @JsonProperty("showGLPopupMsg")
    public Boolean getShowGLPopupMsg() {
        return showGLPopupMsg;
    }

    // Takes a primitive boolean, so this setter can never put the field back to null. Only the
    // initial state, or a parcel byte of 0x02, leaves it null.
    @JsonProperty("showGLPopupMsg")
    public void setShowGLPopupMsg(boolean showGLPopupMsg) {
        this.showGLPopupMsg = showGLPopupMsg;
    }

    // Although the name reads like a primitive test, this returns a Boolean wrapper that may be
    // null, and unboxing a null throws a NullPointerException.
    @JsonProperty("isCheckoutDisabled")
    public Boolean isCheckoutDisabled() {
        return isCheckoutDisabled;
    }

    // Like setShowGLPopupMsg, this takes a primitive, so it can only store true or false, never
    // null.
    @JsonProperty("isCheckoutDisabled")
    public void setCheckoutDisabled(boolean checkoutDisabled) {
        isCheckoutDisabled = checkoutDisabled;
    }

    @JsonProperty("customerId")
    public String getCustomerId() {
        return customerId;
    }

    @JsonProperty("customerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    // Returns the stored list itself, so edits made by the caller change this cart's contents and
    // its next serialisation.
    @JsonProperty("prodList")
    public List<ProductJsonModel> getProdList() {
        return prodList;
    }

    // Stores the caller's list by reference, and null is accepted; a null list is then written to
    // the parcel as the single byte 0x00.
    @JsonProperty("prodList")
    public void setProdList(List<ProductJsonModel> prodList) {
        this.prodList = prodList;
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
    public List<DiscountMsgPriceModel> getDiscountMsgPriceLst() {
        return discountMsgPriceLst;
    }

    @JsonProperty("discountMsgPriceLst")
    public void setDiscountMsgPriceLst(List<DiscountMsgPriceModel> discountMsgPriceLst) {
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

    @JsonProperty("orderValue")
    public String getOrderValue() {
        return orderValue;
    }

    @JsonProperty("orderValue")
    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    @JsonProperty("totalCancelled")
    public String getTotalCancelled() {
        return totalCancelled;
    }

    @JsonProperty("totalCancelled")
    public void setTotalCancelled(String totalCancelled) {
        this.totalCancelled = totalCancelled;
    }

    // Returns null when no service was set; the parcel keeps null apart from any int through its
    // presence byte.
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

    @JsonProperty("referalCode")
    public String getReferalCode() {
        return referalCode;
    }

    @JsonProperty("referalCode")
    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    @JsonProperty("rewards")
    public String getRewards() {
        return rewards;
    }

    @JsonProperty("rewards")
    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    // null means the value was never supplied, which is distinct from false in both the JSON
    // output and the parcel.
    @JsonProperty("hasCoupon")
    public Boolean getHasCoupon() {
        return hasCoupon;
    }

    @JsonProperty("hasCoupon")
    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    @JsonProperty("hideTax")
    public Boolean getHideTax() {
        return hideTax;
    }

    @JsonProperty("hideTax")
    public void setHideTax(Boolean hideTax) {
        this.hideTax = hideTax;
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
    public String getOrderTotalInUSD() {
        return orderTotalInUSD;
    }

    @JsonProperty("orderTotalInUSD")
    public void setOrderTotalInUSD(String orderTotalInUSD) {
        this.orderTotalInUSD = orderTotalInUSD;
    }

    @JsonProperty("otherCurrency")
    public OtherCurrencyModel getOtherCurrency() {
        return otherCurrency;
    }

    // Accepts null; NON_NULL then omits the key, and in the parcel writeValue records a null tag.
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

    @JsonProperty("dutyTaxFeesUrl")
    public String getDutyTaxFeesUrl() {
        return dutyTaxFeesUrl;
    }

    @JsonProperty("dutyTaxFeesUrl")
    public void setDutyTaxFeesUrl(String dutyTaxFeesUrl) {
        this.dutyTaxFeesUrl = dutyTaxFeesUrl;
    }

    @JsonProperty("dutyTaxFeesPath")
    public String getDutyTaxFeesPath() {
        return dutyTaxFeesPath;
    }

    @JsonProperty("dutyTaxFeesPath")
    public void setDutyTaxFeesPath(String dutyTaxFeesPath) {
        this.dutyTaxFeesPath = dutyTaxFeesPath;
    }

    @JsonProperty("dutyTaxFeesLbl")
    public String getDutyTaxFeesLabel() {
        return dutyTaxFeesLabel;
    }

    @JsonProperty("dutyTaxFeesLbl")
    public void setDutyTaxFeesLabel(String dutyTaxFeesLabel) {
        this.dutyTaxFeesLabel = dutyTaxFeesLabel;
    }

    @JsonProperty("appliedCouponsLst")
    public List<AppliedCouponModel> getAppliedCouponsLst() {
        return appliedCouponsLst;
    }

    @JsonProperty("appliedCouponsLst")
    public void setAppliedCouponsLst(List<AppliedCouponModel> appliedCouponsLst) {
        this.appliedCouponsLst = appliedCouponsLst;
    }

    @JsonProperty("shippingDiscount")
    public ShippingDiscountModel getShippingDiscount() {
        return shippingDiscount;
    }

    @JsonProperty("shippingDiscount")
    public void setShippingDiscount(ShippingDiscountModel shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    @JsonProperty("countryDisplayName")
    public String getCountryDisplayName() {
        return countryDisplayName;
    }

    @JsonProperty("countryDisplayName")
    public void setCountryDisplayName(String countryDisplayName) {
        this.countryDisplayName = countryDisplayName;
    }

    @JsonProperty("countryGeneralDescription")
    public String getCountryGeneralDescription() {
        return countryGeneralDescription;
    }

    @JsonProperty("countryGeneralDescription")
    public void setCountryGeneralDescription(String countryGeneralDescription) {
        this.countryGeneralDescription = countryGeneralDescription;
    }

    @JsonProperty("countryShippingDescription")
    public String getCountryShippingDescription() {
        return countryShippingDescription;
    }

    @JsonProperty("countryShippingDescription")
    public void setCountryShippingDescription(String countryShippingDescription) {
        this.countryShippingDescription = countryShippingDescription;
    }

    @JsonProperty("prepaidShippingCost")
    public void setPrepaidShippingCost(String prepaidShippingCost) {
        this.prepaidShippingCost = prepaidShippingCost;
    }

    @JsonProperty("prepaidShippingCost")
    public String getPrepaidShippingCost() {
        return prepaidShippingCost;
    }

    @JsonProperty("isDDU")
    public void setIsDDU(Boolean isDDU) {
        this.isDDU = isDDU;
    }

    @JsonProperty("isDDU")
    public Boolean getIsDDU() {
        return isDDU;
    }

    @JsonProperty("isDDP")
    public void setIsDDP(Boolean isDDP) {
        this.isDDP = isDDP;
    }

    @JsonProperty("isDDP")
    public Boolean getIsDDP() {
        return isDDP;
    }

    @JsonProperty("salesTaxInfo")
    public String getSalesTaxInfo() {
        return salesTaxInfo;
    }

    @JsonProperty("salesTaxLabel")
    public String getSalesTaxLabel() {
        return salesTaxLabel;
    }

    @JsonProperty("salesTaxLabel")
    public void setSalesTaxLabel(String salesTaxLabel) {
        this.salesTaxLabel = salesTaxLabel;
    }

    @JsonProperty("orderDisclaimers")
    public List<OrderDisclaimersItem> getOrderDisclaimers() {
        return orderDisclaimers;
    }

    @JsonProperty("orderDisclaimers")
    public void setOrderDisclaimers(List<OrderDisclaimersItem> orderDisclaimers) {
        this.orderDisclaimers = orderDisclaimers;
    }

    @JsonProperty("appliedLoyaltyCredit")
    public String getAppliedLoyaltyCredit() {
        return appliedLoyaltyCredit;
    }

    @JsonProperty("salesTaxInfo")
    public void setSalesTaxInfo(String salesTaxInfo) {
        this.salesTaxInfo = salesTaxInfo;
    }

    @JsonProperty("appliedLoyaltyCredit")
    public void setAppliedLoyaltyCredit(String appliedLoyaltyCredit) {
        this.appliedLoyaltyCredit = appliedLoyaltyCredit;
    }

    // Writes the fields in the same order the Parcel constructor reads them. flags is never
    // consulted, so the output is the same whatever the caller passes.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list gets a presence byte first: 0x00 for null with nothing after it, or 0x01
        // followed by writeList, which stores the list size and then each element.
        if (prodList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(prodList);
        }
        if (discountMsgLst == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(discountMsgLst);
        }
        if (discountMsgPriceLst == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(discountMsgPriceLst);
        }
        // writeString accepts null and records it, so the matching readString returns null and no
        // marker byte is needed.
        dest.writeString(customerId);
        dest.writeString(discount);
        dest.writeString(totalWeightLbs);
        dest.writeString(prodQty);
        dest.writeString(subTotal);
        dest.writeString(appliedLoyaltyCredit);
        dest.writeString(savings);
        dest.writeString(orderValue);
        dest.writeString(totalCancelled);
        // For example, a serviceID of 7 writes 0x01 and then the int 7, while a null writes only
        // 0x00. This is why the reader must not read an int after seeing 0x00.
        if (serviceID == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(serviceID);
        }
        dest.writeString(shippingCost);
        dest.writeString(tax);
        dest.writeString(referalCode);
        dest.writeString(rewards);
        // Maps null to 0x02, true to 0x01 and false to 0x00. The reader checks for 0x02 before
        // testing for zero, so all three states round-trip.
        if (hasCoupon == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (hasCoupon ? 0x01 : 0x00));
        }
        dest.writeString(orderTotal);
        dest.writeString(orderTotalInUSD);
        // writeValue tags the object with its type so that readValue can rebuild it, and it writes
        // a null as a tag of its own.
        dest.writeValue(otherCurrency);
        dest.writeString(specialNote);
        // Same presence-byte scheme as the other lists. The reader expects it right after
        // specialNote.
        if (basketErrLst == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(basketErrLst);
        }
        dest.writeString(basketUrl);
        dest.writeString(dutyTaxFees);
        dest.writeString(dutyTaxFeesUrl);
        dest.writeString(dutyTaxFeesPath);
        dest.writeString(dutyTaxFeesLabel);
        // Applied coupons follow the duty-tax strings; the constructor reads them at the same
        // point.
        if (appliedCouponsLst == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(appliedCouponsLst);
        }
        dest.writeValue(shippingDiscount);
        dest.writeString(countryDisplayName);
        dest.writeString(countryGeneralDescription);
        dest.writeString(countryShippingDescription);
        // Written after countryShippingDescription and before prepaidShippingCost, matching the
        // order of reads in the constructor.
        if (hideTax == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (hideTax ? 0x01 : 0x00));
        }
        dest.writeString(prepaidShippingCost);
        if (isDDU == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isDDU ? 0x01 : 0x00));
        }
        // isDDP follows isDDU directly, and both use the three-byte Boolean encoding.
        if (isDDP == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isDDP ? 0x01 : 0x00));
        }
        dest.writeString(salesTaxInfo);
        dest.writeString(salesTaxLabel);
        if (orderDisclaimers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(orderDisclaimers);
        }
        // These two flags close the parcel. A field appended after them here must also be read
        // after showGLPopupMsg in the constructor.
        if (isCheckoutDisabled == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (isCheckoutDisabled ? 0x01 : 0x00));
        }
        if (showGLPopupMsg == null) {
            dest.writeByte((byte) (0x02));
        } else {
            dest.writeByte((byte) (showGLPopupMsg ? 0x01 : 0x00));
        }
    }

}
