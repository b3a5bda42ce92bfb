/*
 * Carries one flash deal's claim progress, end date, per-customer limit and pop-up text, bound
 * from JSON by Jackson and passed between Android components as a Parcelable. Jackson fills the
 * private fields directly through their annotations and the no-arg constructor. The Parcel
 * constructor must read values in exactly the order and layout that writeToParcel writes them.
 * Nullable Integer and Boolean fields go through a presence byte so that null survives the round
 * trip.
 */
package com.melvovan.api.catalog.v2.models.flashdeals;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Unknown JSON keys are dropped silently rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true, allowGetters = false, allowSetters = false)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "percentageClaimed",
    "percentageClaimedFormatted",
    "isCompletelyClaimed",
    "endDate",
    "limitPerCustomer",
    "popUpMessage",
    "endDateUnixTimeStamp"
})
public class FlashDealJsonModel implements Parcelable {

    @JsonProperty
    private Integer percentageClaimed;
    @JsonProperty
    private String percentageClaimedFormatted;
    @JsonProperty
    private Boolean isCompletelyClaimed;
    @JsonProperty
    private String endDate;
    @JsonProperty
    private Integer limitPerCustomer;
    @JsonProperty
    private String popUpMessage;
    @JsonProperty
    private String endDateUnixTimeStamp;

    // Package-private no-arg constructor that Jackson uses before it sets the annotated fields.
    FlashDealJsonModel() {
    }

    public FlashDealJsonModel(Integer percentageClaimed,
                              String percentageClaimedFormatted,
                              Boolean isCompletelyClaimed,
                              String endDate,
                              Integer limitPerCustomer,
                              String popUpMessage,
                              String endDateUnixTimeStamp) {
        this.percentageClaimed = percentageClaimed;
        this.percentageClaimedFormatted = percentageClaimedFormatted;
        this.isCompletelyClaimed = isCompletelyClaimed;
        this.endDate = endDate;
        this.limitPerCustomer = limitPerCustomer;
        this.popUpMessage = popUpMessage;
        this.endDateUnixTimeStamp = endDateUnixTimeStamp;
    }

    // Mirrors writeToParcel step by step, so any field added or reordered there must change here
    // too. A presence byte of 0 yields null and skips the value. For the Boolean, a second byte
    // then carries the value.
    protected FlashDealJsonModel(Parcel in) {
        percentageClaimed = in.readByte() == 0 ? null : in.readInt();
        percentageClaimedFormatted = in.readString();
        byte tmpIsCompletelyClaimed = in.readByte();
        isCompletelyClaimed = tmpIsCompletelyClaimed == 0 ? null : in.readByte() != 0;
        endDate = in.readString();
        limitPerCustomer = in.readByte() == 0 ? null : in.readInt();
        popUpMessage = in.readString();
        endDateUnixTimeStamp = in.readString();
    }

    // Android's Parcelable contract looks up this static field to rebuild instances from a Parcel.
    public static final Creator<FlashDealJsonModel> CREATOR = new Creator<FlashDealJsonModel>() {
        @Override
        public FlashDealJsonModel createFromParcel(Parcel in) {
            return new FlashDealJsonModel(in);
        }

        @Override
        public FlashDealJsonModel[] newArray(int size) {
            return new FlashDealJsonModel[size];
        }
    };

    public Integer getPercentageClaimed() {
        return percentageClaimed;
    }

    public String getPercentageClaimedFormatted() {
        return percentageClaimedFormatted;
    }

    public Boolean getCompletelyClaimed() {
        return isCompletelyClaimed;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getLimitPerCustomer() {
        return limitPerCustomer;
    }

    public String getPopUpMessage() {
        return popUpMessage;
    }

    public String getEndDateUnixTimestamp() {
        return endDateUnixTimeStamp;
    }

    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte precedes the value: null writes only 0, and 42 writes 1 then the int 42.
        if (percentageClaimed == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(percentageClaimed);
        }
        dest.writeString(percentageClaimedFormatted);
        // Booleans take two bytes when present. false writes 1 then 0, true writes 1 then 1, and
        // null writes only 0.
        if (isCompletelyClaimed == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeByte((byte) (isCompletelyClaimed ? 1 : 0));
        }
        dest.writeString(endDate);
        if (limitPerCustomer == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(limitPerCustomer);
        }
        dest.writeString(popUpMessage);
        dest.writeString(endDateUnixTimeStamp);
    }
}
