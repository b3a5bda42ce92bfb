/*
 * Explains why a shipping method cannot be used, with a message and a list of reason strings. It
 * moves to and from JSON through Jackson and between components through an Android Parcel. The
 * parcel form is the message, then one flag byte, then the reasons list only when the flag is
 * 0x01, which keeps a null list distinct from an empty one.
 */
package com.melvovan.models.shipping;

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
        "message",
        "reasons"
})
public class ShippingMethodUnavailable implements Parcelable {

    @JsonProperty("message")
    private String message;
    // Null until set; a JSON payload without "reasons" leaves it null.
    @JsonProperty("reasons")
    private List<String> reasons = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    public ShippingMethodUnavailable() {

    }

    // Must mirror writeToParcel step by step: message, flag byte, then list. For reasons ["a","b"]
    // the flag is 0x01 and the list is rebuilt into a new ArrayList, while a 0x00 flag restores
    // null.
    protected ShippingMethodUnavailable(Parcel in) {
        message = in.readString();
        if (in.readByte() == 0x01) {
            reasons = new ArrayList<>();
            in.readList(reasons, String.class.getClassLoader());
        } else {
            reasons = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        // An empty list still writes 0x01 followed by an empty list, so it comes back empty rather
        // than null.
        if (reasons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(reasons);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShippingMethodUnavailable> CREATOR = new Creator<ShippingMethodUnavailable>() {
        @Override
        public ShippingMethodUnavailable createFromParcel(Parcel in) {
            return new ShippingMethodUnavailable(in);
        }

        @Override
        public ShippingMethodUnavailable[] newArray(int size) {
            return new ShippingMethodUnavailable[size];
        }
    };

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("reasons")
    public List<String> getReasons() {
        return reasons;
    }

    @JsonProperty("reasons")
    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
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
