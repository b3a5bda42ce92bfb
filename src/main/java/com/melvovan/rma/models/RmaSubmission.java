/*
 * Holds the answers for one order issue, along with the region, issue type and order number, for
 * Jackson to read or write as JSON. Keys it does not name go into additionalProperties and are
 * written back after the named keys.
 */
package com.melvovan.rma.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This listed order, not the field order below, decides the key order on output. Region is written
 * first even though it is declared third.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Region",
    "OrderIssueType",
    "OrderNumber",
    "Answers"
})
public class RmaSubmission {

    @JsonProperty("OrderIssueType")
    private Integer orderIssueType;
    @JsonProperty("OrderNumber")
    private Integer orderNumber;
    @JsonProperty("Region")
    private Integer region;
    // Null until set. With NON_NULL, a null list drops the Answers key entirely, while an empty
    // list is written as an empty array.
    @JsonProperty("Answers")
    private List<Answer> answers = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Region")
    public Integer getRegion() {
        return region;
    }

    @JsonProperty("Region")
    public void setRegion(Integer region) {
        this.region = region;
    }

    @JsonProperty("OrderIssueType")
    public Integer getOrderIssueType() {
        return orderIssueType;
    }

    @JsonProperty("OrderIssueType")
    public void setOrderIssueType(Integer orderIssueType) {
        this.orderIssueType = orderIssueType;
    }

    @JsonProperty("OrderNumber")
    public Integer getOrderNumber() {
        return orderNumber;
    }

    @JsonProperty("OrderNumber")
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    @JsonProperty("Answers")
    public List<Answer> getAnswers() {
        return answers;
    }

    @JsonProperty("Answers")
    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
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
