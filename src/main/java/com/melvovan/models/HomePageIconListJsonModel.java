/*
 * Holds the home page icon list read from JSON together with two image path strings, imgsPath and
 * imgsPathNew, and keeps any other keys in additionalProperties. Jackson writes hpIconList first,
 * as @JsonPropertyOrder sets, although the field is declared last.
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
@JsonPropertyOrder({ "hpIconList", "imgsPath", "imgsPathNew" })
public class HomePageIconListJsonModel {

    @JsonProperty("imgsPath")
    private String imgsPath;
    @JsonProperty("imgsPathNew")
    private String imgsPathNew;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    // Stays null, not empty, when the JSON has no hpIconList, so callers must check for null
    // before iterating.
    @JsonProperty("hpIconList")
    private List<HomepageIconJsonModel> hpIconList = null;

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return The hpIconList
     */
    @JsonProperty("hpIconList")
    public List<HomepageIconJsonModel> getHomepageIconList() {
        // The annotation binds this getter to hpIconList even though its method name would map to
        // homepageIconList; the setter below is bound the same way.
        return hpIconList;
    }

    /**
     * 
     * @param hpIconList The hpIconList
     */
    @JsonProperty("hpIconList")
    public void setHomepageIconList(List<HomepageIconJsonModel> hpIconList) {
        this.hpIconList = hpIconList;
    }

    @JsonProperty("imgsPath")
    public String getImgsPath() {
        return imgsPath;
    }

    @JsonProperty("imgsPath")
    public void setImgsPath(String imgsPath) {
        this.imgsPath = imgsPath;
    }

    @JsonProperty("imgsPathNew")
    public String getImgsPathNew() {
        return imgsPathNew;
    }

    @JsonProperty("imgsPathNew")
    public void setImgsPathNew(String imgsPathNew) {
        this.imgsPathNew = imgsPathNew;
    }

}
