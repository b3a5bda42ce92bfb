/*
 * Wraps the list of BlogArticle objects found under the top-level JSON key BlogArticles, using the
 * same key for Jackson and Gson. Jackson puts any other top-level key into a map that the
 * any-getter writes back out flat.
 */
package com.melvovan.models.blog;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "BlogArticles"
})

public class BlogsModel {
    // Starts as null rather than an empty list. With NON_NULL, an unset list is left out of the
    // output, and getBlogArticles returns null when the input had no BlogArticles key, so callers
    // must check for null.
    @JsonProperty("BlogArticles")
    @SerializedName("BlogArticles")
    private List<BlogArticle> blogArticles = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("BlogArticles")
    @SerializedName("BlogArticles")
    @Nullable
    public List<BlogArticle> getBlogArticles() {
        return blogArticles;
    }

    @JsonProperty("BlogArticles")
    @SerializedName("BlogArticles")
    public void setBlogArticles(List<BlogArticle> blogArticles) {
        this.blogArticles = blogArticles;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key other than BlogArticles. A later duplicate key overwrites
    // the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}
