/*
 * Holds one product entry as it is exchanged in JSON through Jackson and as it is passed between
 * Android components through a Parcel. Jackson reads and writes the named properties through the
 * annotated getters and setters. Any JSON key that matches no property lands in a map and is
 * written back out with the rest. For parceling, writeToParcel writes the fields and the Parcel
 * constructor reads them back. A Parcel carries no field names, so the constructor must read every
 * value in the same order, with the same flag bytes, that writeToParcel wrote. The formatted
 * dates, originalPrice, discountPercentage, discountMessage and the extra-property map take part
 * in JSON only and are not written to the Parcel.
 */
package com.melvovan.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.models.checkout.Warning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * NON_NULL leaves null fields out of the JSON output. The list and object fields therefore start
 * as null, so an empty source gives no key rather than an empty array. Jackson writes the listed
 * keys in this order and writes properties not listed, such as discountPercentage and
 * discountMessage, after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "pid",
        "pn",
        "prodName",
        "frontImg",
        "stockStatus",
        "stockStatusType",
        "orderStatus",
        "retailPrice",
        "listPrice",
        "afterDiscountItemPrice",
        "discountedPrice",
        "surcharge",
        "discountPct",
        "discountMsgLst",
        "discountsAppliedLst",
        "avgRating",
        "ratingCount",
        "prodCategory",
        "warnMsgLst",
        "warnings",
        "warningMessages",
        "prodQty",
        "shipWeightLbs",
        "totalPrice",
        "availDate",
        "reshippedOrderNb",
        "isAvailable",
        "isDiscontinued",
        "isOutOfStock",
        "isShippingSaver",
        "setIsAdded",
        "isProcessing",
        "discountLabelList",
        "flashDeal",
        "rndRating",
        "isdiscounted",
        "hasReview",
        "purchaseDate",
        "originalPrice",
        "purchaseDateFormatted",
        "availDateFormatted",
        "canAddToCart",
        "storeId"
})
public class ProductJsonModel implements Parcelable {

    // Collects every JSON key that has no matching property, so that it can be written back
    // unchanged. @JsonIgnore stops the map from being serialized as its own "additionalProperties"
    // key; its entries go through the any-getter and any-setter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();
    @JsonProperty("pid")
    private String pid;
    @JsonProperty("pn")
    private String pn;
    @JsonProperty("prodName")
    private String prodName;
    @JsonProperty("frontImg")
    private String frontImg;
    @JsonProperty("stockStatus")
    private String stockStatus;
    // Kept as Integer so that a missing value stays null; the parcel code writes a presence byte
    // in front of it for this reason.
    @JsonProperty("stockStatusType")
    private Integer stockStatusType;
    @JsonProperty("orderStatus")
    private String orderStatus;
    @JsonProperty("retailPrice")
    private String retailPrice;
    @JsonProperty("listPrice")
    private String listPrice;
    @JsonProperty("afterDiscountItemPrice")
    private String afterDiscountItemPrice;
    @JsonProperty("discountedPrice")
    private String discountedPrice;
    @JsonProperty("surcharge")
    private String surcharge;
    @JsonProperty("discountPct")
    private String discountPct;
    // Left null until JSON or the parcel supplies a list, so NON_NULL can leave it out of the
    // output.
    @JsonProperty("discountMsgLst")
    private List<String> discountMsgLst = null;
    @JsonProperty("discountsAppliedLst")
    private List<String> discountsAppliedLst = null;
    @JsonProperty("avgRating")
    private String avgRating;
    @JsonProperty("ratingCount")
    private String ratingCount;
    @JsonProperty("prodCategory")
    private String prodCategory;
    @JsonProperty("warnMsgLst")
    private List<String> warnMsgLst = null;
    // Unlike the other lists, warnings and warningMessages are parceled as typed lists with no
    // presence byte, so after a parcel round trip they are never null.
    @JsonProperty("warnings")
    private List<Warning> warnings = null;
    @JsonProperty("warningMessages")
    private List<WarningMessage> warningMessages = null;
    @JsonProperty("prodQty")
    private String prodQty;
    @JsonProperty("shipWeightLbs")
    private String shipWeightLbs;
    @JsonProperty("totalPrice")
    private String totalPrice;
    @JsonProperty("availDate")
    private String availDate;
    @JsonProperty("reshippedOrderNb")
    private String reshippedOrderNb;
    @JsonProperty("isAvailable")
    private Boolean isAvailable;
    @JsonProperty("isDiscontinued")
    private Boolean isDiscontinued;
    @JsonProperty("isOutOfStock")
    private Boolean isOutOfStock;
    @JsonProperty("isShippingSaver")
    private Boolean isShippingSaver;
    @JsonProperty("isProcessing")
    private Boolean isProcessing;
    // The JSON key is "setIsAdded" while the field is isAdded; the getter and setter carry the
    // same key, so both directions use "setIsAdded".
    @JsonProperty("setIsAdded")
    private Boolean isAdded;
    // The JSON key "discountLabelList" maps to a field named discountLabelJsonModel that holds a
    // list, not a single model.
    @JsonProperty("discountLabelList")
    private List<DiscountLabelJsonModel> discountLabelJsonModel = null;
    @JsonProperty("flashDeal")
    private FlashDealJsonModel flashDealJsonModel = null;
    @JsonProperty("rndRating")
    private String rndRating;
    @JsonProperty("isdiscounted")
    private Boolean isdiscounted;
    @JsonProperty("hasReview")
    private Boolean hasReview;
    @JsonProperty("purchaseDate")
    private String purchaseDate;
    // These two properties are absent from the property order above and are not written by
    // writeToParcel, so a parcelled copy has them as null.
    @JsonProperty("discountPercentage")
    private String discountPercentage;
    @JsonProperty("discountMessage")
    private String discountMessage;
    // Android finds this static field by name to rebuild instances; createFromParcel hands the
    // Parcel to the protected constructor, which reads values back in writeToParcel order.
    public static final Creator<ProductJsonModel> CREATOR = new Creator<ProductJsonModel>() {
        @Override
        public ProductJsonModel createFromParcel(Parcel parcel) {
            return new ProductJsonModel(parcel);
        }

        @Override
        public ProductJsonModel[] newArray(int i) {
            return new ProductJsonModel[i];
        }
    };

    // This field and the two after it are set only from JSON or the setters; writeToParcel does
    // not write them.
    @JsonProperty("availDateFormatted")
    private String availDateFormatted;
    @JsonProperty("purchaseDateFormatted")
    private String purchaseDateFormatted;
    @JsonProperty("originalPrice")
    private String originalPrice;
    // Only this field carries the "canAddToCart" annotation; its getter and setter below have
    // none, and Jackson links them by their bean names.
    @JsonProperty("canAddToCart")
    private Boolean canAddToCart;
    // Holds the same key string as the flashDeal property annotation.
    static final String PN_FLASH_DEAL = "flashDeal";

    // Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
    // a read without the matching change in writeToParcel shifts every later value and makes them
    // read as the wrong type.
    protected ProductJsonModel(Parcel parcel) {
        discountMsgLst = null;
        discountsAppliedLst = null;
        warnMsgLst = null;
        warnings = null;
        warningMessages = null;
        discountLabelJsonModel = null;
        flashDealJsonModel = null;
        pid = parcel.readString();
        pn = parcel.readString();
        prodName = parcel.readString();
        frontImg = parcel.readString();
        stockStatus = parcel.readString();
        // A 0 flag means writeToParcel skipped the int; any other byte means an int follows. For
        // example, stockStatusType 5 is written as byte 1 then int 5.
        if (parcel.readByte() == 0) {
            stockStatusType = null;
        } else {
            stockStatusType = parcel.readInt();
        }
        orderStatus = parcel.readString();
        retailPrice = parcel.readString();
        listPrice = parcel.readString();
        afterDiscountItemPrice = parcel.readString();
        discountedPrice = parcel.readString();
        surcharge = parcel.readString();
        discountPct = parcel.readString();
        // A 1 flag means a list follows; writeToParcel writes 0 for a null list and nothing after
        // it, so the field stays null.
        if (parcel.readByte() == 1) {
            discountMsgLst = new ArrayList();
            // readList appends into the given list, which is why a fresh ArrayList is created
            // first. The class loader is used to resolve element classes during unmarshalling.
            parcel.readList(discountMsgLst, String.class.getClassLoader());
        } else {
            discountMsgLst = null;
        }
        if (parcel.readByte() == 1) {
            discountsAppliedLst = new ArrayList();
            parcel.readList(discountsAppliedLst, String.class.getClassLoader());
        } else {
            discountsAppliedLst = null;
        }
        avgRating = parcel.readString();
        ratingCount = parcel.readString();
        prodCategory = parcel.readString();
        if (parcel.readByte() == 1) {
            warnMsgLst = new ArrayList();
            parcel.readList(warnMsgLst, String.class.getClassLoader());
        } else {
            warnMsgLst = null;
        }
        prodQty = parcel.readString();
        shipWeightLbs = parcel.readString();
        totalPrice = parcel.readString();
        availDate = parcel.readString();
        reshippedOrderNb = parcel.readString();
        // Nullable booleans are stored as one byte: 0 = false, 1 = true, 2 = null
        byte readByte = parcel.readByte();
        // A 2 byte gives null, a 0 byte gives false and any other byte gives true. For example,
        // isAvailable written as FALSE goes out as 0 and reads back as 0 != 0, which is false.
        isAvailable = readByte == 2 ? null : readByte != 0;
        byte readByte2 = parcel.readByte();
        isDiscontinued = readByte2 == 2 ? null : readByte2 != 0;
        byte readByte3 = parcel.readByte();
        isOutOfStock = readByte3 == 2 ? null : readByte3 != 0;
        byte readByte4 = parcel.readByte();
        isShippingSaver = readByte4 == 2 ? null : readByte4 != 0;
        byte readByte5 = parcel.readByte();
        isProcessing = readByte5 == 2 ? null : readByte5 != 0;
        byte readByte6 = parcel.readByte();
        isAdded = readByte6 == 2 ? null : readByte6 != 0;
        // The discount labels are read with the DiscountLabelJsonModel class loader so that
        // readList can rebuild those elements.
        if (parcel.readByte() == 1) {
            this.discountLabelJsonModel = new ArrayList();
            parcel.readList(this.discountLabelJsonModel, DiscountLabelJsonModel.class.getClassLoader());
        } else {
            this.discountLabelJsonModel = null;
        }
        // readParcelable reads the class name that writeParcelable stored and builds the object
        // through that class's creator, found with this loader.
        if (parcel.readByte() == 1) {
            this.flashDealJsonModel = parcel.readParcelable(FlashDealJsonModel.class.getClassLoader());
        } else {
            this.flashDealJsonModel = null;
        }
        rndRating = parcel.readString();
        byte readByte7 = parcel.readByte();
        isdiscounted = readByte7 == 2 ? null : readByte7 != 0;
        byte readByte8 = parcel.readByte();
        hasReview = readByte8 == 2 ? null : readByte8 != 0;
        purchaseDate = parcel.readString();
        // readTypedList fills an existing list and cannot take null. warnings was set to null at
        // the top of this constructor, so a new list is always made here, and the field ends up
        // empty rather than null when nothing was written.
        if (warnings == null) {
            warnings = new ArrayList<>();
        }
        parcel.readTypedList(warnings, Warning.CREATOR);
        if (warningMessages == null) {
            warningMessages = new ArrayList<>();
        }
        parcel.readTypedList(warningMessages, WarningMessage.CREATOR);
        // canAddToCart is the last value in the stream and uses the same 0/1/2 Boolean encoding.
        byte readByte9 = parcel.readByte();
        canAddToCart = readByte9 == 2 ? null : readByte9 != 0;
    }

    // Used by Jackson, which needs a no-argument constructor before it calls the setters.
    public ProductJsonModel() {
        discountMsgLst = null;
        discountsAppliedLst = null;
        warnMsgLst = null;
        warnings = null;
        warningMessages = null;
        discountLabelJsonModel = null;
        flashDealJsonModel = null;
    }

    // Jackson merges the entries of this map into the object's JSON as top-level keys. The live
    // map is returned, so changes made by callers show up in the next serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key during parsing. A repeated key overwrites the
    // earlier value, because HashMap.put keeps one entry per name.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("pid")
    public String getPid() {
        return pid;
    }

    @JsonProperty("pid")
    public void setPid(String pid) {
        this.pid = pid;
    }

    @JsonProperty("pn")
    public String getPn() {
        return pn;
    }

    @JsonProperty("pn")
    public void setPn(String pn) {
        this.pn = pn;
    }

    @JsonProperty("prodName")
    public String getProdName() {
        return prodName;
    }

    @JsonProperty("prodName")
    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    @JsonProperty("frontImg")
    public String getFrontImg() {
        return frontImg;
    }

    @JsonProperty("frontImg")
    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    @JsonProperty("stockStatus")
    public String getStockStatus() {
        return stockStatus;
    }

    @JsonProperty("stockStatus")
    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    @JsonProperty("stockStatusType")
    public Integer getStockStatusType() {
        return stockStatusType;
    }

    @JsonProperty("stockStatusType")
    public void setStockStatusType(Integer stockStatusType) {
        this.stockStatusType = stockStatusType;
    }

    @JsonProperty("orderStatus")
    public String getOrderStatus() {
        return orderStatus;
    }

    @JsonProperty("orderStatus")
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @JsonProperty("retailPrice")
    public String getRetailPrice() {
        return retailPrice;
    }

    @JsonProperty("retailPrice")
    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    @JsonProperty("listPrice")
    public String getListPrice() {
        return listPrice;
    }

    @JsonProperty("listPrice")
    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    @JsonProperty("afterDiscountItemPrice")
    public String getAfterDiscountItemPrice() {
        return afterDiscountItemPrice;
    }

    @JsonProperty("afterDiscountItemPrice")
    public void setAfterDiscountItemPrice(String afterDiscountItemPrice) {
        this.afterDiscountItemPrice = afterDiscountItemPrice;
    }

    @JsonProperty("discountedPrice")
    public String getDiscountedPrice() {
        return discountedPrice;
    }

    @JsonProperty("discountedPrice")
    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    @JsonProperty("surcharge")
    public String getSurcharge() {
        return surcharge;
    }

    @JsonProperty("surcharge")
    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    @JsonProperty("discountPct")
    public String getDiscountPct() {
        return discountPct;
    }

    @JsonProperty("discountPct")
    public void setDiscountPct(String discountPct) {
        this.discountPct = discountPct;
    }

    // Returns the stored list itself, so a caller that edits it changes this object.
    @JsonProperty("discountMsgLst")
    public List<String> getDiscountMsgLst() {
        return this.discountMsgLst;
    }

    @JsonProperty("discountMsgLst")
    public void setDiscountMsgLst(List<String> discountMsgLst) {
        this.discountMsgLst = discountMsgLst;
    }

    @JsonProperty("discountsAppliedLst")
    public List<String> getDiscountsAppliedLst() {
        return discountsAppliedLst;
    }

    @JsonProperty("discountsAppliedLst")
    public void setDiscountsAppliedLst(List<String> discountsAppliedLst) {
        this.discountsAppliedLst = discountsAppliedLst;
    }

    @JsonProperty("avgRating")
    public String getAvgRating() {
        return avgRating;
    }

    @JsonProperty("avgRating")
    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    @JsonProperty("ratingCount")
    public String getRatingCount() {
        return ratingCount;
    }

    @JsonProperty("ratingCount")
    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    @JsonProperty("prodCategory")
    public String getProdCategory() {
        return prodCategory;
    }

    @JsonProperty("prodCategory")
    public void setProdCategory(String prodCategory) {
        this.prodCategory = prodCategory;
    }

    @JsonProperty("warnMsgLst")
    public List<String> getWarnMsgLst() {
        return warnMsgLst;
    }

    @JsonProperty("warnMsgLst")
    public void setWarnMsgLst(List<String> warnMsgLst) {
        this.warnMsgLst = warnMsgLst;
    }

    // Null when the JSON had no "warnings" key. After a parcel round trip, or after writeToParcel
    // has run, it is an empty list instead.
    @Nullable
    @JsonProperty("warnings")
    public List<Warning> getWarnings() {
        return warnings;
    }

    @Nullable
    @JsonProperty("warningMessages")
    public List<WarningMessage> getWarningMessages() {
        return warningMessages;
    }

    @JsonProperty("warnings")
    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    @JsonProperty("warningMessages")
    public void setWarningMessages(List<WarningMessage> warningMessages) {
        this.warningMessages = warningMessages;
    }

    @JsonProperty("prodQty")
    public String getProdQty() {
        return prodQty;
    }

    @JsonProperty("prodQty")
    public void setProdQty(String prodQty) {
        this.prodQty = prodQty;
    }

    @JsonProperty("shipWeightLbs")
    public String getShipWeightLbs() {
        return shipWeightLbs;
    }

    @JsonProperty("shipWeightLbs")
    public void setShipWeightLbs(String shipWeightLbs) {
        this.shipWeightLbs = shipWeightLbs;
    }

    @JsonProperty("totalPrice")
    public String getTotalPrice() {
        return totalPrice;
    }

    @JsonProperty("totalPrice")
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @JsonProperty("availDate")
    public String getAvailDate() {
        return availDate;
    }

    @JsonProperty("availDate")
    public void setAvailDate(String availDate) {
        this.availDate = availDate;
    }

    @JsonProperty("reshippedOrderNb")
    public String getReshippedOrderNb() {
        return reshippedOrderNb;
    }

    @JsonProperty("reshippedOrderNb")
    public void setReshippedOrderNb(String reshippedOrderNb) {
        this.reshippedOrderNb = reshippedOrderNb;
    }

    @JsonProperty("isAvailable")
    public Boolean getIsAvailable() {
        return isAvailable;
    }

    @JsonProperty("isAvailable")
    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    @JsonProperty("isDiscontinued")
    public Boolean getIsDiscontinued() {
        return isDiscontinued;
    }

    @JsonProperty("isDiscontinued")
    public void setIsDiscontinued(Boolean isDiscontinued) {
        this.isDiscontinued = isDiscontinued;
    }

    @JsonProperty("isShippingSaver")
    public Boolean getIsShippingSaver() {
        return isShippingSaver;
    }

    @JsonProperty("isShippingSaver")
    public void setIsShippingSaver(Boolean isShippingSaver) {
        this.isShippingSaver = isShippingSaver;
    }

    @JsonProperty("isOutOfStock")
    public Boolean getIsOutOfStock() {
        return isOutOfStock;
    }

    @JsonProperty("isOutOfStock")
    public void setIsOutOfStock(Boolean isOutOfStock) {
        this.isOutOfStock = isOutOfStock;
    }

    @JsonProperty("isProcessing")
    public Boolean getIsProcessing() {
        return isProcessing;
    }

    @JsonProperty("isProcessing")
    public void setIsProcessing(Boolean isProcessing) {
        this.isProcessing = isProcessing;
    }

    // Exposed under the JSON key "setIsAdded", not "isAdded".
    @JsonProperty("setIsAdded")
    public Boolean getIsAdded() {
        return isAdded;
    }

    @JsonProperty("setIsAdded")
    public void setIsAdded(Boolean isAdded) {
        this.isAdded = isAdded;
    }

    @JsonProperty("discountLabelList")
    public List<DiscountLabelJsonModel> getDiscountLabelJsonModel() {
        return discountLabelJsonModel;
    }

    @JsonProperty("discountLabelList")
    public void setDiscountLabelJsonModel(List<DiscountLabelJsonModel> discountLabelJsonModel) {
        this.discountLabelJsonModel = discountLabelJsonModel;
    }

    // Null when the JSON had no "flashDeal" key or the parcel flag byte was 0. Its setter,
    // setFlashDealJsonModel, is declared further down.
    @JsonProperty("flashDeal")
    @Nullable
    public FlashDealJsonModel getFlashDealJsonModel() {
        return flashDealJsonModel;
    }

    @JsonProperty("rndRating")
    public String getRndRating() {
        return rndRating;
    }

    @JsonProperty("rndRating")
    public void setRndRating(String rndRating) {
        this.rndRating = rndRating;
    }

    @JsonProperty("isdiscounted")
    public Boolean getIsdiscounted() {
        return isdiscounted;
    }

    @JsonProperty("isdiscounted")
    public void setIsdiscounted(Boolean isdiscounted) {
        this.isdiscounted = isdiscounted;
    }

    @JsonProperty("hasReview")
    public Boolean getHasReview() {
        return hasReview;
    }

    @JsonProperty("hasReview")
    public void setHasReview(Boolean hasReview) {
        this.hasReview = hasReview;
    }

    @JsonProperty("purchaseDate")
    public String getPurchaseDate() {
        return purchaseDate;
    }

    @JsonProperty("purchaseDate")
    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    @JsonProperty("discountPercentage")
    public String getDiscountPercentage() {
        return discountPercentage;
    }

    @JsonProperty("discountPercentage")
    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    @JsonProperty("discountMessage")
    public String getDiscountMessage() {
        return discountMessage;
    }

    @JsonProperty("discountMessage")
    public void setDiscountMessage(String discountMessage) {
        this.discountMessage = discountMessage;
    }

    @JsonProperty("flashDeal")
    public void setFlashDealJsonModel(FlashDealJsonModel flashDealJsonModel) {
        this.flashDealJsonModel = flashDealJsonModel;
    }

    // Returns 0 because none of the written values is a file descriptor.
    public int describeContents() {
        return 0;
    }

    // Writes the fields in the fixed order that the Parcel constructor reads. Nullable Integer
    // values and the lists other than warnings get a 0/1 presence byte. Nullable Booleans get one
    // byte, with 2 standing for null.
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pid);
        parcel.writeString(pn);
        parcel.writeString(prodName);
        parcel.writeString(frontImg);
        parcel.writeString(stockStatus);
        // Writes the presence flag before the int, because Parcel.writeInt cannot take null.
        // Unboxing a null Integer here would throw.
        if (stockStatusType == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(stockStatusType);
        }
        parcel.writeString(orderStatus);
        parcel.writeString(retailPrice);
        parcel.writeString(listPrice);
        parcel.writeString(afterDiscountItemPrice);
        parcel.writeString(discountedPrice);
        parcel.writeString(surcharge);
        parcel.writeString(discountPct);
        // Writes 0 with nothing after it for a null list, so the reader can tell null apart from
        // an empty list, which is written as 1 followed by a zero-length list.
        if (discountMsgLst == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(discountMsgLst);
        }
        if (discountsAppliedLst == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(discountsAppliedLst);
        }
        parcel.writeString(avgRating);
        parcel.writeString(ratingCount);
        parcel.writeString(prodCategory);
        if (warnMsgLst == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(warnMsgLst);
        }
        parcel.writeString(prodQty);
        parcel.writeString(shipWeightLbs);
        parcel.writeString(totalPrice);
        parcel.writeString(availDate);
        parcel.writeString(reshippedOrderNb);
        // Copies the field into a local variable before the null check and the unboxing. For
        // example, TRUE writes 1, FALSE writes 0 and null writes 2.
        Boolean isAvailable = this.isAvailable;
        if (isAvailable == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isAvailable ? 1 : 0));
        }
        Boolean isDiscontinued = this.isDiscontinued;
        if (isDiscontinued == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isDiscontinued ? 1 : 0));
        }
        Boolean isOutOfStock = this.isOutOfStock;
        if (isOutOfStock == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isOutOfStock ? 1 : 0));
        }
        Boolean isShippingSaver = this.isShippingSaver;
        if (isShippingSaver == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isShippingSaver ? 1 : 0));
        }
        Boolean isProcessing = this.isProcessing;
        if (isProcessing == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isProcessing ? 1 : 0));
        }
        Boolean isAdded = this.isAdded;
        if (isAdded == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isAdded ? 1 : 0));
        }
        if (discountLabelJsonModel == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeList(discountLabelJsonModel);
        }
        // The 0 passed to writeParcelable is the flags argument passed on to the flash deal's own
        // writeToParcel.
        if (flashDealJsonModel == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeParcelable(flashDealJsonModel, 0);
        }
        parcel.writeString(rndRating);
        Boolean isdiscounted = this.isdiscounted;
        if (isdiscounted == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (isdiscounted ? 1 : 0));
        }
        Boolean hasReview = this.hasReview;
        if (hasReview == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (hasReview ? 1 : 0));
        }
        parcel.writeString(purchaseDate);
        // writeTypedList is given an empty list in place of null, and the field itself is
        // replaced. After parceling, this object's warnings and warningMessages are no longer
        // null, so a later JSON write includes them as empty arrays.
        if (warnings == null) {
            warnings = new ArrayList();
        }
        parcel.writeTypedList(warnings);
        if (warningMessages == null) {
            warningMessages = new ArrayList();
        }
        parcel.writeTypedList(warningMessages);
        // canAddToCart goes last, so the constructor reads it after both typed lists.
        Boolean canAddToCart = this.canAddToCart;
        if (canAddToCart == null) {
            parcel.writeByte((byte) 2);
        } else {
            parcel.writeByte((byte) (canAddToCart ? 1 : 0));
        }
    }

    // Filled only from JSON or the setter; a copy rebuilt from a Parcel has it as null.
    @JsonProperty("availDateFormatted")
    public String getAvailDateFormatted() {
        return availDateFormatted;
    }

    @JsonProperty("availDateFormatted")
    public void setAvailDateFormatted(String availDateFormatted) {
        this.availDateFormatted = availDateFormatted;
    }

    @JsonProperty("purchaseDateFormatted")
    public String getPurchaseDateFormatted() {
        return purchaseDateFormatted;
    }

    @JsonProperty("purchaseDateFormatted")
    public void setPurchaseDateFormatted(String purchaseDateFormatted) {
        this.purchaseDateFormatted = purchaseDateFormatted;
    }

    @JsonProperty("originalPrice")
    public String getOriginalPrice() {
        return originalPrice;
    }

    @JsonProperty("originalPrice")
    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    // Has no @JsonProperty of its own; the field annotation supplies the "canAddToCart" key. Null
    // when the JSON omitted the key, or when the value was null when the object was parceled.
    @Nullable
    public Boolean getCanAddToCart() {
        return canAddToCart;
    }

    public void setCanAddToCart(Boolean canAddToCart) {
        this.canAddToCart = canAddToCart;
    }
}
