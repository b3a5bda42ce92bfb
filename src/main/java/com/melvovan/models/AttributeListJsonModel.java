/*
 * Binds a filter attribute from JSON: a display name and its list of filter entries under the key
 * filterList. Jackson uses the no-argument constructor, while the two-argument one builds an
 * instance directly in code; in both cases unknown keys go to the additional-properties map.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "displayName",
        "filterList"
})
public class AttributeListJsonModel {
    // The Java name differs from the JSON key; the annotation maps filterList onto it, and it
    // stays null when the key is absent.
    @JsonProperty("filterList")
    private  List<FilterJsonModel> filterJsonModel = null;
    @JsonProperty("displayName")
    private String displayName;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public AttributeListJsonModel() {
    }

    // Stores the given list reference as it is, without copying, so later changes to that list
    // show through this model.
    public AttributeListJsonModel(String displayName, List<FilterJsonModel> filterJsonModelList) {
        this.displayName = displayName;
        this.filterJsonModel = filterJsonModelList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("displayName")
    public String getDisplayName() {
        return displayName;
    }

    @JsonProperty("displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonProperty("filterList")
    public  List<FilterJsonModel> getFilterJsonModel() {
        return filterJsonModel;
    }

    @JsonProperty("filterList")
    public void setFilterJsonModel( List<FilterJsonModel> filterJsonModel) {
        this.filterJsonModel = filterJsonModel;
    }

}
