/*
 * Jackson-bound wrapper for a response that holds a list of categories under the healthTopics key.
 * Any other top-level keys go into a side map, so unknown fields neither fail deserialization nor
 * get lost when the object is written back out.
 */
package com.melvovan.api.catalog.v2.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.models.CategoryModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "healthTopics"
})
public class HealthTopic {

    @JsonProperty("healthTopics")
    private List<CategoryModel> healthTopics = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("healthTopics")
    public List<CategoryModel> getHealthTopics() {
        return healthTopics;
    }

    @JsonProperty("healthTopics")
    public void setHealthTopics(List<CategoryModel> healthTopics) {
        this.healthTopics = healthTopics;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, so changes made through it alter what is serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Jackson calls this for each unmatched key; a repeated key overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
