/*
 * Declares the product contract that `ProductModel` fulfils: paired getters and setters for
 * identity, pricing, rating, stock, discount lists and cart state. It also requires cached-cart
 * serialization and order, share and deal accessors. Most flags are exposed as boxed `Boolean`,
 * while `getIsProcessing` and `getIsAdded` return primitive `boolean`. In `ProductModel`,
 * `getWarningMessages` returns a new empty list, and the original-price, order, share-URL and
 * flash-deal getters return null.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.List;

public interface ProductModelInterface
{
    // Getters

    public String getPid();
    public String getPartNumber();
    public String getProdName();
    public String getRating();
    public String getRatingCount();
    public String getDiscountedPrice();
    public String getListPrice();
    public String getImgUrl();
    public String getQuantity();
    public String getAvailableDate();
    public String getStockStatus();
    /**
     * In `ProductModel` these boxed flags come from primitive fields and so are never null.
     * `getIsDiscounted` can be null.
     */
    public Boolean getShowStockStatus();
    public Boolean getShowAddCart();
    public Boolean getIsChecked();
    public Boolean getIsAvailable();
    public Boolean getIsDiscontinued();
    public Boolean getIsOutOfStock();
    public Boolean getIsShippingSaver();
    public String getTotalPrice();
    public String getRndRating();
    public Boolean getIsDiscounted();

    /**
     * `ProductModel` returns null for these lists when the source array was absent, and an empty
     * list when it was present with no items.
     */
    public List<String> getWarnMessageList();

    public List<String> getDiscountsAppliedList();

    public List<String> getDiscountMsgLst();

    public List<DiscountLabelJsonModel> getDiscountLabelList();

    public FlashDealJsonModel getFlashDealDetails();
    public String getShipWeightLbs();

    public String getReshippedOrderNumber();

    public String getDiscountPercentage();
    public String getDiscountMessage();

    public String getPotency();


    // Setters

    public void setPid(String pid);
    public void setPartNumber(String partNumber);

    public void setProdName(String prodName);
    public void setRating(String rating);
    public void setRatingCount(String ratingCount);
    public void setDiscountedPrice(String discountedPrice);
    public void setListPrice(String listPrice);
    public void setImgUrl(String imgUrl);

    /**
     * The setter is named `setQty`, while the matching getter is `getQuantity`.
     */
    public void setQty(String qty);

    public void setAvailableDate(String availableDate);

    public void setShowAddCart(boolean bCanAddToCart);
    public void setShowStockStatus(boolean bShowStockStatus);
    public void setIsChecked(boolean bChecked);
    public void setIsAvailable(boolean bIsAvailable);
    public void setIsDiscontinued(boolean bIsDiscontinued);
    public void setIsOutOfStock(boolean bIsOutOfStock);
    public void setIsShippingSaver(boolean bIsShippingSaver);

    public void setWarnMessageList(List<String> alWarnMsg);

    public void setDiscountsAppliedList(List<String> alDiscountsAppliedMsg);

    public void setDiscountMsgLst(List<String> alDiscountMsgLst);

    public void setDiscountLabelList(List<DiscountLabelJsonModel> alDiscountLabelList);

    public void setRndRating(String rndRating);

    public void setTotalPrice(String totalPrice);

    public void setShipWeightLbs(String shipWeightLbs);

    public void setReshippedOrderNumber(String sNumber);

    public void setIsProcessing(boolean bIsProcessing);

    /**
     * Unlike most flags here, this returns a primitive `boolean`.
     */
    public boolean getIsProcessing();

    public void setIsdiscounted(Boolean isDiscounted);

    public void setDiscountPercentage(String discountPercentage);

    public void setDiscountMessage(String discountMessage);

    public void setPotency(String potency);

    /**
     * `ProductModel` returns null when serialization fails. Its output is read back by the
     * `ProductModel(String)` constructor.
     */
    public String toJsonObjectStringForCachedCart();

    public  boolean getIsAdded();

    public void setIsAdded(boolean bIsAdded);

    /**
     * `ProductModel` returns a new empty list on every call.
     */
    public List<WarningMessage> getWarningMessages();


    public void setOriginalPrice(String originalPrice);
    public String getOriginalPrice();

    public String getOrderNumber();

    public String getOrderDate();

    public void setShareUrl(String shareUrl);
    public String getShareUrl();

    public SpecialDealInfo getSpecialDealInfo();
    /**
     * `ProductModel` ignores a null argument and keeps any deal already stored.
     */
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo);
    public void setSalesDiscountPercentage(String salesDiscountPercentage);
    public String getSalesDiscountPercentage();

    public void setIsSeasonallyUnavailable(Boolean isSeasonallyUnavailable);
    public Boolean getIsSeasonallyUnavailable();
}
