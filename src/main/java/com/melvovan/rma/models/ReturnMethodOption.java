/*
 * Carries a return method between JSON and Android Parcels. Jackson reads Name and Value through
 * the annotated setters and routes every other key to setAdditionalProperty. On writing, null
 * fields are omitted and the extra keys are written flat beside Name and Value. The Parcel path
 * carries only name and value, so extra keys do not survive parceling.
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
 * Jackson model for one way of sending a return back (its shown name and the numeric value the
 * submission carries), also passed through a Parcel. Unknown keys are kept in
 * additionalProperties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Name",
        "Value"
})
public class ReturnMethodOption implements Parcelable {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Value")
    private String value;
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

    public static final Creator<ReturnMethodOption> CREATOR = new Creator<ReturnMethodOption>() {
        @Override
        public ReturnMethodOption createFromParcel(Parcel source) {
            return new ReturnMethodOption(source);
        }

        @Override
        public ReturnMethodOption[] newArray(int size) {
            return new ReturnMethodOption[size];
        }
    };

    public ReturnMethodOption() {
    }

    protected ReturnMethodOption(Parcel in) {
        // Reads in the same order that writeToParcel writes: name, then value.
        this.name = in.readString();
        this.value = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so changes made through it change this object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
