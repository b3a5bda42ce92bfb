/*
 * Carries the order-wide RefundReshipOption and ReturnMethodOption lists. Jackson binds it from
 * JSON and skips a null list on output. As a Parcelable, it writes the refund/reship list first
 * and the return-method list second, each behind a marker byte. The Parcel constructor must read
 * them back in that same order. additionalProperties is not parcelled, so it is empty after
 * unparcelling.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "RefundReshipOptions",
        "ReturnMethodOptions"
})
public class OrderLevelOptions implements Parcelable {

    // Null by default, so a missing key stays distinguishable from an empty array both in JSON
    // output and in the Parcel marker.
    @JsonProperty("RefundReshipOptions")
    private List<RefundReshipOption> refundReshipOptions = null;
    @JsonProperty("ReturnMethodOptions")
    private List<ReturnMethodOption> returnMethodOptions = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public OrderLevelOptions() {
    }

    // Only a marker of exactly 1 means a list follows; any other value leaves the field null and
    // reads nothing more for it. The refund/reship list must therefore be read before the
    // return-method list, matching the write order.
    protected OrderLevelOptions(Parcel in) {
        if (in.readByte() == 1) {
            refundReshipOptions = new ArrayList<>();
            in.readList(refundReshipOptions, RefundReshipOption.class.getClassLoader());
        } else {
            refundReshipOptions = null;
        }
        if (in.readByte() == 1) {
            returnMethodOptions = new ArrayList<>();
            in.readList(returnMethodOptions, ReturnMethodOption.class.getClassLoader());
        } else {
            returnMethodOptions = null;
        }
    }

    // Factory Android uses to rebuild instances and arrays from a Parcel; it delegates to the
    // Parcel constructor.
    public static final Creator<OrderLevelOptions> CREATOR = new Creator<OrderLevelOptions>() {
        @Override
        public OrderLevelOptions createFromParcel(Parcel in) {
            return new OrderLevelOptions(in);
        }

        @Override
        public OrderLevelOptions[] newArray(int size) {
            return new OrderLevelOptions[size];
        }
    };

    @JsonProperty("RefundReshipOptions")
    public List<RefundReshipOption> getRefundReshipOptions() {
        return refundReshipOptions;
    }

    @JsonProperty("RefundReshipOptions")
    public void setRefundReshipOptions(List<RefundReshipOption> refundReshipOptions) {
        this.refundReshipOptions = refundReshipOptions;
    }

    // Returns the stored list itself, not a copy, so edits through it change this object.
    @JsonProperty("ReturnMethodOptions")
    public List<ReturnMethodOption> getReturnMethodOptions() {
        return returnMethodOptions;
    }

    @JsonProperty("ReturnMethodOptions")
    public void setReturnMethodOptions(List<ReturnMethodOption> returnMethodOptions) {
        this.returnMethodOptions = returnMethodOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Each list is written as a marker byte, with the list after it only when the marker is 1. For
    // example, a null refundReshipOptions and a two-item returnMethodOptions write byte 0, then
    // byte 1 followed by the two-element list.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (refundReshipOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(refundReshipOptions);
        }
        if (returnMethodOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(returnMethodOptions);
        }
    }

    // Jackson writes each entry here as a top-level key beside the two lists.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Stores each unmapped JSON key; a repeated name replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
