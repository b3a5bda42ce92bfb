package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The login dictionary returned after sign-in: the session ids, the cart's product count and the
 * customer's rewards code (absent for customers without one).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginInfoModel {

    @JsonProperty("sessionID")
    private String sessionID;
    @JsonProperty("dalsaLioSessionId")
    private String dalsaLioSessionId;
    @JsonProperty("prodQty")
    private double prodQty;
    @JsonProperty("rewardsCode")
    private String rewardsCode;

    public String getSessionID() {
        return sessionID;
    }

    public String getDalsaLioSessionId() {
        return dalsaLioSessionId;
    }

    public double getProdQty() {
        return prodQty;
    }

    public String getRewardsCode() {
        return rewardsCode;
    }
}
