/*
 * Jackson binding for a product record with price strings, identifiers, names and image
 * references, each mapped one-to-one to a JSON key of the same name. It does no computation: every
 * accessor only reads or writes its field. Any unknown key lands in the additional-properties map,
 * so it is written back out on serialization.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are omitted on output; btAvgRating and btRatingCount are missing from the order
 * list, so Jackson writes them after the ten listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sepPrice",
        "togPrice",
        "savings",
        "btPid",
        "btProdName",
        "btNb",
        "btListPrice",
        "btFrontImg",
        "pid",
        "frontImg"
})
public class BtProd {

    // Prices and savings are held as strings exactly as received; nothing here parses or formats
    // them.
    @JsonProperty("sepPrice")
    private String sepPrice;
    @JsonProperty("togPrice")
    private String togPrice;
    @JsonProperty("savings")
    private String savings;
    // A boxed Integer, so a missing or null btPid stays null rather than becoming 0.
    @JsonProperty("btPid")
    private Integer btPid;
    @JsonProperty("btProdName")
    private String btProdName;
    @JsonProperty("btNb")
    private String btNb;
    @JsonProperty("btListPrice")
    private String btListPrice;
    @JsonProperty("btFrontImg")
    private String btFrontImg;
    // Also boxed: an absent pid stays null, and NON_NULL then leaves it out of the output.
    @JsonProperty("pid")
    private Integer pid;
    @JsonProperty("frontImg")
    private String frontImg;
    // Rating values are strings as well, so callers must convert them before any numeric use.
    @JsonProperty("btAvgRating")
    private String btAvgRating;
    @JsonProperty("btRatingCount")
    private String btRatingCount;
    // Not serialized as its own key; the any-getter below spreads its entries into the output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("sepPrice")
    public String getSepPrice() {
        return sepPrice;
    }

    @JsonProperty("sepPrice")
    public void setSepPrice(String sepPrice) {
        this.sepPrice = sepPrice;
    }

    @JsonProperty("togPrice")
    public String getTogPrice() {
        return togPrice;
    }

    @JsonProperty("togPrice")
    public void setTogPrice(String togPrice) {
        this.togPrice = togPrice;
    }

    @JsonProperty("savings")
    public String getSavings() {
        return savings;
    }

    @JsonProperty("savings")
    public void setSavings(String savings) {
        this.savings = savings;
    }

    @JsonProperty("btPid")
    public Integer getBtPid() {
        return btPid;
    }

    @JsonProperty("btPid")
    public void setBtPid(Integer btPid) {
        this.btPid = btPid;
    }

    @JsonProperty("btProdName")
    public String getBtProdName() {
        return btProdName;
    }

    @JsonProperty("btProdName")
    public void setBtProdName(String btProdName) {
        this.btProdName = btProdName;
    }

    @JsonProperty("btNb")
    public String getBtNb() {
        return btNb;
    }

    @JsonProperty("btNb")
    public void setBtNb(String btNb) {
        this.btNb = btNb;
    }

    @JsonProperty("btListPrice")
    public String getBtListPrice() {
        return btListPrice;
    }

    @JsonProperty("btListPrice")
    public void setBtListPrice(String btListPrice) {
        this.btListPrice = btListPrice;
    }

    @JsonProperty("btFrontImg")
    public String getBtFrontImg() {
        return btFrontImg;
    }

    @JsonProperty("btFrontImg")
    public void setBtFrontImg(String btFrontImg) {
        this.btFrontImg = btFrontImg;
    }

    @JsonProperty("pid")
    public Integer getPid() {
        return pid;
    }

    @JsonProperty("pid")
    public void setPid(Integer pid) {
        this.pid = pid;
    }

    @JsonProperty("frontImg")
    public String getFrontImg() {
        return frontImg;
    }

    @JsonProperty("frontImg")
    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    @JsonProperty("btAvgRating")
    public String getBtAvgRating() {
        return btAvgRating;
    }

    @JsonProperty("btAvgRating")
    public void setBtAvgRating(String btAvgRating) {
        this.btAvgRating = btAvgRating;
    }

    @JsonProperty("btRatingCount")
    public String getBtRatingCount() {
        return btRatingCount;
    }

    @JsonProperty("btRatingCount")
    public void setBtRatingCount(String btRatingCount) {
        this.btRatingCount = btRatingCount;
    }

}
