/*
 * Wraps a single BlogArticle found under the top-level JSON key BlogArticle. Jackson collects any
 * other top-level keys into a map and writes them back flat on output.
 */
package com.melvovan.models.blog;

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
        "BlogArticle"
})
public class SingleBlogArticleModel {

    // Null until set. NON_NULL then leaves the key out of the output, and getBlogArticle returns
    // null when the input had no BlogArticle key.
    @JsonProperty("BlogArticle")
    private BlogArticle blogArticle = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("BlogArticle")
    public BlogArticle getBlogArticle() {
        return blogArticle;
    }

    @JsonProperty("BlogArticle")
    public void setBlogArticle(BlogArticle blogArticle) {
        this.blogArticle = blogArticle;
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
