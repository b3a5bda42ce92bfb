/*
 * Jackson bean for one receipt line. Every value, including price, quantity, totals and weights,
 * is kept as the text the JSON held, so any arithmetic needs the caller to parse it first, and an
 * absent key leaves null. Unknown keys are skipped. Most fields also have setters, so code can
 * build or change a line after parsing. pricePostDiscount and prediscountTotal have getters only,
 * so they change only through deserialization.
 */
package com.melvovan.models.checkout;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One product line of an order receipt. Prices, quantity and weights arrive as text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LineItem {

    @JsonProperty("pid")
    private String pid;
    @JsonProperty("pn")
    private String pn;
    @JsonProperty("prodName")
    private String prodName;
    @JsonProperty("price")
    private String price;
    /**
     * No setter: a line built in code rather than parsed keeps this null.
     */
    @JsonProperty("pricePostDiscount")
    private String pricePostDiscount;
    /**
     * Parse-only, like pricePostDiscount; it stays null unless the JSON has the key.
     */
    @JsonProperty("prediscountTotal")
    private String prediscountTotal;
    /**
     * Text, not a number: "2" stays "2" and must be parsed before it is multiplied by a price.
     */
    @JsonProperty("quantity")
    private String quantity;
    @JsonProperty("total")
    private String total;
    @JsonProperty("totalDiscount")
    private String totalDiscount;
    @JsonProperty("weight")
    private String weight;
    @JsonProperty("shipWeightLbs")
    private String shipWeightLbs;
    @JsonProperty("frontImg")
    private String frontImg;

    public String getPid() {
        return pid;
    }

    /**
     * Setters let code fill a line field by field; none of them checks or converts the value.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPricePostDiscount() {
        return pricePostDiscount;
    }

    public String getPrediscountTotal() {
        return prediscountTotal;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Takes any string, so a value set here that is not numeric fails only when a caller parses
     * it.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getShipWeightLbs() {
        return shipWeightLbs;
    }

    public void setShipWeightLbs(String shipWeightLbs) {
        this.shipWeightLbs = shipWeightLbs;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }
}
