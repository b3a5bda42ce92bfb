/*
 * Data holder for a recommendations response, mapped for both Jackson and Gson through matching
 * JsonProperty and SerializedName names on the fields and accessors. When writing, Jackson omits
 * null fields and emits properties in the listed order. Jackson puts any key it does not recognise
 * into additionalProperties and writes those entries back at the top level. The class only stores
 * values and does not check or relate them; for example, products is never compared with
 * totalNumberFound.
 */
package com.melvovan.models;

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

/**
 * Any null field, including the products list before it is set, is left out of Jackson output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ServerName",
    "HistoryUsed",
    "PrevUsed",
    "pu",
    "ku",
    "fu",
    "Products",
    "TotalNumberFound",
    "ResponseType",
    "recid"
})
public class Recommendations {

    @JsonProperty("ServerName")
    @SerializedName("ServerName")
    private String serverName;
    @JsonProperty("HistoryUsed")
    @SerializedName("HistoryUsed")
    private Boolean historyUsed;
    @JsonProperty("PrevUsed")
    @SerializedName("PrevUsed")
    private Boolean prevUsed;
    // pu, ku and fu are mapped under exactly these keys as Integers, so a missing value stays null
    // rather than becoming zero.
    @JsonProperty("pu")
    @SerializedName("pu")
    private Integer pu;
    @JsonProperty("ku")
    @SerializedName("ku")
    private Integer ku;
    @JsonProperty("fu")
    @SerializedName("fu")
    private Integer fu;
    // Starts as null, not as an empty list, so callers must check it before iterating.
    @JsonProperty("Products")
    @SerializedName("Products")
    private List<Product> products = null;
    // This is the count reported in the response and is not derived from the size of products.
    @JsonProperty("TotalNumberFound")
    @SerializedName("TotalNumberFound")
    private Integer totalNumberFound;
    @JsonProperty("ResponseType")
    @SerializedName("ResponseType")
    private String responseType;
    @JsonProperty("recid")
    @SerializedName("recid")
    private String recid;
    // Holds properties that are not declared above. JsonIgnore keeps the map from being written as
    // a nested object, so only the any-getter spreads its entries into the output.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ServerName")
    @SerializedName("ServerName")
    public String getServerName() {
        return serverName;
    }

    @JsonProperty("ServerName")
    @SerializedName("ServerName")
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @JsonProperty("HistoryUsed")
    @SerializedName("HistoryUsed")
    public Boolean getHistoryUsed() {
        return historyUsed;
    }

    @JsonProperty("HistoryUsed")
    @SerializedName("HistoryUsed")
    public void setHistoryUsed(Boolean historyUsed) {
        this.historyUsed = historyUsed;
    }

    @JsonProperty("PrevUsed")
    @SerializedName("PrevUsed")
    public Boolean getPrevUsed() {
        return prevUsed;
    }

    @JsonProperty("PrevUsed")
    @SerializedName("PrevUsed")
    public void setPrevUsed(Boolean prevUsed) {
        this.prevUsed = prevUsed;
    }

    @JsonProperty("pu")
    @SerializedName("pu")
    public Integer getPu() {
        return pu;
    }

    @JsonProperty("pu")
    @SerializedName("pu")
    public void setPu(Integer pu) {
        this.pu = pu;
    }

    @JsonProperty("ku")
    @SerializedName("ku")
    public Integer getKu() {
        return ku;
    }

    @JsonProperty("ku")
    @SerializedName("ku")
    public void setKu(Integer ku) {
        this.ku = ku;
    }

    @JsonProperty("fu")
    @SerializedName("fu")
    public Integer getFu() {
        return fu;
    }

    @JsonProperty("fu")
    @SerializedName("fu")
    public void setFu(Integer fu) {
        this.fu = fu;
    }

    @JsonProperty("Products")
    @SerializedName("Products")
    public List<Product> getProducts() {
        return products;
    }

    // Stores the given list itself, so later changes the caller makes to that list show in this
    // object.
    @JsonProperty("Products")
    @SerializedName("Products")
    public void setProducts(List<Product> products) {
        this.products = products;
    }

    @JsonProperty("TotalNumberFound")
    @SerializedName("TotalNumberFound")
    public Integer getTotalNumberFound() {
        return totalNumberFound;
    }

    @JsonProperty("TotalNumberFound")
    @SerializedName("TotalNumberFound")
    public void setTotalNumberFound(Integer totalNumberFound) {
        this.totalNumberFound = totalNumberFound;
    }

    // Returns the live map, so any change the caller makes alters what Jackson writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A name that is already present has its earlier value replaced, as HashMap.put does.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ResponseType")
    @SerializedName("ResponseType")
    public String getResponseType() {
        return responseType;
    }

    @JsonProperty("ResponseType")
    @SerializedName("ResponseType")
    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    @JsonProperty("recid")
    @SerializedName("recid")
    public String getRecid() {
        return recid;
    }

    @JsonProperty("recid")
    @SerializedName("recid")
    public void setRecid(String recid) {
        this.recid = recid;
    }

}
