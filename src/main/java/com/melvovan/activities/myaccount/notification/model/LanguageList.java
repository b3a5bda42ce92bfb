/*
 * Holds one entry of the notification language list, read from and written to JSON by Jackson. It
 * has two string properties under the keys m_Item1 and m_Item2, plus a map that keeps any other
 * keys.
 */
package com.melvovan.activities.myaccount.notification.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves a null item out of the written JSON, and the property order writes m_Item1
 * before m_Item2.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "m_Item1",
        "m_Item2"
})
public class LanguageList {

    @JsonProperty("m_Item1")
    private String mItem1;
    @JsonProperty("m_Item2")
    private String mItem2;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("m_Item1")
    public String getMItem1() {
        return mItem1;
    }

    @JsonProperty("m_Item1")
    public void setMItem1(String mItem1) {
        this.mItem1 = mItem1;
    }

    @JsonProperty("m_Item2")
    public String getMItem2() {
        return mItem2;
    }

    @JsonProperty("m_Item2")
    public void setMItem2(String mItem2) {
        this.mItem2 = mItem2;
    }

    // Returns the live map, and Jackson writes its entries back as extra keys beside the two
    // items. A repeated input name keeps only its last value, because put overwrites.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
