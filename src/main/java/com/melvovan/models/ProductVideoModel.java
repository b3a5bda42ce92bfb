/*
 * Describes one product video as its URL and thumbnail, both plain strings. Jackson binds the two
 * JSON keys through the annotated accessors, leaves out nulls when writing, and keeps any other
 * key in a side map that it writes back after the named ones. As a Parcelable it sends only the
 * two strings, so the side map is empty in a copy rebuilt from a parcel.
 */
package com.melvovan.models;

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
        "videoUrl",
        "videoThumbnail"
})

public class ProductVideoModel implements Parcelable {

    @JsonProperty("videoUrl")
    private String videoUrl;
    @JsonProperty("videoThumbnail")
    private String videoThumbnail;
    // Filled by setAdditionalProperty for unmatched keys. getAdditionalProperties hands out this
    // same map, not a copy, and a repeated key overwrites the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ProductVideoModel() {
    }

    // Reads videoUrl and then videoThumbnail, the same order writeToParcel uses. Changing the
    // order on only one side swaps the two values.
    protected ProductVideoModel(Parcel in) {
        videoUrl = in.readString();
        videoThumbnail = in.readString();
    }

    public static final Creator<ProductVideoModel> CREATOR = new Creator<ProductVideoModel>() {
        @Override
        public ProductVideoModel createFromParcel(Parcel in) {
            return new ProductVideoModel(in);
        }

        @Override
        public ProductVideoModel[] newArray(int size) {
            return new ProductVideoModel[size];
        }
    };

    @JsonProperty("videoUrl")
    public String getVideoUrl() {
        return videoUrl;
    }

    @JsonProperty("videoUrl")
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @JsonProperty("videoThumbnail")
    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    @JsonProperty("videoThumbnail")
    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The flags argument is not used; only these two strings make up the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(videoThumbnail);
    }

}
