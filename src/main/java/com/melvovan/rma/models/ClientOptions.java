/*
 * Groups the item-level and the order-level option sets of a JSON object and lets them travel
 * through a Parcel. writeValue stores each group with a type tag, which also covers null, and
 * readValue reads them back in the same order.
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

/**
 * Only ItemLevelOptions is named in the order list, so Jackson writes OrderLevelOptions after it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ItemLevelOptions"
})
public class ClientOptions implements Parcelable {

    @JsonProperty("ItemLevelOptions")
    private ItemLevelOptions itemLevelOptions;
    @JsonProperty("OrderLevelOptions")
    private OrderLevelOptions orderLevelOptions;

    // Holds JSON keys that match no property. It is not parceled, so its entries are lost after a
    // round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ItemLevelOptions")
    public ItemLevelOptions getItemLevelOptions() {
        return itemLevelOptions;
    }

    @JsonProperty("ItemLevelOptions")
    public void setItemLevelOptions(ItemLevelOptions itemLevelOptions) {
        this.itemLevelOptions = itemLevelOptions;
    }

    @JsonProperty("OrderLevelOptions")
    public OrderLevelOptions getOrderLevelOptions() {
        return orderLevelOptions;
    }

    @JsonProperty("OrderLevelOptions")
    public void setOrderLevelOptions(OrderLevelOptions orderLevelOptions) {
        this.orderLevelOptions = orderLevelOptions;
    }

    public ClientOptions() {

    }

    // readValue must run in writeValue's order: item options first, then order options. Each class
    // loader is used to find the nested value's class while it is rebuilt.
    protected ClientOptions(Parcel in) {
        itemLevelOptions = (ItemLevelOptions) in.readValue(ItemLevelOptions.class.getClassLoader());
        orderLevelOptions = (OrderLevelOptions) in.readValue(OrderLevelOptions.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(itemLevelOptions);
        dest.writeValue(orderLevelOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // createFromParcel delegates to the Parcel constructor, and newArray supports typed-array
    // reads.
    public static final Creator<ClientOptions> CREATOR = new Creator<ClientOptions>() {
        @Override
        public ClientOptions createFromParcel(Parcel in) {
            return new ClientOptions(in);
        }

        @Override
        public ClientOptions[] newArray(int size) {
            return new ClientOptions[size];
        }
    };

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
