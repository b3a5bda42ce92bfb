/*
 * Holds two nullable integer selections, a refund-or-reship code and a return-method code. Jackson
 * reads and writes them as JSON, and the Parcelable methods read and write them as a Parcel. In
 * the parcel, each field is a presence byte followed by an int only when the value is present.
 * Extra JSON keys are kept in additionalProperties but left out of the parcel, so they are lost
 * across a parcel round trip.
 */
package com.melvovan.rma.models;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RefundReship",
        "ReturnMethod"
})
public class RmaOptions implements Parcelable {
    @JsonProperty("RefundReship")
    private Integer refundReship;
    @JsonProperty("ReturnMethod")
    private Integer returnMethod;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("RefundReship")
    public Integer getRefundReship() {
        return refundReship;
    }

    @JsonProperty("RefundReship")
    public void setRefundReship(Integer refundReship) {
        this.refundReship = refundReship;
    }

    @JsonProperty("ReturnMethod")
    public Integer getReturnMethod() {
        return returnMethod;
    }

    @JsonProperty("ReturnMethod")
    public void setReturnMethod(Integer returnMethod) {
        this.returnMethod = returnMethod;
    }

    // Entry point the platform uses to rebuild instances and arrays. Parcelable requires the name
    // CREATOR.
    public static final Creator<RmaOptions> CREATOR = new Creator<RmaOptions>() {
        @Override
        public RmaOptions createFromParcel(Parcel source) {
            return new RmaOptions(source);
        }

        @Override
        public RmaOptions[] newArray(int size) {
            return new RmaOptions[size];
        }
    };

    public RmaOptions() {
    }

    protected RmaOptions(Parcel in) {
        // refundReship is read first because it is written first. For example, refundReship 3 with
        // returnMethod null is written as 1, 3, 0 and read back as 3 and null. A value of 0 still
        // gets the marker 1, so it is not confused with null.
        this.refundReship = in.readByte() == 0 ? null : in.readInt();
        this.returnMethod = in.readByte() == 0 ? null : in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Both fields follow the same presence-byte pattern, in the order the constructor reads them.
    // The flags argument is unused.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.refundReship == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.refundReship);
        }
        if (this.returnMethod == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.returnMethod);
        }
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key overwrites the earlier value. The getter returns this same map, not a copy.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
