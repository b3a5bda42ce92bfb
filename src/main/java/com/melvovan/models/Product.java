/*
 * Holds one catalog product in a shape that Jackson and Gson both map to PascalCase JSON keys, and
 * presents it to callers through NewHomeProductInterface. An instance is created empty and filled
 * by a JSON library through setters and fields, or converted from a ProductJsonModel or a RelProd
 * by copying fields. During conversion, numeric text is parsed and the stock and availability
 * flags are inverted. Jackson stores JSON keys it does not recognise in a map and writes them back
 * out on serialization. The interface methods turn numeric fields into strings, or return null or
 * "" for data this model does not carry.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;
import com.melvovan.util.StringUtil;
import com.mobile.app.business.catalog.newhome.NewHomeProductInterface;
import com.mobile.app.business.catalog.newhome.model.FlashDealModel;
import com.mobile.app.business.pdp.model.RelProd;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL makes Jackson leave out any field that is null when writing, so unset prices or flags
 * simply disappear from the output. The property order lists all 21 mapped keys, which fixes the
 * order Jackson writes them in.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ID",
        "PartNumber",
        "ListPrice",
        "ListPriceValue",
        "RatingCount",
        "Name",
        "DiscountedPrice",
        "DiscountedPriceValue",
        "Discontinued",
        "Rating",
        "InStock",
        "NotAvailable",
        "RatingURL",
        "HasRating",
        "ProductImageMobile",
        "OutOfStock",
        "ProductURL",
        "PrimaryImageIndex",
        "BrandCode",
        "ProdImageRetinaMobile",
        "StoreId"
})
public class Product implements NewHomeProductInterface {

    @JsonProperty("BrandCode")
    @SerializedName("BrandCode")
    private String brandCode;
    // This numeric companion of DiscountedPrice, and ListPriceValue below, are never set by either
    // converting constructor. They are only filled through their setters or by deserialization.
    @JsonProperty("DiscountedPriceValue")
    @SerializedName("DiscountedPriceValue")
    private Double discountedPriceValue;
    @JsonProperty("HasRating")
    @SerializedName("HasRating")
    private Boolean hasRating;
    @JsonProperty("ListPriceValue")
    @SerializedName("ListPriceValue")
    private Double listPriceValue;
    @JsonProperty("PrimaryImageIndex")
    @SerializedName("PrimaryImageIndex")
    private Integer primaryImageIndex;
    @JsonProperty("ProductURL")
    @SerializedName("ProductURL")
    private String productURL;
    @JsonProperty("RatingURL")
    @SerializedName("RatingURL")
    private String ratingURL;
    @JsonProperty("StoreId")
    @SerializedName("StoreId")
    private String storeId;
    // The 0.0 default means a product whose source had no rating reports "0.0" from
    // getProductRating instead of null. Because the value is not null, it is also still written
    // under NON_NULL. The only way to get null here is to call setRating(null).
    @JsonProperty("Rating")
    @SerializedName("Rating")
    private Double rating =  0.0;
    // @JsonIgnore stops the map itself from being written as a key. Jackson fills and reads it
    // only through the any-setter and any-getter further down.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("ID")
    @SerializedName("ID")
    private Integer iD;
    @JsonProperty("PartNumber")
    @SerializedName("PartNumber")
    private String partNumber;
    @JsonProperty("ListPrice")
    @SerializedName("ListPrice")
    private String listPrice;
    @JsonProperty("RatingCount")
    @SerializedName("RatingCount")
    private Integer ratingCount;
    @JsonProperty("Name")
    @SerializedName("Name")
    private String name;
    @JsonProperty("DiscountedPrice")
    @SerializedName("DiscountedPrice")
    private String discountedPrice;
    @JsonProperty("Discontinued")
    @SerializedName("Discontinued")
    private Boolean discontinued;
    @JsonProperty("InStock")
    @SerializedName("InStock")
    private Boolean inStock;
    @JsonProperty("NotAvailable")
    @SerializedName("NotAvailable")
    private Boolean notAvailable;
    @JsonProperty("ProductImageMobile")
    @SerializedName("ProductImageMobile")
    private String productImageMobile;
    // The field name is capitalised, unlike its neighbours. Both annotations still bind it to the
    // ProdImageRetinaMobile key. Both converting constructors set it to the same front image as
    // productImageMobile.
    @JsonProperty("ProdImageRetinaMobile")
    @SerializedName("ProdImageRetinaMobile")
    private String ProdImageRetinaMobile;
    @JsonProperty("OutOfStock")
    @SerializedName("OutOfStock")
    private Boolean outOfStock;

    // A no-argument constructor lets Jackson create an empty instance before it fills fields. The
    // rating still starts at 0.0.
    public Product() {
    }

    // Unlike the RelProd constructor, this one checks nothing for null or blank before parsing the
    // id and rating count. The source model must therefore supply values Integer.valueOf accepts,
    // or construction fails.
    public Product(ProductJsonModel productJsonModel) {
        this.iD = Integer.valueOf(productJsonModel.getPid());
        this.partNumber = productJsonModel.getPn();
        this.listPrice = productJsonModel.getListPrice();
        this.ratingCount = Integer.valueOf(productJsonModel.getRatingCount());
        this.name = productJsonModel.getProdName();
        this.discountedPrice = productJsonModel.getDiscountedPrice();
        this.discontinued = productJsonModel.getIsDiscontinued();
        // The average rating is parsed only when it is non-empty. For example, "4.5" becomes 4.5,
        // while "" or null leaves the 0.0 default. Text that is not a number makes Double.valueOf
        // throw.
        if (!StringUtil.isNullOrEmpty(productJsonModel.getAvgRating())) {
            this.rating = Double.valueOf(productJsonModel.getAvgRating());
        }
        // inStock and notAvailable store the negation of the source flags, while outOfStock is
        // copied directly. For instances built here, inStock and outOfStock are therefore
        // opposites.
        this.inStock = !productJsonModel.getIsOutOfStock();
        this.notAvailable = !productJsonModel.getIsAvailable();
        this.productImageMobile = productJsonModel.getFrontImg();
        this.ProdImageRetinaMobile = productJsonModel.getFrontImg();
        this.outOfStock = productJsonModel.getIsOutOfStock();
    }

    // A null RelProd leaves every field at its default: rating 0.0 and everything else null.
    // Otherwise the id and rating count are parsed only when present, so a missing pid gives a
    // null id rather than an exception.
    public Product(RelProd product) {
        if (product != null) {
            if (product.getPid() != null) {
                this.iD = Integer.valueOf(product.getPid());
            }
            this.partNumber = product.getPn();
            this.listPrice = product.getListPrice();
            if (product.getRatingCount() != null) {
                this.ratingCount = Integer.valueOf(product.getRatingCount());
            }
            this.name = product.getProdName();
            this.discountedPrice = product.getDiscountedPrice();
            this.discontinued = product.isDiscontinued();
            // The same rule as the other constructor applies: an empty or null average rating
            // keeps 0.0.
            if (!StringUtil.isNullOrEmpty(product.getAvgRating())) {
                this.rating = Double.valueOf(product.getAvgRating());
            }
            // When the source's out-of-stock flag is null, inStock stays null rather than being
            // forced to true or false. The line further down then copies that same null into
            // outOfStock, so both fields stay unset together.
            Boolean outOfStock = product.isOutOfStock();
            if ((outOfStock != null)) {
                this.inStock = !outOfStock;
            }
            // A null availability flag leaves notAvailable null. When the flag is present, for
            // example true, notAvailable becomes false.
            Boolean isAvailable = product.isAvailable();
            if ((isAvailable != null)) {
                this.notAvailable = !isAvailable;
            }
            this.productImageMobile = product.getFrontImg();
            this.ProdImageRetinaMobile = product.getFrontImg();
            this.outOfStock = product.isOutOfStock();
        }
    }

    @JsonProperty("ID")
    @SerializedName("ID")
    public Integer getID() {
        return iD;
    }

    @JsonProperty("ID")
    @SerializedName("ID")
    public void setID(Integer iD) {
        this.iD = iD;
    }

    @JsonProperty("PartNumber")
    @SerializedName("PartNumber")
    public String getPartNumber() {
        return partNumber;
    }

    @JsonProperty("PartNumber")
    @SerializedName("PartNumber")
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @JsonProperty("ListPrice")
    @SerializedName("ListPrice")
    public String getListPrice() {
        return listPrice;
    }

    @JsonProperty("ListPrice")
    @SerializedName("ListPrice")
    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    @JsonProperty("RatingCount")
    @SerializedName("RatingCount")
    public Integer getRatingCount() {
        return ratingCount;
    }

    @JsonProperty("RatingCount")
    @SerializedName("RatingCount")
    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    @JsonProperty("Name")
    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @JsonProperty("Name")
    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("DiscountedPrice")
    @SerializedName("DiscountedPrice")
    public String getDiscountedPrice() {
        return discountedPrice;
    }

    @JsonProperty("DiscountedPrice")
    @SerializedName("DiscountedPrice")
    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @JsonProperty("Discontinued")
    @SerializedName("Discontinued")
    public Boolean getDiscontinued() {
        return discontinued;
    }

    @JsonProperty("Discontinued")
    @SerializedName("Discontinued")
    public void setDiscontinued(Boolean discontinued) {
        this.discontinued = discontinued;
    }

    @JsonProperty("Rating")
    @SerializedName("Rating")
    public Double getRating() {
        return rating;
    }

    @JsonProperty("Rating")
    @SerializedName("Rating")
    public void setRating(Double rating) {
        this.rating = rating;
    }

    @JsonProperty("InStock")
    @SerializedName("InStock")
    public Boolean getInStock() {
        return inStock;
    }

    @JsonProperty("InStock")
    @SerializedName("InStock")
    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    @JsonProperty("NotAvailable")
    @SerializedName("NotAvailable")
    public Boolean getNotAvailable() {
        return notAvailable;
    }

    @JsonProperty("NotAvailable")
    @SerializedName("NotAvailable")
    public void setNotAvailable(Boolean notAvailable) {
        this.notAvailable = notAvailable;
    }

    @JsonProperty("ProductImageMobile")
    @SerializedName("ProductImageMobile")
    public String getProductImageMobile() {
        return productImageMobile;
    }

    @JsonProperty("ProductImageMobile")
    @SerializedName("ProductImageMobile")
    public void setProductImageMobile(String productImageMobile) {
        this.productImageMobile = productImageMobile;
    }

    @JsonProperty("OutOfStock")
    @SerializedName("OutOfStock")
    public Boolean getOutOfStock() {
        return outOfStock;
    }

    @JsonProperty("OutOfStock")
    @SerializedName("OutOfStock")
    public void setOutOfStock(Boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    // This returns the live map, not a copy, so anything a caller adds or removes changes what
    // Jackson writes as extra top-level keys.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each key that matches no mapped property. If the same key appears
    // twice, the second value overwrites the first.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("ProdImageRetinaMobile")
    @SerializedName("ProdImageRetinaMobile")
    public String getProdImageRetinaMobile() {
        return ProdImageRetinaMobile;
    }

    @JsonProperty("ProdImageRetinaMobile")
    @SerializedName("ProdImageRetinaMobile")
    public void setProdImageRetinaMobile(String prodImageRetinaMobile) {
        // The lowercase parameter name differs from the capitalised field, so the assignment
        // reaches the field without needing "this".
        ProdImageRetinaMobile = prodImageRetinaMobile;
    }

    @JsonProperty("ListPriceValue")
    @SerializedName("ListPriceValue")
    public Double getListPriceValue() {
        return listPriceValue;
    }

    @JsonProperty("ListPriceValue")
    @SerializedName("ListPriceValue")
    public void setListPriceValue(Double listPriceValue) {
        this.listPriceValue = listPriceValue;
    }

    @JsonProperty("DiscountedPriceValue")
    @SerializedName("DiscountedPriceValue")
    public Double getDiscountedPriceValue() {
        return discountedPriceValue;
    }

    @JsonProperty("DiscountedPriceValue")
    @SerializedName("DiscountedPriceValue")
    public void setDiscountedPriceValue(Double discountedPriceValue) {
        this.discountedPriceValue = discountedPriceValue;
    }

    @JsonProperty("RatingURL")
    @SerializedName("RatingURL")
    public String getRatingURL() {
        return ratingURL;
    }

    @JsonProperty("RatingURL")
    @SerializedName("RatingURL")
    public void setRatingURL(String ratingURL) {
        this.ratingURL = ratingURL;
    }

    @JsonProperty("HasRating")
    @SerializedName("HasRating")
    public Boolean getHasRating() {
        return hasRating;
    }

    @JsonProperty("HasRating")
    @SerializedName("HasRating")
    public void setHasRating(Boolean hasRating) {
        this.hasRating = hasRating;
    }

    @JsonProperty("ProductURL")
    @SerializedName("ProductURL")
    public String getProductURL() {
        return productURL;
    }

    @JsonProperty("ProductURL")
    @SerializedName("ProductURL")
    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    @JsonProperty("PrimaryImageIndex")
    @SerializedName("PrimaryImageIndex")
    public Integer getPrimaryImageIndex() {
        return primaryImageIndex;
    }

    @JsonProperty("PrimaryImageIndex")
    @SerializedName("PrimaryImageIndex")
    public void setPrimaryImageIndex(Integer primaryImageIndex) {
        this.primaryImageIndex = primaryImageIndex;
    }

    @JsonProperty("BrandCode")
    @SerializedName("BrandCode")
    public String getBrandCode() {
        return brandCode;
    }

    @JsonProperty("BrandCode")
    @SerializedName("BrandCode")
    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    @JsonProperty("StoreId")
    @SerializedName("StoreId")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("StoreId")
    @SerializedName("StoreId")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    // The numeric id is converted to text for the interface, for example 1234 becomes "1234". A
    // missing id gives null instead of the string "null".
    @Override
    public String getProductId() {
        if (this.iD == null)
            return null;
        return this.iD.toString();
    }

    @Override
    public String getProductName() {
        return this.name;
    }

    // The interface image is always the standard mobile image, never the retina copy, even though
    // the constructors set both to the same value.
    @Override
    public String getImageUrl() {
        return this.productImageMobile;
    }

    // The result is Double's text form, so a rating of 4 comes out as "4.0" and the default comes
    // out as "0.0". The null check only matters after setRating(null).
    @Override
    public String getProductRating() {
        if (this.rating == null)
            return null;
        return this.rating.toString();
    }

    // As with the id, a missing count returns null, and a count of 12 returns "12".
    @Override
    public String getProductRatingCount() {
        if (this.ratingCount == null)
            return null;
        return this.ratingCount.toString();
    }

    // Prices pass through as the stored strings with no formatting. The numeric ListPriceValue and
    // DiscountedPriceValue are not used by the interface.
    @Override
    public String getProductListPrice() {
        return this.listPrice;
    }

    @Override
    public String getProductDiscountPrice() {
        return this.discountedPrice;
    }

    @Override
    public String getProductPartNumber() {
        return this.partNumber;
    }

    // The brand code comes only from the BrandCode key or its setter, because neither converting
    // constructor sets it. Products built from ProductJsonModel or RelProd therefore return null
    // here.
    @Override
    public String getProductBrandsCode() {
        return this.brandCode;
    }

    // Category is returned as an empty string rather than null, so callers can use it without a
    // null check. The remaining overrides below return null because this model has no flash deal,
    // rounded rating, discount percentage or special deal data.
    @Override
    public String getProductCategory() {
        return "";
    }

    @Override
    public FlashDealModel.FlashDealInfo getProductFlashDeals() {
        return null;
    }

    @Override
    public String getProductRndRating() {
        return null;
    }

    @Override
    public String getSalesDiscountPercentage() {
        return null;
    }

    @Override
    public SpecialDealInfo getSpecialDeal() {
        return null;
    }
}
