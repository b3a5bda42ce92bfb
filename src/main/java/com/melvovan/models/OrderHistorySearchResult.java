package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an order-history product search: the keyword searched, the number of pages and of
 * matches, and the products of this page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistorySearchResult {

    @JsonProperty("keyWord")
    private String keyWord;
    @JsonProperty("pageCount")
    private int pageCount;
    @JsonProperty("totalCount")
    private int totalCount;
    @JsonProperty("productList")
    private List<OrderHistoryJsonProduct> productList = new ArrayList<>();

    public String getKeyWord() {
        return keyWord;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<OrderHistoryJsonProduct> getProductList() {
        return productList;
    }
}
