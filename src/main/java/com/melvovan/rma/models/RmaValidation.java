/*
 * Holds a message, client options, a list of RMA number strings and a messages object, mapped to
 * and from JSON by Jackson and passed between Android components as a Parcelable. Jackson fills
 * the annotated fields through the setters and sends any JSON key with no matching property to the
 * any-setter, which stores it in additionalProperties; the any-getter writes those keys back out.
 * The Parcel form carries only msg, clientOptions and rmaNumbers. writeToParcel writes them, and
 * the protected constructor that CREATOR calls reads them back in the same order.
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
import java.util.Map;

/**
 * Null fields are left out of the JSON output; msg, clientOptions and rmaNumbers come first, and
 * messages and any extra keys follow them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "msg",
    "clientOptions",
    "rmaNumbers"
})
public class RmaValidation implements Parcelable {

    @JsonProperty("msg")
    private String msg;
    @JsonProperty("clientOptions")
    private ClientOptions clientOptions;
    @JsonProperty("rmaNumbers")
    private ArrayList<String> rmaNumbers = null;
    @JsonProperty("messages")
    private Messages messages;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The msg
     */
    @JsonProperty("msg")
    public String getMsg() {
        return msg;
    }

    /**
     *
     * @param msg
     * The msg
     */
    @JsonProperty("msg")
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     *
     * @return
     * The clientOptions
     */
    @JsonProperty("clientOptions")
    public ClientOptions getClientOptions() {
        return clientOptions;
    }

    /**
     *
     * @param clientOptions
     * The clientOptions
     */
    @JsonProperty("clientOptions")
    public void setClientOptions(ClientOptions clientOptions) {
        this.clientOptions = clientOptions;
    }

    /**
     *
     * @return
     * The rmaNumbers
     */
    @JsonProperty("rmaNumbers")
    public ArrayList<String> getRmaNumbers() {
        return rmaNumbers;
    }

    /**
     *
     * @param rmaNumbers
     * The rmaNumbers
     */
    @JsonProperty("rmaNumbers")
    public void setRmaNumbers(ArrayList<String> rmaNumbers) {
        this.rmaNumbers = rmaNumbers;
    }

    /**
     *
     * @return
     * The messages
     */
    @JsonProperty("messages")
    public Messages getMessages() {
        return messages;
    }

    /**
     *
     * @param messages
     * The messages
     */
    @JsonProperty("messages")
    public void setMessages(Messages messages) {
        this.messages = messages;
    }

    // Jackson needs this no-argument constructor to create the object before it calls the setters.
    public RmaValidation() {
    }

    // Reads fields in exactly the order writeToParcel writes them, so a change to one side must be
    // made on the other too.
    protected RmaValidation(Parcel in) {
        this.msg = in.readString();
        this.clientOptions = (ClientOptions) in.readValue(ClientOptions.class.getClassLoader());
        // A flag byte of 0x01 means a list follows, so an empty list comes back empty and a null
        // list comes back null.
        if (in.readByte() == 0x01) {
            this.rmaNumbers = new ArrayList();
            in.readList(this.rmaNumbers, String.class.getClassLoader());
        } else {
            this.rmaNumbers = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        // writeValue stores a type marker with the value, so readValue with the ClientOptions
        // class loader can rebuild it; a null value comes back as null.
        dest.writeValue(this.clientOptions);
        // messages and additionalProperties are not written, so a copy built by CREATOR has
        // messages null and an empty extras map.
        if (this.rmaNumbers == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(this.rmaNumbers);
        }
    }

    // Android uses this CREATOR to rebuild instances and arrays from a Parcel.
    public static final Parcelable.Creator<RmaValidation> CREATOR = new Parcelable.Creator<RmaValidation>() {
        @Override
        public RmaValidation createFromParcel(Parcel source) {
            return new RmaValidation(source);
        }

        @Override
        public RmaValidation[] newArray(int size) {
            return new RmaValidation[size];
        }
    };

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made by callers show up in the next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A later key with the same name replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

}
