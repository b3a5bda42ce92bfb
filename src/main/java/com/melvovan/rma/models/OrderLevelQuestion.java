/*
 * Holds one order-level return question. Jackson reads and writes it as JSON, and Android passes
 * it between components as a Parcelable. Jackson fills the annotated fields through the setters
 * and sends any key not named here into additionalProperties. On output it skips null fields,
 * writes keys in the listed order, and then writes the extra keys. writeToParcel and the Parcel
 * constructor must handle the same fields, in the same order, with the same marker bytes, because
 * the parcel carries no field names. The extra-key map is not parcelled, so it comes back empty
 * after a round trip.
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
 * NON_NULL leaves unset fields out of the JSON. For example, a question with only a title
 * serializes to that one key plus any extra keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "OrderReturnReason",
    "RequirePartNumber",
    "ImageUpload",
    "MessageRequired",
    "OrderReasonTitle",
    "RefundReshipOptions",
    "RefundReshipRequired",
    "ReshipMinimum",
    "ReturnMethodOptions",
    "ReturnMinimum",
    "ReturnRequired",
    "MessageLabel",
    "Note"
})
public class OrderLevelQuestion implements Parcelable {

    @JsonProperty("OrderReturnReason")
    private Integer orderReturnReason;
    @JsonProperty("RequirePartNumber")
    private Boolean requirePartNumber;
    @JsonProperty("ImageUpload")
    private Boolean imageUpload;
    @JsonProperty("MessageRequired")
    private Boolean messageRequired;
    @JsonProperty("OrderReasonTitle")
    private String orderReasonTitle;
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
    @JsonProperty("MessageLabel")
    private String messageLabel;
    @JsonProperty("Note")
    private String note;

    // Catch-all for JSON keys that match no property. It is hidden as a normal property and
    // instead flattened into the object by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson needs this no-argument constructor to create the object before it calls the setters.
    public OrderLevelQuestion() {
    }

    @JsonProperty("OrderReturnReason")
    public Integer getOrderReturnReason() {
        return orderReturnReason;
    }

    @JsonProperty("OrderReturnReason")
    public void setOrderReturnReason(Integer orderReturnReason) {
        this.orderReturnReason = orderReturnReason;
    }

    @JsonProperty("RequirePartNumber")
    public Boolean getRequirePartNumber() {
        return requirePartNumber;
    }

    @JsonProperty("RequirePartNumber")
    public void setRequirePartNumber(Boolean requirePartNumber) {
        this.requirePartNumber = requirePartNumber;
    }

    @JsonProperty("ImageUpload")
    public Boolean getImageUpload() {
        return imageUpload;
    }

    @JsonProperty("ImageUpload")
    public void setImageUpload(Boolean imageUpload) {
        this.imageUpload = imageUpload;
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

    @JsonProperty("MessageLabel")
    public String getMessageLabel() {
        return messageLabel;
    }

    @JsonProperty("MessageLabel")
    public void setMessageLabel(String messageLabel) {
        this.messageLabel = messageLabel;
    }

    @JsonProperty("Note")
    public String getNote() {
        return note;
    }

    @JsonProperty("Note")
    public void setNote(String note) {
        this.note = note;
    }

    // Returns the live map, not a copy, so a caller that changes it also changes what is
    // serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key. A repeated key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Uses only the title, so anything that prints the object shows just that text, and null when
    // no title was set.
    @Override
    public String toString() {
        return getOrderReasonTitle();
    }

    // Rebuilds the object from the byte layout that writeToParcel produces. Each read must match
    // the write order exactly, or every later field is read from the wrong offset.
    protected OrderLevelQuestion(Parcel in) {
        // Extra JSON keys are not in the parcel, so the map starts empty.
        additionalProperties = new HashMap<String, Object>();
        // Integer fields use a presence byte: 0 means null, and any other value means an int
        // follows.
        if (in.readByte() == 0) {
            orderReturnReason = null;
        } else {
            orderReturnReason = in.readInt();
        }
        byte requirePartNumberVal = in.readByte();
        // Nullable booleans share one tri-state byte: 2 is null, 0 is false, 1 is true. For
        // example, a stored false is written as 0. On reading, 0 is not 2 and equals 0, so it
        // becomes false again.
        requirePartNumber = requirePartNumberVal == 2 ? null : requirePartNumberVal != 0;
        byte imageUploadVal = in.readByte();
        imageUpload = imageUploadVal == 2 ? null : imageUploadVal != 0;
        byte messageRequiredVal = in.readByte();
        messageRequired = messageRequiredVal == 2 ? null : messageRequiredVal != 0;
        orderReasonTitle = in.readString();
        // The list is read only after the marker 1. Any other byte leaves the field null, and no
        // readList is attempted.
        if (in.readByte() == 0x01) {
            refundReshipOptions = new ArrayList<>();
            // The element class's loader lets the Parcel find the class of each entry it
            // recreates. The result is always a new ArrayList, whatever list type was set before
            // parcelling.
            in.readList(refundReshipOptions, RefundReshipOption.class.getClassLoader());
        } else {
            refundReshipOptions = null;
        }
        if (in.readByte() == 0) {
            refundReshipRequired = null;
        } else {
            refundReshipRequired = in.readInt();
        }
        // Doubles follow the same presence-byte rule as integers, so a 0 here leaves the minimum
        // null rather than 0.0.
        if (in.readByte() == 0) {
            reshipMinimum = null;
        } else {
            reshipMinimum = in.readDouble();
        }
        if (in.readByte() == 0x01) {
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
        byte returnRequiredVal = in.readByte();
        returnRequired = returnRequiredVal == 2 ? null : returnRequiredVal != 0;
        // Strings need no marker because Parcel's writeString and readString carry null
        // themselves.
        messageLabel = in.readString();
        note = in.readString();
    }

    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    // Writes the fields in declaration order, each with its marker byte. Any field added here must
    // be read at the same position in the Parcel constructor. The flags argument is not used.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an orderReturnReason of 5 is written as byte 1 and then int 5, while null
        // is a single byte 0 with no int.
        if (orderReturnReason == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(orderReturnReason);
        }
        if (requirePartNumber == null) {
            // 2 marks null because 0 and 1 are already taken by false and true.
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (requirePartNumber ? 1 : 0));
        }
        if (imageUpload == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (imageUpload ? 1 : 0));
        }
        if (messageRequired == null) {
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (messageRequired ? 1 : 0));
        }
        dest.writeString(orderReasonTitle);
        if (refundReshipOptions == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // writeList writes each element as a tagged Parcel value. It is paired with the 1
            // marker so the reader knows a list follows.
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
            dest.writeByte((byte) (2));
        } else {
            dest.writeByte((byte) (returnRequired ? 1 : 0));
        }
        dest.writeString(messageLabel);
        dest.writeString(note);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<OrderLevelQuestion> CREATOR = new Parcelable.Creator<OrderLevelQuestion>() {
        @Override
        public OrderLevelQuestion createFromParcel(Parcel in) {
            return new OrderLevelQuestion (in);
        }

        @Override
        public OrderLevelQuestion[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new OrderLevelQuestion[size];
        }
    };
}
