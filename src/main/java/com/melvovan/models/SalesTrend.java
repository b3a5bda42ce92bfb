/*
 * Wraps one ProductJsonModel under the JSON key ProductInfo for Jackson binding. Every other key
 * of the incoming object is kept in a map and written back out at the same level. A null product
 * is dropped from the output.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ProductInfo"
})
public class SalesTrend {

    @JsonProperty("ProductInfo")
    private ProductJsonModel productInfo;
    // Unknown keys from the any-setter land here, and its entries are serialised as top-level keys
    // rather than as a nested object.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     *
     */
    public SalesTrend() {
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ProductInfo")
    public ProductJsonModel getProductInfo() {
        return productInfo;
    }

    @JsonProperty("ProductInfo")
    public void setProductInfo(ProductJsonModel productInfo) {
        this.productInfo = productInfo;
    }

}
