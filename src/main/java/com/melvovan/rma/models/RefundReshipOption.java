/*
 * Holds one refund-or-reship choice: a name, a value and a reship flag. Jackson reads and writes
 * it as JSON, and it is parcelled for passing between Android components. Unknown JSON keys go to
 * additionalProperties, which is not parcelled, so the map is empty after unparcelling. The flag
 * uses a presence byte plus a value byte, unlike the single tri-state byte in OrderLevelQuestion.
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
        "Name",
        "Value",
        "IsReship"
})
public class RefundReshipOption implements Parcelable {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private String value;
    @JsonProperty("IsReship")
    private Boolean isReship;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("Value")
    public String getValue() {
        return value;
    }

    @JsonProperty("Value")
    public void setValue(String value) {
        this.value = value;
    }

    @JsonProperty("IsReship")
    public Boolean getIsReship() {
        return isReship;
    }

    @JsonProperty("IsReship")
    public void setIsReship(Boolean isReship) {
        this.isReship = isReship;
    }

    // Entry point the platform uses to recreate instances. Parcelable requires the name CREATOR.
    public static final Creator<RefundReshipOption> CREATOR = new Creator<RefundReshipOption>() {
        @Override
        public RefundReshipOption createFromParcel(Parcel source) {
            return new RefundReshipOption(source);
        }

        @Override
        public RefundReshipOption[] newArray(int size) {
            return new RefundReshipOption[size];
        }
    };

    public RefundReshipOption() {
    }

    // Field initializers still run here, so additionalProperties starts as a new empty map.
    protected RefundReshipOption(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        // The conditional reads the second byte only when the first byte is nonzero, which matches
        // the one or two bytes that writeToParcel emits. A null flag costs a single byte 0, while
        // true costs byte 1 followed by byte 1.
        this.isReship = in.readByte() == 0 ? null : in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The order is name, value, flag. The Parcel constructor reads in this same order, and the
    // flags argument is unused.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        if (this.isReship == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeByte((byte) (isReship ? 1 : 0));
        }
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
