/*
 * Holds one shipping discount as a label and an amount, both kept as strings, that Jackson maps to
 * and from JSON and Android can pass through a Parcel. Jackson fills the fields through the
 * annotated setters and routes any unrecognised JSON key into the additional-properties map. The
 * parcel path carries only label and amount, written and read in that same order.
 */
package com.melvovan.models.shipping;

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
 * NON_NULL drops a null label or amount from the JSON output instead of writing null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "label",
        "amount"
})
public class ShippingDiscountModel implements Parcelable {

    @JsonProperty("label")
    private String label;
    @JsonProperty("amount")
    private String amount;
    // Catch-all for JSON keys other than label and amount; it is not written to the parcel, so a
    // copy rebuilt from a parcel starts with this map empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ShippingDiscountModel() {

    }

    // Reads must follow the order writeToParcel writes, label first and then amount; swapping
    // either side swaps the two values.
    protected ShippingDiscountModel(Parcel in) {
        label = in.readString();
        amount = in.readString();
    }

    public static final Creator<ShippingDiscountModel> CREATOR = new Creator<ShippingDiscountModel>() {
        @Override
        public ShippingDiscountModel createFromParcel(Parcel in) {
            return new ShippingDiscountModel(in);
        }

        @Override
        public ShippingDiscountModel[] newArray(int size) {
            return new ShippingDiscountModel[size];
        }
    };

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, since this is a plain map put.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("label")
    public String getLabel() {
        return label;
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.label = label;
    }

    @JsonProperty("amount")
    public String getAmount() {
        return amount;
    }

    @JsonProperty("amount")
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(amount);
    }
}
