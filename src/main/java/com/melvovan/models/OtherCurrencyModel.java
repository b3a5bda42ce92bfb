package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A cart's totals in another currency; nothing reads its fields. Parcelable because the cart
 * writes it with writeValue.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OtherCurrencyModel implements Parcelable {

    public static final Creator<OtherCurrencyModel> CREATOR = new Creator<OtherCurrencyModel>() {
        @Override
        public OtherCurrencyModel createFromParcel(Parcel in) {
            return new OtherCurrencyModel();
        }

        @Override
        public OtherCurrencyModel[] newArray(int size) {
            return new OtherCurrencyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
