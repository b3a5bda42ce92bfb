/*
 * Presents a ProductJsonModel through ProductModelInterface by keeping a reference to it and
 * forwarding most getters and setters straight to it. The checked flag, stock-status and
 * add-to-cart visibility, a quantity override and the share URL live only in this wrapper. The
 * constructor seeds those local values and also writes isAdded=false and isProcessing=true into
 * the wrapped model. toJsonObjectStringForCachedCart reads back through the same getters to build
 * a small JSON string. The interface members for seasonal availability, potency, sales discount,
 * special deal, order date and order number are not backed: their getters return null and their
 * setters drop the value.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeProductJsonModel implements ProductModelInterface{

    private boolean mIsChecked;
    /**
     * Quantity override set only through setQty; while non-null it takes precedence over the
     * wrapped model's prodQty in getQuantity.
     */
    private String mQuantityString;
    private boolean mIsShowStockStatus;
    /**
     * Starts from the model's canAddToCart and defaults to true when that is null; setShowAddCart
     * can change it afterwards.
     */
    private boolean mIsShowAddCart;
    /**
     * Stored by reference, not copied, so setters here change the same ProductJsonModel that any
     * other holder sees.
     */
    private ProductJsonModel mProductJsonModel;
    private String mShareUrl;

    /**
     * Same as the two-argument constructor with no share URL, so getShareUrl returns null until
     * setShareUrl is called.
     */
    public NativeProductJsonModel(ProductJsonModel productJsonModel){
        this(productJsonModel, null);
    }

    /**
     * productJsonModel must be non-null, since the isAdded/isProcessing writes and the
     * canAddToCart check dereference it.
     */
    public NativeProductJsonModel(ProductJsonModel productJsonModel, String shareUrl){
        mProductJsonModel = productJsonModel;
        mIsChecked = false;
        mIsShowStockStatus = true;
        mQuantityString = null;
        // These calls write into the wrapped model, so wrapping an existing ProductJsonModel
        // overwrites whatever isAdded and isProcessing it already held.
        setIsAdded(false);
        setIsProcessing(true);
        // canAddToCart is a nullable Boolean: TRUE or FALSE is copied as is, and null (not given)
        // falls back to showing add-to-cart.
        if(productJsonModel.getCanAddToCart() != null) {
            mIsShowAddCart = productJsonModel.getCanAddToCart();
        } else {
            mIsShowAddCart = true;
        }
        setShareUrl(shareUrl);
    }

    protected ProductJsonModel getProductJsonModel() {return mProductJsonModel;}

    public String getPid() {
        return mProductJsonModel.getPid();
    }

    public String getPartNumber() {
        return mProductJsonModel.getPn();
    }

    public String getProdName() {
        return mProductJsonModel.getProdName();
    }

    public String getRating() {
        return mProductJsonModel.getAvgRating();
    }

    public String getRatingCount() {
        return mProductJsonModel.getRatingCount();
    }

    public String getDiscountedPrice() {
        return mProductJsonModel.getDiscountedPrice();
    }

    public String getListPrice() {
        return mProductJsonModel.getListPrice();
    }

    public String getImgUrl() {
        return mProductJsonModel.getFrontImg();
    }

    public String getQuantity() {
        // For example, after setQty("3") this returns "3" even if the model's prodQty is "1";
        // setQty(null) makes it read the model again.
        return mQuantityString != null ? mQuantityString : mProductJsonModel.getProdQty();
    }

    public String getAvailableDate() {
        return mProductJsonModel.getAvailDateFormatted();
    }

    public String getStockStatus() {
        return mProductJsonModel.getStockStatus();
    }

    public Boolean getShowStockStatus() {
        return mIsShowStockStatus;
    }

    public Boolean getShowAddCart() {
        return mIsShowAddCart;
    }

    public Boolean getIsChecked() {
        return mIsChecked;
    }

    public Boolean getIsAvailable() {
        return mProductJsonModel.getIsAvailable();
    }

    public Boolean getIsDiscontinued() {
        return mProductJsonModel.getIsDiscontinued();
    }

    public Boolean getIsShippingSaver() {
        return mProductJsonModel.getIsShippingSaver();
    }

    public Boolean getIsOutOfStock() { return mProductJsonModel.getIsOutOfStock(); }

    public String getTotalPrice() {
        return mProductJsonModel.getTotalPrice();
    }

    @Override
    public String getRndRating() {
        return  mProductJsonModel.getRndRating();
    }

    @Override
    public Boolean getIsDiscounted() {
        return mProductJsonModel.getIsdiscounted();
    }

    public List<String> getWarnMessageList() {
        return mProductJsonModel.getWarnMsgLst();
    }

    public List<String> getDiscountsAppliedList() {
        return mProductJsonModel.getDiscountsAppliedLst();
    }

    public List<String> getDiscountMsgLst() {
        return mProductJsonModel.getDiscountMsgLst();
    }

    public List<DiscountLabelJsonModel> getDiscountLabelList() {
        return mProductJsonModel.getDiscountLabelJsonModel();
    }

    public String getShipWeightLbs() {
        return mProductJsonModel.getShipWeightLbs();
    }

    public String getDiscountPercentage() {
        return mProductJsonModel.getDiscountPercentage();
    }

    public String getDiscountMessage() {
        return mProductJsonModel.getDiscountMessage();
    }

    public String getOriginalPrice(){
        return mProductJsonModel.getOriginalPrice();
    }

    public void setOriginalPrice(String discountedPrice) {
        mProductJsonModel.setOriginalPrice(discountedPrice);
    }

    public FlashDealJsonModel getFlashDealDetails() {
        return mProductJsonModel.getFlashDealJsonModel();
    }

    /**
     * Kept in this wrapper rather than in ProductJsonModel, so it is not part of the wrapped
     * model's data.
     */
    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    public void setPid(String pid) {
        this.mProductJsonModel.setPid(pid);
    }

    public void setPartNumber(String pn) {
        this.mProductJsonModel.setPn(pn);
    }

    public void setProdName(String prodName) {
        this.mProductJsonModel.setProdName(prodName);
    }

    public void setRating(String avgRating) {
        this.mProductJsonModel.setAvgRating(avgRating);
    }

    public void setRatingCount(String ratingCount) {
        this.mProductJsonModel.setRatingCount(ratingCount);
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.mProductJsonModel.setDiscountedPrice(discountedPrice);
    }

    public void setListPrice(String listPrice) {
        this.mProductJsonModel.setListPrice(listPrice);
    }

    public void setImgUrl(String imgUrl) {
        this.mProductJsonModel.setFrontImg(imgUrl);
    }

    /**
     * Unlike the other product setters, this leaves the wrapped model untouched and only sets the
     * local override read by getQuantity.
     */
    public void setQty(String qtyString) {
        this.mQuantityString = qtyString;
    }

    public void setAvailableDate(String date) {
        this.mProductJsonModel.setAvailDate(date);
    }

    public void setShowStockStatus(boolean isShowStockStatus) {
        this.mIsShowStockStatus = isShowStockStatus;
    }

    public void setShowAddCart(boolean isShowAddCart) {
        this.mIsShowAddCart = isShowAddCart;
    }

    public void setIsChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.mProductJsonModel.setIsAvailable(isAvailable);
    }

    public void setIsDiscontinued(boolean isDiscontinued) {
        this.mProductJsonModel.setIsDiscontinued(isDiscontinued);
    }

    public void setIsOutOfStock(boolean isOutOfStock) {
        mProductJsonModel.setIsOutOfStock(isOutOfStock);
    }

    public void setIsShippingSaver(boolean isShippingSaver) {
        this.mProductJsonModel.setIsShippingSaver(isShippingSaver);
    }

    public void setWarnMessageList(List<String> warnMsgLst) { mProductJsonModel.setWarnMsgLst(warnMsgLst);}

    public void setDiscountsAppliedList(List<String> discountsAppliedLst) { mProductJsonModel.setDiscountsAppliedLst(discountsAppliedLst);}

    public void setDiscountMsgLst(List<String> discountMsgLst) { mProductJsonModel.setDiscountMsgLst(discountMsgLst);}

    public void setDiscountLabelList(List<DiscountLabelJsonModel> discountLabelList) { mProductJsonModel.setDiscountLabelJsonModel(discountLabelList);}

    @Override
    public void setRndRating(String rndRating)
    {
        mProductJsonModel.setRndRating(rndRating);
    }

    public void setTotalPrice(String totalPrice) { mProductJsonModel.setTotalPrice(totalPrice);}

    public void setShipWeightLbs(String shipWeightLbs) { mProductJsonModel.setShipWeightLbs(shipWeightLbs);}

    public String getReshippedOrderNumber() { return mProductJsonModel.getReshippedOrderNb(); }

    public void setReshippedOrderNumber(String reshippedOrderNumber) { mProductJsonModel.setReshippedOrderNb(reshippedOrderNumber);}

    public boolean getIsAdded() { return mProductJsonModel.getIsAdded(); }

    public void setIsAdded(boolean isAdded) { mProductJsonModel.setIsAdded(isAdded);}

    public boolean getIsProcessing() { return mProductJsonModel.getIsProcessing(); }

    public void setIsProcessing(boolean isProcessing) { mProductJsonModel.setIsProcessing(isProcessing);}

    public void setIsdiscounted(Boolean discounted) {mProductJsonModel.setIsdiscounted(discounted);}

    public void setDiscountPercentage(String discountPercentage) {mProductJsonModel.setDiscountPercentage(discountPercentage);}

    public void setDiscountMessage(String discountMessage) {mProductJsonModel.setDiscountMessage(discountMessage);}

    public void setShareUrl(String shareUrl) {mShareUrl = shareUrl;}


    /**
     * Builds the cached-cart JSON from the getters, so the quantity override applies and "price"
     * carries the list price, not the discounted one. The isAdded flag is stored under the key
     * "setIsAdded", which any reader of this cache must use. With org.json, putting a null value
     * removes the key, so a missing field is simply absent.
     */
    public String toJsonObjectStringForCachedCart(){
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("pid", getPid());
            jsonObject.put("pn", getPartNumber());
            jsonObject.put("prodName", getProdName());
            jsonObject.put("price", getListPrice());
            jsonObject.put("imgUrl", getImgUrl());
            jsonObject.put("qty", getQuantity());
            jsonObject.put("setIsAdded", getIsAdded());
            jsonObject.put("isProcessing", getIsProcessing());
        }
        catch(JSONException e){
            e.printStackTrace();
            // Returns null instead of a partial string when any put fails, so callers must handle
            // null.
            return null;
        }
        // Produces the JSON text through the instrumentation helper rather than calling
        // jsonObject.toString() directly.
        return JSONObjectInstrumentation.toString(jsonObject);
    }

    public List<WarningMessage> getWarningMessages() {
        return mProductJsonModel.getWarningMessages();
    }

    /**
     * From here on, the interface members this wrapper does not back: getters return null and
     * setters ignore their argument.
     */
    @Override
    public Boolean getIsSeasonallyUnavailable() { return null; }

    @Override
    public String getOrderDate() {
        return null;
    }

    @Override
    public String getOrderNumber() {
        return null;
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

    @Override
    public void setIsSeasonallyUnavailable(Boolean isUnavailable) { }

    @Override
    public void setPotency(String potency) { }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage) { }

    @Override
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo) { }
}
