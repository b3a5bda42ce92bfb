/*
 * Adapts an OrderHistoryJsonProduct to ProductModelInterface so order-history search results can
 * be used where product models are expected. Only the name, image URL, order number and order date
 * are read from the wrapped product. Every other getter returns a fixed value: null for objects
 * and Boolean wrappers, false for the two primitive flags, and a new empty list for warning
 * messages. Every setter has an empty body, so nothing written through the interface is kept.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderHistorySearchProductModel implements ProductModelInterface {

    /**
     * Not checked for null in the constructor; a null here fails only when one of the four
     * delegating getters is called.
     */
    private OrderHistoryJsonProduct mOrderHistoryJsonProduct;

    public OrderHistorySearchProductModel(OrderHistoryJsonProduct orderHistorySearchProduct){
        mOrderHistoryJsonProduct = orderHistorySearchProduct;
    }

    /**
     * No product id or part number is carried, so both come back null.
     */
    @Override
    public String getPid() {
        return null;
    }

    @Override
    public String getPartNumber() {
        return null;
    }

    @Override
    public String getProdName() {
        return mOrderHistoryJsonProduct.getName();
    }

    @Override
    public String getRating() {
        return null;
    }

    @Override
    public String getRatingCount() {
        return null;
    }

    @Override
    public String getDiscountedPrice() {
        return null;
    }

    @Override
    public String getListPrice() {
        return null;
    }

    @Override
    public String getOriginalPrice() {
        return null;
    }

    @Override
    public String getImgUrl() {
        return mOrderHistoryJsonProduct.getImageURL();
    }

    /**
     * Quantity, dates, stock and pricing fields all return null for these search entries.
     */
    @Override
    public String getQuantity() {
        return null;
    }

    @Override
    public String getAvailableDate() {
        return null;
    }

    @Override
    public String getStockStatus() {
        return null;
    }

    /**
     * These Boolean getters return null rather than false, so unboxing the result into a plain
     * boolean throws NullPointerException.
     */
    @Override
    public Boolean getShowStockStatus() {
        return null;
    }

    @Override
    public Boolean getShowAddCart() {
        return null;
    }

    @Override
    public Boolean getIsChecked() {
        return null;
    }

    @Override
    public Boolean getIsAvailable() {
        return null;
    }

    @Override
    public Boolean getIsDiscontinued() {
        return null;
    }

    @Override
    public Boolean getIsShippingSaver() {
        return null;
    }

    @Override
    public Boolean getIsOutOfStock() { return null;}

    @Override
    public String getTotalPrice() {
        return null;
    }


    @Override
    public Boolean getIsDiscounted() {
        return null;
    }

    @Override
    public List<String> getDiscountsAppliedList() {
        return null;
    }

    @Override
    public List<String> getDiscountMsgLst() {
        return null;
    }

    @Override
    public List<String> getWarnMessageList() {
        return null;
    }

    @Override
    public List<DiscountLabelJsonModel> getDiscountLabelList() {
        return null;
    }

    @Override
    public String getRndRating() {
        return null;
    }

    @Override
    public String getShipWeightLbs() {
        return null;
    }

    @Override
    public String getDiscountPercentage() {
        return null;
    }

    @Override
    public String getDiscountMessage() {
        return null;
    }

    @Override
    public String getOrderNumber() {
        return mOrderHistoryJsonProduct.getOrderNumber();
    }

    @Override
    public String getOrderDate() {
        return mOrderHistoryJsonProduct.getOrderDate();
    }

    @Override
    public String getReshippedOrderNumber() {
        return null;
    }

    /**
     * Primitive boolean return types cannot be null, so these two report false.
     */
    @Override
    public boolean getIsAdded() {
        return false;
    }

    @Override
    public boolean getIsProcessing() {
        return false;
    }

    @Override
    public FlashDealJsonModel getFlashDealDetails() {
        return null;
    }

    /**
     * Unlike the other list getters, this one returns a new empty list each call, so callers can
     * loop without a null check, and anything they add is not kept.
     */
    @Override
    public List<WarningMessage> getWarningMessages() {
        return new ArrayList<>();
    }

    @Override
    public Boolean getIsSeasonallyUnavailable() { return null; }

    /**
     * Returns null, the same value NativeProductJsonModel returns when building its cached-cart
     * JSON fails.
     */
    @Override
    public String toJsonObjectStringForCachedCart() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    /**
     * Setters from here on discard their argument. For example, setQty("2") followed by
     * getQuantity() still yields null, and setProdName does not change the name read from the
     * wrapped product.
     */
    @Override
    public void setShipWeightLbs(String shipWeightLbs) {

    }

    @Override
    public void setShareUrl(String shareUrl) {

    }

    @Override
    public void setWarnMessageList(List<String> warnMsgLst) {

    }

    @Override
    public void setReshippedOrderNumber(String number) {

    }

    @Override
    public void setDiscountsAppliedList(List<String> discountsAppliedList) {

    }

    @Override
    public void setDiscountPercentage(String perc) {

    }

    @Override
    public void setDiscountMsgLst(List<String> discountMsgLst) {

    }

    @Override
    public void setDiscountMessage(String message) {

    }

    @Override
    public void setDiscountLabelList(List<DiscountLabelJsonModel> discountLabelList) {

    }

    @Override
    public void setDiscountedPrice(String discountPrice) {

    }

    @Override
    public void setIsdiscounted(Boolean isDiscounted) {

    }

    @Override
    public void setAvailableDate(String availableDate) {

    }

    @Override
    public void setIsDiscontinued(boolean isDiscontinued) {

    }

    @Override
    public void setTotalPrice(String totalPrice) {

    }

    @Override
    public void setIsShippingSaver(boolean isShippingSaver) {

    }

    @Override
    public void setIsOutOfStock(boolean isOutOfStock) {

    }

    @Override
    public void setIsAvailable(boolean isAvailable) {

    }

    @Override
    public void setRatingCount(String ratingCount) {

    }

    @Override
    public void setIsChecked(boolean isChecked) {

    }

    @Override
    public void setRating(String rating) {

    }

    @Override
    public void setQty(String qty) {

    }

    @Override
    public void setProdName(String prodName) {

    }

    @Override
    public void setPartNumber(String partNumber) {

    }

    @Override
    public void setListPrice(String listPrice) {

    }

    @Override
    public void setOriginalPrice(String discountedPrice) {

    }

    @Override
    public void setImgUrl(String imgUrl) {

    }

    @Override
    public void setShowAddCart(boolean showAddCart) {

    }

    @Override
    public void setShowStockStatus(boolean showStockStatus) {

    }

    @Override
    public void setIsAdded(boolean isAdded) {

    }

    @Override
    public void setRndRating(String rndRating) {

    }

    @Override
    public void setIsSeasonallyUnavailable(Boolean isUnavailable) {

    }

    @Override
    public void setPotency(String potency) {

    }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage) {

    }

    @Override
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo) {

    }

    @Override
    public void setIsProcessing(boolean isProcessing) {

    }

    @Override
    public void setPid(String pid) {

    }

    @Override
    public String getPotency() {
        return null;
    }

    @Override
    public String getSalesDiscountPercentage() {
        return null;
    }

    @Override
    public SpecialDealInfo getSpecialDealInfo() {
        return null;
    }
}
