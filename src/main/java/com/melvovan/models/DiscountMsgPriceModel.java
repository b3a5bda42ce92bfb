/*
 * Built either by Jackson from JSON or by CREATOR from a Parcel. writeToParcel and
 * createFromParcel must keep the same order, message then price, because Parcel strings are read
 * back by position.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One discount line of a cart: its message and the amount as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountMsgPriceModel implements Parcelable {

    @JsonProperty("message")
    private String message;
    @JsonProperty("price")
    private String price;

    /**
     * Reads in the order writeToParcel writes; swapping either side alone would put the price text
     * into message. A null string written with writeString comes back as null.
     */
    public static final Creator<DiscountMsgPriceModel> CREATOR = new Creator<DiscountMsgPriceModel>() {
        @Override
        public DiscountMsgPriceModel createFromParcel(Parcel in) {
            DiscountMsgPriceModel model = new DiscountMsgPriceModel();
            model.message = in.readString();
            model.price = in.readString();
            return model;
        }

        @Override
        public DiscountMsgPriceModel[] newArray(int size) {
            return new DiscountMsgPriceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(price);
    }
}
