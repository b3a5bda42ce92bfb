/*
 * Data holder for one return-request entry: the affected product, quantity, reason codes, return
 * and refund-or-reship choices, images and a message. Jackson maps the annotated fields to
 * capitalized JSON keys, leaves nulls out when writing, and keeps unrecognized keys in a side map.
 * The same object can cross Android component boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must walk the fields in one fixed order, with a presence byte before each
 * nullable number, list and boolean. If the two drift apart, every later field is read from the
 * wrong position.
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
 * NON_NULL drops every field that is still null, so a partly filled answer sends only the keys
 * that were set. The order list fixes the key order for the named properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ReturnMethod",
        "RefundReship",
        "Message",
        "AffectedProductId",
        "OrderReturnReason",
        "OrderItemReturnReason",
        "PartNumber",
        "ProductId",
        "Quantity",
        "ImgData",
        "IsReship"
})
public class Answer implements Parcelable {

    @JsonProperty("ReturnMethod")
    private Integer returnMethod;
    @JsonProperty("RefundReship")
    private Integer refundReship;
    @JsonProperty("Message")
    private String message;
    @JsonProperty("AffectedProductId")
    private Integer affectedProductId;
    @JsonProperty("OrderReturnReason")
    private Integer orderReturnReason;
    @JsonProperty("OrderItemReturnReason")
    private Integer orderItemReturnReason;
    @JsonProperty("PartNumber")
    private String partNumber;
    @JsonProperty("ProductId")
    private Integer productId;
    @JsonProperty("Quantity")
    private Integer quantity;
    // Null by default. The parcel keeps null apart from an empty list through its presence byte.
    @JsonProperty("ImgData")
    private List<String> imgData = null;
    @JsonProperty("IsReship")
    private Boolean isReship;

    // imgName, productName and productMaxQuantity have no JSON name annotation and are not in the
    // property order, but they are still carried through the parcel.
    private List<String> imgName = null;
    private String productName;

    // Starts at 0 rather than null, so a new Answer writes presence byte 1 and then the int 0. It
    // becomes null only through the setter or through a parcel written while it was null.
    private Integer productMaxQuantity = 0;

    // Collects JSON keys that match no property. It is not written to the parcel, so its entries
    // are lost after a parcel round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Answer() {

    }

    @JsonProperty("Message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("Message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("AffectedProductId")
    public Integer getAffectedProductId() {
        return affectedProductId;
    }

    @JsonProperty("AffectedProductId")
    public void setAffectedProductId(Integer affectedProductId) {
        this.affectedProductId = affectedProductId;
    }

    @JsonProperty("OrderReturnReason")
    public Integer getOrderReturnReason() {
        return orderReturnReason;
    }

    @JsonProperty("OrderReturnReason")
    public void setOrderReturnReason(Integer orderReturnReason) {
        this.orderReturnReason = orderReturnReason;
    }

    @JsonProperty("OrderItemReturnReason")
    public Integer getOrderItemReturnReason() {
        return orderItemReturnReason;
    }

    @JsonProperty("OrderItemReturnReason")
    public void setOrderItemReturnReason(Integer orderItemReturnReason) {
        this.orderItemReturnReason = orderItemReturnReason;
    }

    @JsonProperty("PartNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("PartNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("ProductId")
    public Integer getProductId() {
        return productId;
    }

    @JsonProperty("ProductId")
    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    @JsonProperty("Quantity")
    public Integer getQuantity() {
        return quantity;
    }

    @JsonProperty("Quantity")
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    @JsonProperty("ImgData")
    public List<String> getImgData() {
        return imgData;
    }

    @JsonProperty("ImgData")
    public void setImgData(List<String> imgData) {
        this.imgData = imgData;
    }

    @JsonProperty("IsReship")
    public Boolean getIsReship() {
        return isReship;
    }

    @JsonProperty("IsReship")
    public void setIsReship(Boolean isReship) {
        this.isReship = isReship;
    }

    public List<String> getImgName() {
        return imgName;
    }

    public void setImgName(List<String> imgName) {
        this.imgName = imgName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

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

    public Integer getProductMaxQuantity() {
        return productMaxQuantity;
    }

    public void setProductMaxQuantity(Integer productMaxQuantity) {
        this.productMaxQuantity = productMaxQuantity;
    }

    // Reads the fields in exactly the order writeToParcel writes them. Example: refundReship 2
    // with returnMethod null is written as byte 1, int 2, byte 0. This constructor reads 1 and
    // then 2 into refundReship, then reads 0 and sets returnMethod to null before it reads
    // message.
    protected Answer(Parcel in) {
        if (in.readByte() == 0) {
            refundReship = null;
        } else {
            refundReship = in.readInt();
        }

        if (in.readByte() == 0) {
            returnMethod = null;
        } else {
            returnMethod = in.readInt();
        }
        message = in.readString();
        if (in.readByte() == 0) {
            affectedProductId = null;
        } else {
            affectedProductId = in.readInt();
        }
        if (in.readByte() == 0) {
            orderReturnReason = null;
        } else {
            orderReturnReason = in.readInt();
        }
        if (in.readByte() == 0) {
            orderItemReturnReason = null;
        } else {
            orderItemReturnReason = in.readInt();
        }
        partNumber = in.readString();
        if (in.readByte() == 0) {
            productId = null;
        } else {
            productId = in.readInt();
        }
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }

        // Lists test for a flag equal to 1, while numbers test for 0. Both tests agree because the
        // writer only emits 0 or 1. The list is refilled into a fresh ArrayList.
        if (in.readByte() == 1) {
            imgData = new ArrayList<String>();
            in.readList(imgData, String.class.getClassLoader());
        } else {
            imgData = null;
        }
        if (in.readByte() == 1) {
            imgName = new ArrayList<String>();
            in.readList(imgName, String.class.getClassLoader());
        } else {
            imgName = null;
        }
        productName = in.readString();

        // A flag of 0 gives null here, not the field's default of 0.
        if (in.readByte() == 0) {
            productMaxQuantity = null;
        } else {
            productMaxQuantity = in.readInt();
        }

        // presence flag, then the value byte
        if (in.readByte() == 0) {
            isReship = null;
        } else {
            isReship = in.readByte() != 0;
        }
    }

    // The parcel order begins with refundReship and then returnMethod, unlike the JSON order. Only
    // the match with the Parcel constructor matters, so any new field must be added at the same
    // position in both methods.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (refundReship == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(refundReship);
        }

        if (returnMethod == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(returnMethod);
        }
        // Strings get no presence byte, because writeString records a null itself and readString
        // returns it.
        dest.writeString(message);
        if (affectedProductId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(affectedProductId);
        }
        if (orderReturnReason == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(orderReturnReason);
        }
        if (orderItemReturnReason == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(orderItemReturnReason);
        }
        dest.writeString(partNumber);
        if (productId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(productId);
        }
        if (quantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(quantity);
        }
        if (imgData == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(imgData);
        }
        if (imgName == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeList(imgName);
        }
        dest.writeString(productName);
        if (productMaxQuantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(productMaxQuantity);
        }

        // A Boolean takes two bytes: presence, then 1 for true or 0 for false. This lets null,
        // false and true all survive the round trip.
        if (isReship == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeByte((byte) (isReship ? 1 : 0));
        }
    }

    // Returns 0 because no file descriptors are written.
    @Override
    public int describeContents() {
        return 0;
    }

    // Android rebuilds instances through CREATOR. createFromParcel delegates to the Parcel
    // constructor, and newArray sizes arrays for typed-array reads.
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    // Jackson writes these entries as extra top-level keys beside the named properties, so unknown
    // keys that were read in appear again on output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unmatched key. A repeated key replaces the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
