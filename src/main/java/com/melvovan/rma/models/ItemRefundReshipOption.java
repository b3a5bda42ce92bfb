/*
 * Pairs a product id with a list of RefundReshipOption entries. Jackson binds it from JSON and
 * writes back only non-null fields, keeping unmapped keys in additionalProperties. As a
 * Parcelable, it writes productId and then the list, each behind a marker byte.
 * additionalProperties is left out of the Parcel, so an unparcelled copy has an empty extras map.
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
        "ProductId",
        "RefundReshipOptions"
})
public class ItemRefundReshipOption implements Parcelable {

    // A missing JSON key leaves this null, and on parcelling null writes a single marker 0 with no
    // int after it.
    @JsonProperty("ProductId")
    private Integer productId;
    @JsonProperty("RefundReshipOptions")
    private List<RefundReshipOption> refundReshipOptions = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemRefundReshipOption() {
    }

    // Reads in the order writeToParcel writes. The productId marker comes first: 0 means null, and
    // any other value means an int follows. The list marker comes next: only 1 means a list
    // follows, and readList uses the element type's class loader to rebuild each entry.
    protected ItemRefundReshipOption(Parcel in) {
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
        if (in.readByte() == 1) {
            refundReshipOptions = new ArrayList<>();
            in.readList(refundReshipOptions, RefundReshipOption.class.getClassLoader());
        } else {
            refundReshipOptions = null;
        }
    }

    // Factory Android uses to rebuild instances and arrays from a Parcel; it delegates to the
    // Parcel constructor.
    public static final Creator<ItemRefundReshipOption> CREATOR = new Creator<ItemRefundReshipOption>() {
        @Override
        public ItemRefundReshipOption createFromParcel(Parcel in) {
            return new ItemRefundReshipOption(in);
        }

        @Override
        public ItemRefundReshipOption[] newArray(int size) {
            return new ItemRefundReshipOption[size];
        }
    };

    @JsonProperty("ProductId")
    public Integer getProductId() {
        return productId;
    }

    @JsonProperty("ProductId")
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @JsonProperty("RefundReshipOptions")
    public List<RefundReshipOption> getRefundReshipOptions() {
        return refundReshipOptions;
    }

    @JsonProperty("RefundReshipOptions")
    public void setRefundReshipOptions(List<RefundReshipOption> refundReshipOptions) {
        this.refundReshipOptions = refundReshipOptions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The marker before the list keeps a null list distinct from an empty one. Null writes a
    // single 0; an empty list writes 1 followed by a zero-length list.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (productId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(productId);
        }
        if (refundReshipOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(refundReshipOptions);
        }
    }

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
