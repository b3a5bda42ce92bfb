/*
 * Carries one customer review of a product as fourteen string fields, among them ids, language,
 * location, rating, an ownership flag, title and text, creation and change dates, helpful counts
 * and the reviewer's names. Jackson binds each field to the JSON key of the same spelling through
 * the annotated accessors, writes them in the listed order, omits nulls and collects any other key
 * in a side map. To pass the object between Android components, it is flattened to a parcel of the
 * fourteen strings and rebuilt by CREATOR. The side map is not part of that parcel.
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
        "pid",
        "reviewID",
        "langCode",
        "custLocation",
        "ratingValue",
        "iOwnIt",
        "reviewTitle",
        "reviewText",
        "dateCreated",
        "dateLastChanged",
        "helpfulNo",
        "helpfulYes",
        "custNickName",
        "custURLName"
})
public class ProductReviewModel implements Parcelable {

    @JsonProperty("pid")
    private String pid;
    @JsonProperty("reviewID")
    private String reviewID;
    @JsonProperty("langCode")
    private String langCode;
    @JsonProperty("custLocation")
    private String custLocation;
    // The rating is held as text, and nothing here parses or range-checks it. Callers that need a
    // number must convert it themselves and handle values that are null or not numeric.
    @JsonProperty("ratingValue")
    private String ratingValue;
    // This is also a string rather than a boolean, so whatever form the JSON sends is kept as is.
    @JsonProperty("iOwnIt")
    private String iOwnIt;
    @JsonProperty("reviewTitle")
    private String reviewTitle;
    @JsonProperty("reviewText")
    private String reviewText;
    // Both dates stay in the raw text of the JSON; no format is assumed or checked here.
    @JsonProperty("dateCreated")
    private String dateCreated;
    @JsonProperty("dateLastChanged")
    private String dateLastChanged;
    // The helpful counts are strings too, so comparing or adding them needs an explicit conversion
    // first.
    @JsonProperty("helpfulNo")
    private String helpfulNo;
    @JsonProperty("helpfulYes")
    private String helpfulYes;
    @JsonProperty("custNickName")
    private String custNickName;
    @JsonProperty("custURLName")
    private String custURLName;
    // Receives every JSON key that no named property matches. It is never written to the parcel,
    // so a copy rebuilt from a parcel has it empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     */
    public ProductReviewModel() {
    }

    // Reads the fourteen strings in exactly the order writeToParcel writes them. The parcel holds
    // no field names, so a new field must be added at the same position in both methods.
    protected ProductReviewModel(Parcel in) {
        pid = in.readString();
        reviewID = in.readString();
        langCode = in.readString();
        custLocation = in.readString();
        ratingValue = in.readString();
        iOwnIt = in.readString();
        reviewTitle = in.readString();
        reviewText = in.readString();
        dateCreated = in.readString();
        dateLastChanged = in.readString();
        helpfulNo = in.readString();
        helpfulYes = in.readString();
        custNickName = in.readString();
        custURLName = in.readString();
    }

    // Android uses this to rebuild objects, and arrays of them, when a parcel is unpacked.
    // newArray only allocates the array and leaves each slot null.
    public static final Creator<ProductReviewModel> CREATOR = new Creator<ProductReviewModel>() {
        @Override
        public ProductReviewModel createFromParcel(Parcel in) {
            return new ProductReviewModel(in);
        }

        @Override
        public ProductReviewModel[] newArray(int size) {
            return new ProductReviewModel[size];
        }
    };

    // Returns the map itself, so edits by the caller change what Jackson will write.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("pid")
    public String getPid() {
        return pid;
    }

    @JsonProperty("pid")
    public void setPid(String pid) {
        this.pid = pid;
    }

    @JsonProperty("reviewID")
    public String getReviewID() {
        return reviewID;
    }

    @JsonProperty("reviewID")
    public void setReviewID(String reviewID) {
        this.reviewID = reviewID;
    }

    @JsonProperty("langCode")
    public String getLangCode() {
        return langCode;
    }

    @JsonProperty("langCode")
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    @JsonProperty("custLocation")
    public String getCustLocation() {
        return custLocation;
    }

    @JsonProperty("custLocation")
    public void setCustLocation(String custLocation) {
        this.custLocation = custLocation;
    }

    @JsonProperty("ratingValue")
    public String getRatingValue() {
        return ratingValue;
    }

    @JsonProperty("ratingValue")
    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    // The explicit annotation fixes the JSON key as iOwnIt, whatever name Jackson would otherwise
    // derive from this accessor.
    @JsonProperty("iOwnIt")
    public String getIOwnIt() {
        return iOwnIt;
    }

    @JsonProperty("iOwnIt")
    public void setIOwnIt(String iOwnIt) {
        this.iOwnIt = iOwnIt;
    }

    @JsonProperty("reviewTitle")
    public String getReviewTitle() {
        return reviewTitle;
    }

    @JsonProperty("reviewTitle")
    public void setReviewTitle(String reviewTitle) {
        this.reviewTitle = reviewTitle;
    }

    @JsonProperty("reviewText")
    public String getReviewText() {
        return reviewText;
    }

    @JsonProperty("reviewText")
    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    @JsonProperty("dateCreated")
    public String getDateCreated() {
        return dateCreated;
    }

    @JsonProperty("dateCreated")
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @JsonProperty("dateLastChanged")
    public String getDateLastChanged() {
        return dateLastChanged;
    }

    @JsonProperty("dateLastChanged")
    public void setDateLastChanged(String dateLastChanged) {
        this.dateLastChanged = dateLastChanged;
    }

    @JsonProperty("helpfulNo")
    public String getHelpfulNo() {
        return helpfulNo;
    }

    @JsonProperty("helpfulNo")
    public void setHelpfulNo(String helpfulNo) {
        this.helpfulNo = helpfulNo;
    }

    @JsonProperty("helpfulYes")
    public String getHelpfulYes() {
        return helpfulYes;
    }

    @JsonProperty("helpfulYes")
    public void setHelpfulYes(String helpfulYes) {
        this.helpfulYes = helpfulYes;
    }

    @JsonProperty("custNickName")
    public String getCustNickName() {
        return custNickName;
    }

    @JsonProperty("custNickName")
    public void setCustNickName(String custNickName) {
        this.custNickName = custNickName;
    }

    @JsonProperty("custURLName")
    public String getCustURLName() {
        return custURLName;
    }

    @JsonProperty("custURLName")
    public void setCustURLName(String custURLName) {
        this.custURLName = custURLName;
    }


    // No file descriptors are written, so no content flags are reported.
    @Override
    public int describeContents() {
        return 0;
    }

    // The flags argument is not used. The order of these writes is the layout that the parcel
    // constructor reads back.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(reviewID);
        dest.writeString(langCode);
        dest.writeString(custLocation);
        dest.writeString(ratingValue);
        dest.writeString(iOwnIt);
        dest.writeString(reviewTitle);
        dest.writeString(reviewText);
        dest.writeString(dateCreated);
        dest.writeString(dateLastChanged);
        dest.writeString(helpfulNo);
        dest.writeString(helpfulYes);
        dest.writeString(custNickName);
        dest.writeString(custURLName);
    }
}
