/*
 * Adapts a LineItem to OrderDetailProductModelInterface so order-detail code can handle it like
 * other product models. The getters and setters for id, part number, name, price, image, quantity,
 * totals, discount and weight pass straight through to the wrapped LineItem, with some names
 * changed along the way. The other ProductModelInterface members are fixed: their getters return
 * null, false or an empty list, and their setters discard the argument, so values set through them
 * are never read back.
 */
package com.melvovan.models.checkout;

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.models.DiscountLabelJsonModel;
import com.melvovan.models.WarningMessage;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailProductModel implements OrderDetailProductModelInterface {

    /**
     * The adapter's only state. Each pass-through setter changes this LineItem object itself, not
     * a copy.
     */
    private LineItem mProductJsonModel;

    /**
     * There is no null check: a null LineItem is stored, and then any pass-through getter or
     * setter throws NullPointerException.
     */
    public OrderDetailProductModel(LineItem productJsonModel) {
        this.mProductJsonModel = productJsonModel;
    }

    @Override
    public String getPid() {
        return mProductJsonModel.getPid();
    }

    /**
     * Part number corresponds to the LineItem's pn field.
     */
    @Override
    public String getPartNumber() {
        return mProductJsonModel.getPn();
    }

    @Override
    public String getProdName() {
        return mProductJsonModel.getProdName();
    }

    /**
     * List price is the LineItem's price value, returned as the String it holds.
     */
    @Override
    public String getListPrice() {
        return mProductJsonModel.getPrice();
    }

    /**
     * Image URL is the LineItem's front image.
     */
    @Override
    public String getImgUrl() {
        return mProductJsonModel.getFrontImg();
    }

    @Override
    public String getQuantity() {
            return mProductJsonModel.getQuantity();
    }

    /**
     * Always false, whatever setShowStockStatus was given, because that setter stores nothing.
     */
    @Override
    public Boolean getShowStockStatus() {
        return false;
    }

    /**
     * Always false; setIsChecked discards its value, so a checked state cannot be kept on this
     * model.
     */
    @Override
    public Boolean getIsChecked() {
        return false;
    }

    /**
     * Returns the LineItem's total as stored. Nothing here recomputes it from price and quantity,
     * so changing one of them does not update the others.
     */
    @Override
    public String getTotalPrice() {
        return mProductJsonModel.getTotal();
    }

    @Override
    public String getShipWeightLbs() {
        return mProductJsonModel.getShipWeightLbs();
    }

    @Override
    public String getTotalDiscount() {
        return mProductJsonModel.getTotalDiscount();
    }

    @Override
    public String getWeight() {
        return mProductJsonModel.getWeight();
    }

    /**
     * Pre-discount total and post-discount price are only read from the LineItem. This class has
     * no setters for them.
     */
    @Override
    public String getPrediscountTotal() {
        return mProductJsonModel.getPrediscountTotal();
    }

    @Override
    public String getPricePostDiscount() {
        return mProductJsonModel.getPricePostDiscount();
    }

    @Override
    public void setPid(String pid) {
        mProductJsonModel.setPid(pid);
    }

    @Override
    public void setPartNumber(String partnumber) {
        mProductJsonModel.setPn(partnumber);
    }

    @Override
    public void setProdName(String prodname) {
        mProductJsonModel.setProdName(prodname);
    }

    @Override
    public void setListPrice(String listprice) {
        mProductJsonModel.setPrice(listprice);
    }

    @Override
    public void setImgUrl(String imgUrl) {
        mProductJsonModel.setFrontImg(imgUrl);
    }

    /**
     * The interface names this setter setQty, while the getter is getQuantity. Both use the
     * LineItem's quantity.
     */
    @Override
    public void setQty(String qty) {
        mProductJsonModel.setQuantity(qty);
    }

    @Override
    public void setTotalPrice(String price) {
        mProductJsonModel.setTotal(price);
    }

    @Override
    public void setShipWeightLbs(String weight) {
        mProductJsonModel.setShipWeightLbs(weight);
    }

    @Override
    public void setTotalDiscount(String discount) {
        mProductJsonModel.setTotalDiscount(discount);
    }

    @Override
    public void setWeight(String weight) {
        mProductJsonModel.setWeight(weight);
    }

    /**
     * From here on, the members have no LineItem counterpart. Getters return null, and setters
     * ignore their argument, so callers must handle null for every String, Boolean and List getter
     * below.
     */
    @Override
    public String getAvailableDate() {
        return null;
    }

    @Override
    public List<DiscountLabelJsonModel> getDiscountLabelList() {
        return null;
    }

    @Override
    public String getDiscountMessage() {
        return null;
    }

    @Override
    public List<String> getDiscountMsgLst() {
        return null;
    }

    @Override
    public String getDiscountPercentage() {
        return null;
    }

    @Override
    public String getDiscountedPrice() {
        return null;
    }

    @Override
    public List<String> getDiscountsAppliedList() {
        return null;
    }

    @Override
    public FlashDealJsonModel getFlashDealDetails() {
        return null;
    }

    /**
     * Primitive booleans cannot be null, so getIsAdded and getIsProcessing return false instead.
     */
    @Override
    public boolean getIsAdded() {
        return false;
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
    public Boolean getIsDiscounted() {
        return null;
    }

    @Override
    public Boolean getIsOutOfStock() {
        return null;
    }

    @Override
    public boolean getIsProcessing() {
        return false;
    }

    @Override
    public Boolean getIsSeasonallyUnavailable() {
        return null;
    }

    @Override
    public Boolean getIsShippingSaver() {
        return null;
    }

    @Override
    public String getOrderDate() {
        return null;
    }

    @Override
    public String getOrderNumber() {
        return null;
    }

    @Override
    public String getOriginalPrice() {
        return null;
    }

    @Override
    public String getPotency() {
        return null;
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
    public String getReshippedOrderNumber() {
        return null;
    }

    @Override
    public String getRndRating() {
        return null;
    }

    @Override
    public String getSalesDiscountPercentage() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public Boolean getShowAddCart() {
        return null;
    }

    @Override
    public SpecialDealInfo getSpecialDealInfo() {
        return null;
    }

    @Override
    public String getStockStatus() {
        return null;
    }

    @Override
    public List<String> getWarnMessageList() {
        return null;
    }

    /**
     * Unlike the other list getters, this returns a new empty list rather than null, so callers
     * can iterate it without a null check. Items added to that list are not kept.
     */
    @Override
    public List<WarningMessage> getWarningMessages() {
        return new ArrayList<>();
    }

    /**
     * Empty setter: the value is dropped, and getAvailableDate still returns null.
     */
    @Override
    public void setAvailableDate(String availableDate) {

    }

    @Override
    public void setDiscountLabelList(List<DiscountLabelJsonModel> discountLabelList) {

    }

    @Override
    public void setDiscountMessage(String discountMessage) {

    }

    @Override
    public void setDiscountMsgLst(List<String> discountMsgLst) {

    }

    @Override
    public void setDiscountPercentage(String discountPercentage) {

    }

    @Override
    public void setDiscountedPrice(String discountedPrice) {

    }

    @Override
    public void setDiscountsAppliedList(List<String> discountsAppliedList) {

    }

    @Override
    public void setIsAdded(boolean isAdded) {

    }

    @Override
    public void setIsAvailable(boolean isAvailable) {

    }

    @Override
    public void setIsChecked(boolean isChecked) {

    }

    @Override
    public void setIsDiscontinued(boolean isDiscontinued) {

    }

    @Override
    public void setIsOutOfStock(boolean isOutOfStock) {

    }

    @Override
    public void setIsProcessing(boolean isProcessing) {

    }

    /**
     * Takes a Boolean, unlike most of the other setters here that take boolean, but it is ignored
     * all the same.
     */
    @Override
    public void setIsSeasonallyUnavailable(Boolean isSeasonallyUnavailable) {

    }

    @Override
    public void setIsShippingSaver(boolean isShippingSaver) {

    }

    @Override
    public void setIsdiscounted(Boolean isdiscounted) {

    }

    @Override
    public void setOriginalPrice(String originalPrice) {

    }

    @Override
    public void setPotency(String potency) {

    }

    @Override
    public void setRating(String rating) {

    }

    @Override
    public void setRatingCount(String ratingCount) {

    }

    /**
     * Returns null, so this model gives no string for the cached cart.
     */
    @Override
    public String toJsonObjectStringForCachedCart() {
        return null;
    }

    @Override
    public void setReshippedOrderNumber(String reshippedOrderNumber) {

    }

    @Override
    public void setRndRating(String rndRating) {

    }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage) {

    }

    @Override
    public void setShareUrl(String shareUrl) {

    }

    @Override
    public void setShowAddCart(boolean showAddCart) {

    }

    @Override
    public void setShowStockStatus(boolean showStockStatus) {

    }

    @Override
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo) {

    }

    @Override
    public void setWarnMessageList(List<String> warnMessageList) {

    }
}
