/*
 * Holds one ranking entry for a product: a rank paired with a category id and a category display
 * name, all kept as strings. Jackson fills the three named fields through the annotated accessors
 * and routes any other JSON key into a side map, which it writes back out after them. Null fields
 * are left out of the output. The Parcelable half carries only the three named strings, so the
 * side map is not kept when the object passes through a parcel.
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
        "rank",
        "categoryId",
        "categoryDisplayName"
})
public class ProductRankingModel implements Parcelable {
    @JsonProperty("rank")
    private String rank;
    @JsonProperty("categoryId")
    private String categoryId;
    @JsonProperty("categoryDisplayName")
    private String categoryDisplayName;
    // Receives every JSON key that no named property matches. It is not part of the parcel, so an
    // object rebuilt from a parcel starts with this map empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ProductRankingModel() {
    }

    @JsonProperty("rank")
    public String getRank() {
        return rank;
    }

    @JsonProperty("rank")
    public void setRank(String rank) {
        this.rank = rank;
    }

    @JsonProperty("categoryId")
    public String getCategoryId() {
        return categoryId;
    }

    @JsonProperty("categoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @JsonProperty("categoryDisplayName")
    public String getCategoryDisplayName() {
        return categoryDisplayName;
    }

    @JsonProperty("categoryDisplayName")
    public void setCategoryDisplayName(String categoryDisplayName) {
        this.categoryDisplayName = categoryDisplayName;
    }

    // Returns the live map, not a copy, so changes a caller makes show up in this object and in
    // its next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated name replaces the earlier value, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Reads the strings in the same order writeToParcel writes them. The parcel holds no field
    // names, so reordering one side without the other shifts each value into the wrong field.
    protected ProductRankingModel(Parcel in) {
        rank = in.readString();
        categoryId = in.readString();
        categoryDisplayName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rank);
        dest.writeString(categoryId);
        dest.writeString(categoryDisplayName);
    }

    public static final Creator<ProductRankingModel> CREATOR = new Creator<ProductRankingModel>() {
        @Override
        public ProductRankingModel createFromParcel(Parcel in) {
            return new ProductRankingModel(in);
        }

        @Override
        public ProductRankingModel[] newArray(int size) {
            return new ProductRankingModel[size];
        }
    };
}
