/*
 * Holds one discount label, read from and written to JSON by Jackson and passed between Android
 * components as a Parcelable. The label has text, colours, a message, an integer type code and a
 * font colour. writeToParcel and the Parcel constructor must handle the five fields in the same
 * order. The nullable type code travels as a presence byte, followed by the int only when a value
 * exists. Fields left null are omitted when Jackson serializes the object.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"label", "backgroundColor", "message", "discountLabelType", "fontColor"})
public class DiscountLabelJsonModel implements Parcelable {

    @JsonProperty("label")
    private String label;
    @JsonProperty("backgroundColor")
    private String backgroundColor;
    @JsonProperty("message")
    private String message;
    @JsonProperty("discountLabelType")
    private Integer discountLabelType;

    public DiscountLabelJsonModel() {}

    @JsonProperty("label")
    public String getLabel() {
        return label;
    }

    @JsonProperty("label")
    public void setLabel(String label) {
        this.label = label;
    }

    @JsonProperty("backgroundColor")
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @JsonProperty("backgroundColor")
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @JsonProperty("fontColor")
    public String getFontColor() {
        return fontColor;
    }

    @JsonProperty("fontColor")
    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    // This field is declared after its accessors but is still serialized last, because
    // @JsonPropertyOrder lists fontColor at the end.
    @JsonProperty("fontColor")
    private String fontColor;

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("discountLabelType")
    public Integer getDiscountLabelType() {
        return discountLabelType;
    }

    @JsonProperty("discountLabelType")
    public void setDiscountLabelType(Integer discountLabelType) {
        this.discountLabelType = discountLabelType;
    }

    // Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
    // every later read. A leading 0 byte means discountLabelType was null, so no int follows it.
    protected DiscountLabelJsonModel(Parcel in) {
        label = in.readString();
        backgroundColor = in.readString();
        message = in.readString();
        discountLabelType = in.readByte() == 0x00 ? null : in.readInt();
        fontColor = in.readString();
    }

    // The Android framework uses this to rebuild instances from a Parcel and to allocate typed
    // arrays of them.
    public static final Creator<DiscountLabelJsonModel> CREATOR = new Creator<DiscountLabelJsonModel>() {
        @Override
        public DiscountLabelJsonModel createFromParcel(Parcel in) {
            return new DiscountLabelJsonModel(in);
        }

        @Override
        public DiscountLabelJsonModel[] newArray(int size) {
            return new DiscountLabelJsonModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(backgroundColor);
        dest.writeString(message);
        // A null Integer cannot go through writeInt, so a marker byte records presence: null
        // writes only 0x00, while a value such as 2 writes 0x01 and then 2.
        if (discountLabelType == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(discountLabelType);
        }
        dest.writeString(fontColor);
    }

    // Named int codes 0 through 3, of the same type as discountLabelType; nothing in this class
    // restricts that field to these values.
    public class DiscountLabelType {
        public static final int FLAG = 0;
        public static final int SHIPPING_SAVER = 1;
        public static final int FLASH_DEAL = 2;
        public static final int ITESTED = 3;
    }
}
