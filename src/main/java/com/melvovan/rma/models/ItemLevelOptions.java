/*
 * Holds two optional lists of per-item options parsed from JSON: return-method choices and
 * refund-or-reship choices. Jackson fills them through the annotated setters, skips nulls when
 * writing, and collects unknown keys in a side map. For parceling, a presence byte comes before
 * each list, so a null list stays null. An empty list is written with flag 1 and comes back as an
 * empty list.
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
        "ReturnMethodOptions",
        "ItemRefundReshipOptions"
})
public class ItemLevelOptions implements Parcelable {

    // Null by default, meaning the JSON had no such key. NON_NULL then leaves it out on output.
    @JsonProperty("ReturnMethodOptions")
    private List<ReturnMethodOption> returnMethodOptions = null;
    @JsonProperty("ItemRefundReshipOptions")
    private List<ItemRefundReshipOption> itemRefundReshipOptions = null;

    // Not written to the parcel, so unmatched JSON keys do not survive a round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public ItemLevelOptions() {

    }

    // Reads in writeToParcel's order: the returnMethodOptions flag and list, then the
    // itemRefundReshipOptions flag and list. When a flag is 0, nothing more is read and the field
    // keeps its null initializer. Skipping a flag read would shift the second list's data.
    protected ItemLevelOptions(Parcel in) {
        if (in.readByte() == 1) {
            returnMethodOptions = new ArrayList<>();
            // readList appends into the fresh list and uses the element class's loader to rebuild
            // each element that writeList stored.
            in.readList(returnMethodOptions, ReturnMethodOption.class.getClassLoader());
        }
        if (in.readByte() == 1) {
            itemRefundReshipOptions = new ArrayList<>();
            in.readList(itemRefundReshipOptions, ItemRefundReshipOption.class.getClassLoader());
        }
    }

    @JsonProperty("ReturnMethodOptions")
    public List<ReturnMethodOption> getReturnMethodOptions() {
        return returnMethodOptions;
    }

    @JsonProperty("ReturnMethodOptions")
    public void setReturnMethodOptions(List<ReturnMethodOption> returnMethodOptions) {
        this.returnMethodOptions = returnMethodOptions;
    }

    @JsonProperty("ItemRefundReshipOptions")
    public List<ItemRefundReshipOption> getItemRefundReshipOptions() {
        return itemRefundReshipOptions;
    }

    @JsonProperty("ItemRefundReshipOptions")
    public void setItemRefundReshipOptions(List<ItemRefundReshipOption> itemRefundReshipOptions) {
        this.itemRefundReshipOptions = itemRefundReshipOptions;
    }

    // Example: returnMethodOptions with two entries and itemRefundReshipOptions null produce byte
    // 1, the two-element list, then byte 0.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (returnMethodOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(returnMethodOptions);
        }
        if (itemRefundReshipOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(itemRefundReshipOptions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItemLevelOptions> CREATOR = new Creator<ItemLevelOptions>() {
        @Override
        public ItemLevelOptions createFromParcel(Parcel in) {
            return new ItemLevelOptions(in);
        }

        @Override
        public ItemLevelOptions[] newArray(int size) {
            return new ItemLevelOptions[size];
        }
    };

    // Jackson writes each stored entry back as an extra key next to the two named lists.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
