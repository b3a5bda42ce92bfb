package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The discount banner of a product list or product: promo type 0 is a percentage banner (name,
 * percentage, end date as month/day), type 1 a countdown (name, percentage, promo code and the end
 * time in Unix seconds).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountBannerInfoModel {

    @JsonProperty("name")
    private String name;
    @JsonProperty("percentage")
    private String percentage;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("promoType")
    private int promoType;
    @JsonProperty("promoCode")
    private String promoCode;
    @JsonProperty("endDateUnix")
    private String endDateUnix;

    public DiscountBannerInfoModel() {
    }

    public DiscountBannerInfoModel(String name, String percentage, String endDate) {
        this.name = name;
        this.percentage = percentage;
        this.endDate = endDate;
    }

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPromoType() {
        return promoType;
    }

    public void setPromoType(int promoType) {
        this.promoType = promoType;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getEndDateUnix() {
        return endDateUnix;
    }
}
