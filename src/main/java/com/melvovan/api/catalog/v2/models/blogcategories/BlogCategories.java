package com.melvovan.api.catalog.v2.models.blogcategories;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer of blog/gbc: the blog categories a reader can filter the article list by.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BlogCategories {

    @JsonProperty("BlogCategories")
    private List<BlogCategory> blogCategories;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("BlogCategories")
    public List<BlogCategory> getBlogCategories() {
        return blogCategories;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Unrecognized JSON keys are kept here instead of failing deserialization.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * One blog category: its id (the categoryID of blog/gba) and display name.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class BlogCategory {
        @JsonProperty("id")
        private Integer id;
        @JsonProperty("name")
        private String name;

        @JsonProperty("id")
        public Integer getId() {
            return id;
        }

        @JsonProperty("name")
        public String getName() {
            return name;
        }
    }
}
