/*
 * Carries the question set for one language code and region: a list of order-level questions and a
 * list of item-level questions. Jackson fills it from the PascalCase keys. Keys outside the four
 * named ones are kept in additionalProperties and written back after them. The class is not
 * Parcelable itself, although the order-level questions it holds are.
 */
package com.melvovan.rma.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "LanguageCode",
    "Region",
    "OrderLevelQuestions",
    "ItemLevelQuestions"
})
public class RmaQuestions {

    @JsonProperty("LanguageCode")
    private String languageCode;
    // An Integer rather than an int, so a missing key stays null and NON_NULL then leaves it out
    // on output.
    @JsonProperty("Region")
    private Integer region;
    // Declared as an ArrayList, so Jackson builds one for this field. It stays null when the key
    // is absent, and NON_NULL then omits it on output.
    @JsonProperty("OrderLevelQuestions")
    private ArrayList<OrderLevelQuestion> orderLevelQuestions = null;
    @JsonProperty("ItemLevelQuestions")
    private ArrayList<ItemLevelQuestion> itemLevelQuestions = null;

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("LanguageCode")
    public String getLanguageCode() {
        return languageCode;
    }

    @JsonProperty("LanguageCode")
    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @JsonProperty("Region")
    public Integer getRegion() {
        return region;
    }

    @JsonProperty("Region")
    public void setRegion(Integer region) {
        this.region = region;
    }

    @JsonProperty("OrderLevelQuestions")
    public ArrayList<OrderLevelQuestion> getOrderLevelQuestions() {
        return orderLevelQuestions;
    }

    @JsonProperty("OrderLevelQuestions")
    public void setOrderLevelQuestions(ArrayList<OrderLevelQuestion> orderLevelQuestions) {
        this.orderLevelQuestions = orderLevelQuestions;
    }

    @JsonProperty("ItemLevelQuestions")
    public ArrayList<ItemLevelQuestion> getItemLevelQuestions() {
        return itemLevelQuestions;
    }

    @JsonProperty("ItemLevelQuestions")
    public void setItemLevelQuestions(ArrayList<ItemLevelQuestion> itemLevelQuestions) {
        this.itemLevelQuestions = itemLevelQuestions;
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
