/*
 * Holds one blog article's nine fields and maps each one to the same JSON key for both Jackson
 * (@JsonProperty) and Gson (@SerializedName). It can also be carried across an Android Parcel.
 * Jackson sends keys it does not recognise into additionalProperties. For the Parcel path,
 * writeToParcel writes the fields and the protected constructor, reached through CREATOR, reads
 * them back. Both must list the fields in the same order with the same null markers, or every
 * later field is read from the wrong bytes.
 */
package com.melvovan.models.blog;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * NON_NULL leaves any null field out of the Jackson output, so an article without, for example, a
 * shareCount produces no shareCount key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "date",
        "articleID",
        "articleURL",
        "shareCount",
        "title",
        "image",
        "preview",
        "body",
        "sourceFooter"
})
public class BlogArticle implements Parcelable {

    // Each field and accessor carries matching Jackson and Gson names, so both libraries read and
    // write the same keys. Renaming a key means changing both annotations on the field and on its
    // getter and setter.
    @JsonProperty("date")
    @SerializedName("date")
    private String date;
    @JsonProperty("articleID")
    @SerializedName("articleID")
    private Integer articleID;
    @JsonProperty("articleURL")
    @SerializedName("articleURL")
    private String articleURL;
    @JsonProperty("shareCount")
    @SerializedName("shareCount")
    private Integer shareCount;
    @JsonProperty("title")
    @SerializedName("title")
    private String title;
    @JsonProperty("image")
    @SerializedName("image")
    private String image;
    @JsonProperty("preview")
    @SerializedName("preview")
    private String preview;
    @JsonProperty("body")
    @SerializedName("body")
    private String body;
    @JsonProperty("sourceFooter")
    @SerializedName("sourceFooter")
    private String sourceFooter;
    // Jackson skips this field as a normal property. It is filled by the any-setter and also
    // written to and read from the Parcel, so extra keys survive parcelling.
    @JsonIgnore
    private HashMap<String, Object> additionalProperties = new HashMap<>();

    /**
     * No args constructor for use in serialization
     */
    public BlogArticle() {
    }

    // Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no field names,
    // so adding a field to only one of the two methods shifts every read after it.
    protected BlogArticle(Parcel in) {
        date = in.readString();
        // A presence byte comes first. A 0 means the writer had null and wrote no int, so reading
        // an int anyway would consume the next field's data. For example, articleID 42 is written
        // as byte 1 then int 42 and read back as 42, while null is just byte 0 and comes back as
        // null.
        articleID = in.readByte() == 0 ? null : in.readInt();
        articleURL = in.readString();
        shareCount = in.readByte() == 0 ? null : in.readInt();
        title = in.readString();
        image = in.readString();
        preview = in.readString();
        body = in.readString();
        sourceFooter = in.readString();
        // Matches the final writeValue in writeToParcel. The raw cast expects the value read here
        // to be the map written there.
        additionalProperties = (HashMap) in.readValue(HashMap.class.getClassLoader());
    }

    // Android uses this to rebuild BlogArticle objects and arrays from a Parcel. createFromParcel
    // passes the work to the Parcel constructor.
    public static final Creator<BlogArticle> CREATOR = new Creator<BlogArticle>() {
        @Override
        public BlogArticle createFromParcel(Parcel in) {
            return new BlogArticle(in);
        }

        @Override
        public BlogArticle[] newArray(int size) {
            return new BlogArticle[size];
        }
    };

    // Sets only the nine mapped fields. additionalProperties keeps its empty initial map.
    public BlogArticle(String date, Integer articleID, String articleURL, Integer shareCount, String title, String image, String preview, String body, String sourceFooter) {
        this.date = date;
        this.articleID = articleID;
        this.articleURL = articleURL;
        this.shareCount = shareCount;
        this.title = title;
        this.image = image;
        this.preview = preview;
        this.body = body;
        this.sourceFooter = sourceFooter;
    }

    @JsonProperty("date")
    @SerializedName("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("date")
    @SerializedName("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("articleID")
    @SerializedName("articleID")
    public Integer getArticleID() {
        return articleID;
    }

    @JsonProperty("articleID")
    @SerializedName("articleID")
    public void setArticleID(Integer articleID) {
        this.articleID = articleID;
    }

    @JsonProperty("articleURL")
    @SerializedName("articleURL")
    public String getArticleURL() {
        return articleURL;
    }

    @JsonProperty("articleURL")
    @SerializedName("articleURL")
    public void setArticleURL(String articleURL) {
        this.articleURL = articleURL;
    }

    @JsonProperty("shareCount")
    @SerializedName("shareCount")
    public Integer getShareCount() {
        return shareCount;
    }

    @JsonProperty("shareCount")
    @SerializedName("shareCount")
    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    @JsonProperty("title")
    @SerializedName("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    @SerializedName("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("image")
    @SerializedName("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    @SerializedName("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("preview")
    @SerializedName("preview")
    public String getPreview() {
        return preview;
    }

    @JsonProperty("preview")
    @SerializedName("preview")
    public void setPreview(String preview) {
        this.preview = preview;
    }

    @JsonProperty("body")
    @SerializedName("body")
    public String getBody() {
        return body;
    }

    @JsonProperty("body")
    @SerializedName("body")
    public void setBody(String body) {
        this.body = body;
    }

    @JsonProperty("sourceFooter")
    @SerializedName("sourceFooter")
    public String getSourceFooter() {
        return sourceFooter;
    }

    @JsonProperty("sourceFooter")
    @SerializedName("sourceFooter")
    public void setSourceFooter(String sourceFooter) {
        this.sourceFooter = sourceFooter;
    }

    // Returns the live map, not a copy, so a caller that changes it also changes what Jackson
    // writes and what goes into the Parcel.
    @JsonAnyGetter
    public HashMap<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    // Returns 0, meaning the parcelled data holds no special objects such as file descriptors.
    @Override
    public int describeContents() {
        return 0;
    }

    // The order of the writes here defines the Parcel layout that the protected constructor reads.
    // Both nullable Integers get a 0/1 presence byte because writeInt cannot carry null.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        if (articleID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(articleID);
        }
        dest.writeString(articleURL);
        if (shareCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shareCount);
        }
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(preview);
        dest.writeString(body);
        dest.writeString(sourceFooter);
        // Written last, so the constructor reads it last with readValue.
        dest.writeValue(additionalProperties);
    }
}
