/*
 * Holds one item-level return question and its settings as read from JSON by Jackson, and lets it
 * travel between Android components as a Parcelable. Jackson fills the twelve mapped fields
 * through the annotated setters and sends any JSON key without a mapped field to
 * additionalProperties. On output it writes only the non-null fields, in the listed order,
 * followed by the extra keys. writeToParcel and the Parcel constructor must walk the twelve fields
 * in the same order with the same marker bytes, because a Parcel carries no field names.
 * additionalProperties is never parcelled, so a copy rebuilt from a Parcel starts with an empty
 * extras map.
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

/**
 * NON_NULL leaves a null field out of the JSON output entirely instead of writing it as null. The
 * order list fixes the sequence of the named keys on output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "OrderItemReturnReason",
        "QuantityLabel",
        "ImageUpload",
        "MessageLabel",
        "MessageRequired",
        "OrderReasonTitle",
        "RefundReshipOptions",
        "RefundReshipRequired",
        "ReshipMinimum",
        "ReturnMethodOptions",
        "ReturnMinimum",
        "ReturnRequired"
})
public class ItemLevelQuestion implements Parcelable {

    @JsonProperty("OrderItemReturnReason")
    private Integer orderItemReturnReason;
    @JsonProperty("QuantityLabel")
    private String quantityLabel;
    @JsonProperty("ImageUpload")
    private Boolean imageUpload;
    @JsonProperty("MessageLabel")
    private String messageLabel;
    @JsonProperty("MessageRequired")
    private Boolean messageRequired;
    @JsonProperty("OrderReasonTitle")
    private String orderReasonTitle;
    // Defaults to null, so a missing JSON key leaves no list and writeToParcel writes marker 0
    // instead of a list.
    @JsonProperty("RefundReshipOptions")
    private List<RefundReshipOption> refundReshipOptions = null;
    @JsonProperty("RefundReshipRequired")
    private Integer refundReshipRequired;
    @JsonProperty("ReshipMinimum")
    private Double reshipMinimum;
    @JsonProperty("ReturnMethodOptions")
    private List<ReturnMethodOption> returnMethodOptions = null;
    @JsonProperty("ReturnMinimum")
    private Double returnMinimum;
    @JsonProperty("ReturnRequired")
    private Boolean returnRequired;
    // Collects every JSON key that has no mapped field. @JsonIgnore stops the map itself from
    // appearing as a nested property; the any-getter and any-setter below handle its entries
    // instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ItemLevelQuestion() {
    }

    // Reads the fields in exactly the order writeToParcel wrote them; reading one value out of
    // step shifts every later read. Three encodings are used: a presence byte then the value for
    // Integer and Double, a single tri-state byte for Boolean, and a presence byte then the list
    // for the option lists.
    protected ItemLevelQuestion(Parcel in) {
        // Presence byte 0 means the Integer was null and no int follows; any other byte means an
        // int follows.
        if (in.readByte() == 0) {
            orderItemReturnReason = null;
        } else {
            orderItemReturnReason = in.readInt();
        }
        // Strings carry no marker byte because readString and writeString carry null themselves.
        quantityLabel = in.readString();
        byte tmpImageUpload = in.readByte();
        // Tri-state byte: 2 restores null, 0 gives false, and anything else gives true. For
        // example, a stored true was written as 1, which is neither 2 nor 0, so it reads back as
        // true.
        imageUpload = tmpImageUpload == 2 ? null : tmpImageUpload != 0;
        messageLabel = in.readString();
        byte tmpMessageRequired = in.readByte();
        messageRequired = tmpMessageRequired == 2 ? null : tmpMessageRequired != 0;
        orderReasonTitle = in.readString();
        // Lists use a different test from the Integers: only a marker of exactly 1 means a list
        // follows. readList is given the class loader that loaded the element type so it can
        // rebuild each element.
        if (in.readByte() == 1) {
            refundReshipOptions = new ArrayList<>();
            in.readList(refundReshipOptions, RefundReshipOption.class.getClassLoader());
        } else {
            refundReshipOptions = null;
        }
        if (in.readByte() == 0) {
            refundReshipRequired = null;
        } else {
            refundReshipRequired = in.readInt();
        }
        // Same presence-byte scheme as the Integers, but a double follows.
        if (in.readByte() == 0) {
            reshipMinimum = null;
        } else {
            reshipMinimum = in.readDouble();
        }
        if (in.readByte() == 1) {
            returnMethodOptions = new ArrayList<>();
            in.readList(returnMethodOptions, ReturnMethodOption.class.getClassLoader());
        } else {
            returnMethodOptions = null;
        }
        if (in.readByte() == 0) {
            returnMinimum = null;
        } else {
            returnMinimum = in.readDouble();
        }
        byte tmpReturnRequired = in.readByte();
        returnRequired = tmpReturnRequired == 2 ? null : tmpReturnRequired != 0;
    }

    // Android calls this factory to recreate instances, or arrays of them, from a Parcel;
    // createFromParcel simply delegates to the Parcel constructor.
    public static final Creator<ItemLevelQuestion> CREATOR = new Creator<ItemLevelQuestion>() {
        @Override
        public ItemLevelQuestion createFromParcel(Parcel in) {
            return new ItemLevelQuestion(in);
        }

        @Override
        public ItemLevelQuestion[] newArray(int size) {
            return new ItemLevelQuestion[size];
        }
    };

    @JsonProperty("OrderItemReturnReason")
    public Integer getOrderItemReturnReason() {
        return orderItemReturnReason;
    }

    @JsonProperty("OrderItemReturnReason")
    public void setOrderItemReturnReason(Integer orderItemReturnReason) {
        this.orderItemReturnReason = orderItemReturnReason;
    }

    @JsonProperty("QuantityLabel")
    public String getQuantityLabel() {
        return quantityLabel;
    }

    @JsonProperty("QuantityLabel")
    public void setQuantityLabel(String quantityLabel) {
        this.quantityLabel = quantityLabel;
    }

    @JsonProperty("ImageUpload")
    public Boolean getImageUpload() {
        return imageUpload;
    }

    @JsonProperty("ImageUpload")
    public void setImageUpload(Boolean imageUpload) {
        this.imageUpload = imageUpload;
    }

    @JsonProperty("MessageLabel")
    public String getMessageLabel() {
        return messageLabel;
    }

    @JsonProperty("MessageLabel")
    public void setMessageLabel(String messageLabel) {
        this.messageLabel = messageLabel;
    }

    @JsonProperty("MessageRequired")
    public Boolean getMessageRequired() {
        return messageRequired;
    }

    @JsonProperty("MessageRequired")
    public void setMessageRequired(Boolean messageRequired) {
        this.messageRequired = messageRequired;
    }

    @JsonProperty("OrderReasonTitle")
    public String getOrderReasonTitle() {
        return orderReasonTitle;
    }

    @JsonProperty("OrderReasonTitle")
    public void setOrderReasonTitle(String orderReasonTitle) {
        this.orderReasonTitle = orderReasonTitle;
    }

    // Returns the stored list itself, so changes made through it change this object. It is null
    // when the key was absent.
    @JsonProperty("RefundReshipOptions")
    public List<RefundReshipOption> getRefundReshipOptions() {
        return refundReshipOptions;
    }

    @JsonProperty("RefundReshipOptions")
    public void setRefundReshipOptions(List<RefundReshipOption> refundReshipOptions) {
        this.refundReshipOptions = refundReshipOptions;
    }

    @JsonProperty("RefundReshipRequired")
    public Integer getRefundReshipRequired() {
        return refundReshipRequired;
    }

    @JsonProperty("RefundReshipRequired")
    public void setRefundReshipRequired(Integer refundReshipRequired) {
        this.refundReshipRequired = refundReshipRequired;
    }

    @JsonProperty("ReshipMinimum")
    public Double getReshipMinimum() {
        return reshipMinimum;
    }

    @JsonProperty("ReshipMinimum")
    public void setReshipMinimum(Double reshipMinimum) {
        this.reshipMinimum = reshipMinimum;
    }

    @JsonProperty("ReturnMethodOptions")
    public List<ReturnMethodOption> getReturnMethodOptions() {
        return returnMethodOptions;
    }

    @JsonProperty("ReturnMethodOptions")
    public void setReturnMethodOptions(List<ReturnMethodOption> returnMethodOptions) {
        this.returnMethodOptions = returnMethodOptions;
    }

    @JsonProperty("ReturnMinimum")
    public Double getReturnMinimum() {
        return returnMinimum;
    }

    @JsonProperty("ReturnMinimum")
    public void setReturnMinimum(Double returnMinimum) {
        this.returnMinimum = returnMinimum;
    }

    @JsonProperty("ReturnRequired")
    public Boolean getReturnRequired() {
        return returnRequired;
    }

    @JsonProperty("ReturnRequired")
    public void setReturnRequired(Boolean returnRequired) {
        this.returnRequired = returnRequired;
    }

    // Returning 0 declares that the flattened form holds no file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes each mapped field in the fixed order the Parcel constructor reads. Adding, removing
    // or reordering a field means changing both methods the same way. For example, a reshipMinimum
    // of 5.0 writes byte 1 and then the double 5.0, while a null one writes only byte 0.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (orderItemReturnReason == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(orderItemReturnReason);
        }
        dest.writeString(quantityLabel);
        // A null Boolean is written as 2 so that, when read back, it stays distinct from false (0)
        // and true (1).
        if (imageUpload == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (imageUpload ? 1 : 0));
        }
        dest.writeString(messageLabel);
        if (messageRequired == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (messageRequired ? 1 : 0));
        }
        dest.writeString(orderReasonTitle);
        // Marker 1 precedes the list so that a null list can be told apart from an empty one; an
        // empty list still writes 1 followed by a zero-length list.
        if (refundReshipOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(refundReshipOptions);
        }
        if (refundReshipRequired == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(refundReshipRequired);
        }
        if (reshipMinimum == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(reshipMinimum);
        }
        if (returnMethodOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(returnMethodOptions);
        }
        if (returnMinimum == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(returnMinimum);
        }
        if (returnRequired == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (returnRequired ? 1 : 0));
        }
    }

    // Jackson writes each entry of this map as a top-level key beside the mapped fields. The live
    // map is returned, not a copy.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every JSON key that has no mapped field. A repeated name overwrites
    // the earlier value, since this is a plain HashMap put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
