/*
 * Either Jackson builds a model from a list entry, ignoring unknown keys, or CREATOR rebuilds it
 * from a Parcel. Both ways keep the three strings unchanged, so a serviceID read after parceling
 * matches the one parsed. With no setters, other code can only read a model once it exists.
 */
package com.melvovan.models.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One shipping method of a shipping-method list. Screens pass the list on to each other as a
 * parcelable list and pick a method by its service id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShippingMethodModel implements Parcelable {

    @JsonProperty("serviceID")
    private String serviceID;
    @JsonProperty("name")
    private String name;
    @JsonProperty("desc")
    private String desc;

    /**
     * Reads serviceID, name, then desc, the order writeToParcel writes them. Parcel strings are
     * positional, so reordering one side alone would shift values between fields.
     */
    public static final Creator<ShippingMethodModel> CREATOR = new Creator<ShippingMethodModel>() {
        @Override
        public ShippingMethodModel createFromParcel(Parcel in) {
            ShippingMethodModel model = new ShippingMethodModel();
            model.serviceID = in.readString();
            model.name = in.readString();
            model.desc = in.readString();
            return model;
        }

        @Override
        public ShippingMethodModel[] newArray(int size) {
            return new ShippingMethodModel[size];
        }
    };

    public String getServiceID() {
        return serviceID;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceID);
        dest.writeString(name);
        dest.writeString(desc);
    }
}
