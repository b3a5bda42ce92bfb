/*
 * Jackson fills this from one search match and ignores unknown keys; each getter returns the raw
 * text, null if its key was absent, and orderDate stays text with no date parsing.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A product found by an order-history search, with the order it was bought in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistoryJsonProduct {

    @JsonProperty("name")
    private String name;
    @JsonProperty("imageURL")
    private String imageURL;
    @JsonProperty("orderNumber")
    private String orderNumber;
    @JsonProperty("orderDate")
    private String orderDate;

    public String getName() {
        return name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
