/*
 * Holds one applied coupon that Jackson reads from JSON and that Android components pass around as
 * a Parcelable. Jackson fills the annotated fields through the setters and puts any unknown key
 * into the additional-properties map. The Parcel path uses writeToParcel and the protected Parcel
 * constructor, which must read the same fields in the same order they were written: caption, code,
 * description, amount, the button flag byte, the warning message, then the eligible message.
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

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out when serialized; caption and warningMessage are not in the order list,
 * so Jackson writes them after the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "couponCode",
        "couponDescription",
        "amount",
        "displayRemoveDiscountButton",
        "eligibleMessage"
})
public class AppliedCouponModel implements Parcelable{


    // Android uses CREATOR to rebuild single instances and arrays from a Parcel; it hands each
    // Parcel to the protected constructor.
    public static final Parcelable.Creator<AppliedCouponModel> CREATOR = new Parcelable.Creator<AppliedCouponModel>() {
        @Override
        public AppliedCouponModel createFromParcel(Parcel source) {
            return new AppliedCouponModel(source);
        }

        @Override
        public AppliedCouponModel[] newArray(int size) {
            return new AppliedCouponModel[size];
        }
    };
    @JsonProperty("couponCode")
    private String couponCode;
    @JsonProperty("couponDescription")
    private String couponDescription;
    @JsonProperty("amount")
    private String amount;
    @JsonProperty("displayRemoveDiscountButton")
    private Boolean displayRemoveDiscountButton;
    @JsonProperty("warningMessage")
    private WarningMessage warningMessage;
    @JsonProperty("eligibleMessage")
    private String eligibleMessage;
    // Collects JSON keys that have no matching property; only Jackson fills it, and the parcel
    // format does not carry it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public AppliedCouponModel() {
    }

    // Reads fields in the exact order writeToParcel writes them; swapping any two reads would
    // shift every later value into the wrong field.
    protected AppliedCouponModel(Parcel in) {
        this.caption = in.readString();
        this.couponCode = in.readString();
        this.couponDescription = in.readString();
        this.amount = in.readString();
        // The flag is a tri-state byte: 2 means null, 0 means false and any other value means
        // true, so a null flag survives the round trip.
        byte tmpDisplayRemoveDiscountButton = in.readByte();
        this.displayRemoveDiscountButton = tmpDisplayRemoveDiscountButton == 2 ? null : tmpDisplayRemoveDiscountButton != 0;
        // The WarningMessage class loader lets the nested parcelable be resolved; a null warning
        // written by writeParcelable reads back as null.
        this.warningMessage = in.readParcelable(WarningMessage.class.getClassLoader());
        this.eligibleMessage = in.readString();
    }

    // Declared after the constructors but still an ordinary instance field, and it is the first
    // value in the parcel order.
    @JsonProperty("caption")
    private String caption;

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("eligibleMessage")
    public String getEligibleMessage() {
        return eligibleMessage;
    }

    @JsonProperty("eligibleMessage")
    public void setEligibleMessage(String eligibleMessage) {
        this.eligibleMessage = eligibleMessage;
    }

    @JsonProperty("caption")
    public String getCaption() {
        return caption;
    }

    @JsonProperty("caption")
    public void setCaption(String caption) {
        this.caption = caption;
    }

    @JsonProperty("couponCode")
    public String getCouponCode() {
        return couponCode;
    }

    @JsonProperty("couponCode")
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @JsonProperty("couponDescription")
    public String getCouponDescription() {
        return couponDescription;
    }

    @JsonProperty("couponDescription")
    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @JsonProperty("displayRemoveDiscountButton")
    public Boolean getDisplayRemoveDiscountButton() {
        return displayRemoveDiscountButton;
    }

    @JsonProperty("displayRemoveDiscountButton")
    public void setDisplayRemoveDiscountButton(Boolean displayRemoveDiscountButton) {
        this.displayRemoveDiscountButton = displayRemoveDiscountButton;
    }

    @JsonProperty("warningMessage")
    public WarningMessage getWarningMessage() {
        return warningMessage;
    }

    @JsonProperty("warningMessage")
    public void setWarningMessage(WarningMessage warningMessage) {
        this.warningMessage = warningMessage;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.caption);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponDescription);
        dest.writeString(this.amount);
        // Example: null writes 2, TRUE writes 1 and FALSE writes 0; the Parcel constructor decodes
        // with the same mapping.
        dest.writeByte((byte) (this.displayRemoveDiscountButton == null ? 2 : this.displayRemoveDiscountButton ? 1 : 0));
        dest.writeParcelable(this.warningMessage, flags);
        dest.writeString(this.eligibleMessage);
    }
}
