/*
 * Adapts one ProductDetailJsonModel to the DetailProductModelInterface used by the product details
 * page. Most getters read straight from the wrapped model, while others return fixed null or false
 * values whatever the model holds. Setters fall into two groups: some write through to the wrapped
 * model, so the change is visible to every holder of that same object, and the rest have empty
 * bodies and discard their argument. Apart from the wrapped model, the only state kept here is the
 * review list, which is set and read through setReviewList and getReviewList.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.ProductDetailJsonModel;
import com.melvovan.api.catalog.v2.models.ProductRecAndReplacements;
import com.melvovan.api.catalog.v2.models.banners.PromoBanner;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.reviews.models.productreviews.ProductReviews;
import com.mobile.app.business.pdp.model.ProductBrandInfo;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;

import java.util.ArrayList;
import java.util.List;

/***
 * This class provides wrapper for all the information shown while product details page.
 * All overridden methods provides the details using {@link ProductDetailJsonModel} object
 * passed in constructor.
 */
public class DetailProductModel implements DetailProductModelInterface {

    /**
     * Every delegating getter and write-through setter reads or changes this one object, and none
     * checks it for null, so the constructor argument must be non-null.
     */
    private ProductDetailJsonModel mProductDetailJsonModel;
    /**
     * This constructor wraps the given {@link ProductDetailJsonModel} object.
     *
     * @param mProductDetailJsonStringModel the product details to wrap
     */
    public DetailProductModel(ProductDetailJsonModel mProductDetailJsonStringModel) {
        // The reference is stored as is, so later changes made to the passed object show through
        // this wrapper too.
        mProductDetailJsonModel = mProductDetailJsonStringModel;
    }

    @Override
    public String getPid() {
        return mProductDetailJsonModel.getPid();
    }

    @Override
    public String getPartNumber() {
        // The part number comes from the model's pn accessor.
        return mProductDetailJsonModel.getPn();
    }

    @Override
    public String getProdName() {
        return mProductDetailJsonModel.getProdName();
    }

    @Override
    public String getRating() {
        // Rating maps to the model's average rating value.
        return mProductDetailJsonModel.getAvgRating();
    }

    @Override
    public String getRatingCount() {
        return mProductDetailJsonModel.getRatingCount();
    }

    @Override
    public String getDiscountedPrice() {
        return mProductDetailJsonModel.getDiscountedPrice();
    }

    @Override
    public String getTotalPrice() {
        // Total price is null whatever the wrapped model holds, so callers must handle null here.
        return null;
    }

    @Override
    public String getListPrice() {
        return mProductDetailJsonModel.getListPrice();
    }

    /**
     * The sales discount percentage is likewise a fixed null; getDiscountPercentage is the one
     * that reads the model.
     */
    @Override
    public String getSalesDiscountPercentage() {
        return null;
    }

    @Override
    public String getQuantity() {
        // Quantity, order number, order date, original price and reshipped order number below are
        // all fixed nulls that do not come from the wrapped model.
        return null;
    }

    @Override
    public String getImgUrl() {
        return mProductDetailJsonModel.getFrontImg();
    }

    @Override
    public String getOrderNumber() {
        return null;
    }

    @Override
    public String getOrderDate() {
        return null;
    }

    @Override
    public String getOriginalPrice() {
        return null;
    }

    @Override
    public boolean getIsProcessing() {
        // A primitive false, unlike the null Boolean getters nearby, so callers need no null check
        // here.
        return false;
    }

    @Override
    public String getReshippedOrderNumber() {
        return null;
    }

    @Override
    public Boolean getIsAvailable() {
        return mProductDetailJsonModel.getIsAvailable();
    }

    @Override
    public Boolean getIsDiscontinued() {
        return mProductDetailJsonModel.getIsDiscontinued();
    }

    @Override
    public Boolean getIsSeasonallyUnavailable() {
        // This returns null rather than false, so a caller that auto-unboxes the Boolean gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getAvailableDate() {
        return null;
    }

    @Override
    public Boolean getIsOutOfStock() {
        return mProductDetailJsonModel.getIsOutOfStock();
    }

    @Override
    public String getStockStatus() {
        return mProductDetailJsonModel.getStockStatus();
    }

    @Override
    public Boolean getIsShippingSaver() {
        return mProductDetailJsonModel.getIsShippingSaver();
    }

    @Override
    public SpecialDealInfo getSpecialDealInfo() {
        // Special deal info and share URL are fixed nulls here; flash deal data comes from
        // getFlashDealDetails instead.
        return null;
    }

    @Override
    public String getShareUrl() {
        return null;
    }

    @Override
    public List<String> getWarnMessageList() {
        // This is null, not an empty list. getWarningMessages at the end of the class returns an
        // empty list instead, so the two warning getters differ on emptiness.
        return null;
    }

    @Override
    public Boolean getIsChecked() {
        return null;
    }

    @Override
    public Boolean getIsDiscounted() {
        // getIsDiscounted, getRndRating, getShowAddCart and getShowStockStatus all return null
        // regardless of the model.
        return null;
    }

    @Override
    public String getRndRating() {
        return null;
    }

    @Override
    public Boolean getShowAddCart() {
        return null;
    }

    @Override
    public Boolean getShowStockStatus() {
        return null;
    }

    @Override
    public String getStockStatusExtra() {
        return mProductDetailJsonModel.getStockStatusExtra();
    }

    @Override
    public boolean getIsAdded() {
        // Constant false; setIsAdded further down does not change it.
        return false;
    }

    @Override
    public List<DiscountLabelJsonModel> getDiscountLabelList() {
        // Pairs with setDiscountLabelList, which writes to the same wrapped model rather than to
        // this wrapper.
        return mProductDetailJsonModel.getDiscountLabelList();
    }

    @Override
    public String getDiscountPercentage() {
        return mProductDetailJsonModel.getDiscountPercentage();
    }

    @Override
    public String getDiscountMessage() {
        return mProductDetailJsonModel.getDiscountMessage();
    }

    @Override
    public List<String> getDiscountMsgLst() {
        // Both discount message lists are null here; getDiscountMessage and getDiscountNotes are
        // the ones that read discount text from the model.
        return null;
    }

    @Override
    public List<String> getDiscountsAppliedList() {
        return null;
    }

    @Override
    public FlashDealJsonModel getFlashDealDetails() {
        // Reads the model's flashDeal accessor, whose name differs from this getter's.
        return mProductDetailJsonModel.getFlashDeal();
    }

    @Override
    public String getShipWeightLbs() {
        return mProductDetailJsonModel.getShipWeightLbs();
    }

    @Override
    public String getPotency() {
        return mProductDetailJsonModel.getPotency();
    }

    @Override
    public void setDiscountLabelList(List<DiscountLabelJsonModel> discountLabelList) {
        // Writes through to the wrapped model, unlike most setters in this class.
        mProductDetailJsonModel.setDiscountLabelList(discountLabelList);
    }

    @Override
    public void setPotency(String Potency) {
        // Also writes through, so getPotency returns the new value from the model.
        mProductDetailJsonModel.setPotency(Potency);
    }

    @Override
    public String getProductUrlName() {
        return mProductDetailJsonModel.getUrlName();
    }

    @Override
    public boolean getHidePrice() {
        return mProductDetailJsonModel.getHidePrice();
    }

    @Override
    public String getPriceMessage() {
        return mProductDetailJsonModel.getPriceMessage();
    }

    @Override
    public String getSavings() {
        return mProductDetailJsonModel.getSavings();
    }

    @Override
    public String getExpDate() {
        return mProductDetailJsonModel.getExpDate();
    }

    @Override
    public String getUpcCode() {
        return mProductDetailJsonModel.getUpcCode();
    }

    @Override
    public String getPackQty() {
        return mProductDetailJsonModel.getPackQty();
    }

    @Override
    public String getDimens() {
        return mProductDetailJsonModel.getDimens();
    }

    @Override
    public String getProdOverview() {
        return mProductDetailJsonModel.getProdOverview();
    }

    @Override
    public String getSuggUse() {
        return mProductDetailJsonModel.getSuggUse();
    }

    @Override
    public String getIngrediants() {
        return mProductDetailJsonModel.getIngrediants();
    }

    @Override
    public String getWarns() {
        return mProductDetailJsonModel.getWarns();
    }

    @Override
    public String getSuppFacts() {
        return mProductDetailJsonModel.getSuppFacts();
    }

    @Override
    public String getMainFrontImg() {
        return mProductDetailJsonModel.getMainFrontImg();
    }

    @Override
    public String getMainBackImg() {
        return mProductDetailJsonModel.getMainBackImg();
    }

    @Override
    public String getZoomFrontImg() {
        return mProductDetailJsonModel.getZoomFrontImg();
    }

    @Override
    public String getZoomBackImage() {
        // The names differ: ZoomBackImage here reads the model's zoomBackImg.
        return mProductDetailJsonModel.getZoomBackImg();
    }

    @Override
    public boolean getCanReview() {
        return mProductDetailJsonModel.getCanReview();
    }

    @Override
    public String getServingSize() {
        return mProductDetailJsonModel.getServingSize();
    }

    /**
     * This setter and the other empty ones leave both this wrapper and the wrapped model
     * unchanged, so the matching getters keep returning the model's values or their fixed
     * constants. Only setters with a body write through.
     */
    @Override
    public void setPid(String pid) {

    }

    @Override
    public void setPartNumber(String pn) {

    }

    @Override
    public void setProdName(String prodName) {

    }

    @Override
    public void setWarnMessageList(List<String> warnMessageList) {

    }

    @Override
    public void setRating(String Rating) {

    }

    @Override
    public void setOriginalPrice(String OriginalPrice) {

    }

    @Override
    public void setTotalPrice(String TotalPrice) {

    }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage) {

    }

    @Override
    public void setQty(String quantity) {

    }

    @Override
    public void setDiscountedPrice(String discountedPrice) {

    }

    @Override
    public void setImgUrl(String imgUrl) {

    }

    @Override
    public void setIsAvailable(boolean isAvailable) {

    }

    @Override
    public void setIsChecked(boolean isChecked) {

    }


    @Override
    public void setIsProcessing(boolean isProcessing) {

    }

    @Override
    public void setRatingCount(String ratingCount) {

    }

    @Override
    public void setAvailableDate(String availableDate) {

    }

    @Override
    public void setReshippedOrderNumber(String reshippedOrderNumber) {

    }

    @Override
    public void setDiscountPercentage(String discountPercentage) {
        // Write-through setter: it changes the discount percentage on the wrapped model, which
        // getDiscountPercentage then reads.
        mProductDetailJsonModel.setDiscountPercentage(discountPercentage);
    }

    @Override
    public void setIsDiscontinued(boolean isDiscontinued) {

    }

    @Override
    public void setIsSeasonallyUnavailable(Boolean isSeasonallyUnavailable) {

    }

    @Override
    public void setDiscountMessage(String discountMessage) {
        // Writes the discount message into the wrapped model, where getDiscountMessage reads it.
        mProductDetailJsonModel.setDiscountMessage(discountMessage);
    }

    @Override
    public void setRndRating(String rndRating) {

    }

    @Override
    public void setStockStatus(String stockStatus) {

    }


    @Override
    public void setIsOutOfStock(boolean isOutOfStock) {

    }

    @Override
    public void setIsShippingSaver(boolean isShippingSaver) {

    }

    @Override
    public void setShowAddCart(boolean isShowAddCart) {

    }

    @Override
    public void setShareUrl(String shareUrl) {

    }

    @Override
    public void setShipWeightLbs(String shipWeightLbs) {

    }

    @Override
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo) {

    }

    @Override
    public void setShowStockStatus(boolean isShowStockStatus) {

    }

    @Override
    public void setIsAdded(boolean isAdded) {

    }

    @Override
    public void setListPrice(String listPrice) {

    }

    @Override
    public void setIsdiscounted(Boolean isDiscounted) {

    }

    /**
     * Reviews are kept on this wrapper, not on the wrapped model, and stay null until
     * setReviewList is called.
     */
    private ProductReviews reviewList;

    @Override
    public void setProductUrlName(String productUrlName) {

    }

    @Override
    public void setHidePrice(boolean hidePrice) {

    }

    @Override
    public void setPriceMessage(String priceMessage) {

    }

    @Override
    public void setSavings(String savings) {

    }

    @Override
    public void setExpDate(String expDate) {

    }

    @Override
    public void setUpcCode(String upcCode) {

    }

    @Override
    public void setPackQty(String packQty) {

    }

    @Override
    public void setDimens(String dimens) {

    }

    @Override
    public void setProdOverview(String prodOverview) {

    }

    @Override
    public void setSuggUse(String suggUse) {

    }

    @Override
    public void setIngrediants(String ingrediants) {

    }

    @Override
    public void setWarns(String warns) {

    }

    @Override
    public void setSuppFacts(String suppFacts) {

    }

    @Override
    public void setMainFrontImg(String mainFrontImg) {

    }

    @Override
    public void setMainBackImg(String mainBackImg) {

    }

    @Override
    public void setBackImg(String backImg) {

    }

    @Override
    public String getBackImg() {

        // The back image getter reads the model, while setBackImg above has an empty body.
        return mProductDetailJsonModel.getBackImg();
    }

    @Override
    public void setZoomFrontImg(String zoomFrontImg) {

    }

    @Override
    public void setZoomBackImage(String zoomBackImage) {

    }

    @Override
    public void setCanReview(boolean canReview) {

    }

    public void setReviewList(ProductReviews productReviews) {
        // Stores the reference as given; passing null clears the reviews.
        this.reviewList = productReviews;
    }

    public ProductReviews getReviewList(){
        return this.reviewList;
    }

    @Override
    public String toJsonObjectStringForCachedCart() {
        // Null, so this wrapper provides no cached-cart JSON form.
        return null;
    }

    @Override
    public List<ProductJsonModel> getRelatedProductrList() {
        // The related products come from the model's relProdList accessor, whose name differs from
        // this getter's.
        return mProductDetailJsonModel.getRelProdList();
    }

    @Override
    public void setRelatedProductList(List<ProductJsonModel> relatedProductList) {

    }

    @Override
    public String getSpecialNote() {
        return mProductDetailJsonModel.getSpecialNote();
    }

    @Override
    public List<String> getDiscountNotes() {
        // Discount notes come from the model, but setDiscountNotes below has an empty body and
        // does not replace them.
        return mProductDetailJsonModel.getDiscountNotes();
    }

    @Override
    public void setSpecialNote(String specialnote) {

    }

    @Override
    public void setDiscountMsgLst(List<String> discountMsgList) {

    }

    @Override
    public void setDiscountsAppliedList(List<String> discountsAppliedList) {

    }

    @Override
    public void setDiscountNotes(List<String> discountNotesList) {

    }

    @Override
    public String getLoyaltyCreditMsg() {
        // Both loyalty getters read the model, and their setters below discard their argument.
        return mProductDetailJsonModel.getLoyaltyCreditMsg();
    }

    @Override
    public List<String> getLoyaltyProgramMsgs() {
        return mProductDetailJsonModel.getLoyaltyProgramMsgs();
    }

    @Override
    public void setLoyaltyCreditMsg(String loyaltyCreditMsg) {

    }

    @Override
    public void setLoyaltyProgramMsgs(List<String> loyaltyProgramMsgs) {

    }

    @Override
    public void setBtProd(BtProd btProd) {

    }

    @Override
    public BtProd getBtProd() {
        return mProductDetailJsonModel.getBtProd();
    }

    @Override
    public List<ProdGrpAttModel> getProdGrpAttList() {
        // From here to the end of the class, each setter writes through to the wrapped model, so a
        // set followed by the paired get goes through the same object.
        return mProductDetailJsonModel.getProdGrpAttList();
    }

    @Override
    public void setProdGrpAttList(List<ProdGrpAttModel> prodGrpAttList) {
        mProductDetailJsonModel.setProdGrpAttList(prodGrpAttList);
    }

    @Override
    public void setDiscountBannerInfo(DiscountBannerInfoModel discountBannerInfo) {
        // The discount banner info is stored on the wrapped model and read back by
        // getDiscountBannerInfo.
        mProductDetailJsonModel.setDiscountBannerInfo(discountBannerInfo);
    }

    @Override
    public DiscountBannerInfoModel getDiscountBannerInfo() {
        return mProductDetailJsonModel.getDiscountBannerInfo();
    }

    @Override
    public void setProductBrandInfo(ProductBrandInfo productBrandInfo) {
        // Brand info goes into the wrapped model, shared with anyone else holding it.
        mProductDetailJsonModel.setProductBrandInfo(productBrandInfo);
    }

    @Override
    public ProductBrandInfo getProductBrandInfo() {
        return mProductDetailJsonModel.getProductBrandInfo();
    }

    @Override
    public ArrayList<ProductVideoModel> getProductVideos() {
        return mProductDetailJsonModel.getProductVideos();
    }

    @Override
    public void setProductVideos(ArrayList<ProductVideoModel> productVideos) {
        // Videos and rankings are stored on the model as the given ArrayList references.
        mProductDetailJsonModel.setProductVideos(productVideos);
    }

    @Override
    public ArrayList<ProductRankingModel> getProductRankings() {
        return mProductDetailJsonModel.getProductRankings();
    }

    @Override
    public void setProductRankings(ArrayList<ProductRankingModel> productRankings) {
        mProductDetailJsonModel.setProductRankings(productRankings);
    }

    @Override
    public void setStockStatusExtra(String stockStatusExtra) {
        mProductDetailJsonModel.setStockStatusExtra(stockStatusExtra);
    }

    @Override
    public void setServingSize(String servingSize) {
        mProductDetailJsonModel.setServingSize(servingSize);
    }

    @Override
    public void setServingSizePerContainer(String servingSizePerContainer) {
        // The per-container setter stores into the model's servingPerContainer, which
        // getServingPerContainer reads.
        mProductDetailJsonModel.setServingPerContainer(servingSizePerContainer);
    }

    @Override
    public String getServingPerContainer() {
        return mProductDetailJsonModel.getServingPerContainer();
    }

    @Override
    public ArrayList<String> getImage360List() {
        return mProductDetailJsonModel.getImage360List();
    }

    @Override
    public void setImage360List(ArrayList<String> carouselList) {
        // The parameter named carouselList becomes the model's 360 image list.
        mProductDetailJsonModel.setImage360List(carouselList);
    }

    @Override
    public String getPricePerUnit() {
        return mProductDetailJsonModel.getPricePerUnit();
    }

    @Override
    public void setPricePerUnit(String pricePerUnit) {
        // Price per unit is written into the model and read back by getPricePerUnit.
        mProductDetailJsonModel.setPricePerUnit(pricePerUnit);
    }

    @Override
    public ProductRecAndReplacements getProductRecAndReplacements() {
        return mProductDetailJsonModel.getProductRecAndReplacements();
    }

    @Override
    public PromoBanner getPromoBanner() {
        return mProductDetailJsonModel.getPromoBanner();
    }

    @Override
    public void setPromoBanner(PromoBanner promoBanner) {
        // The promo banner is written into the wrapped model, where getPromoBanner reads it.
        mProductDetailJsonModel.setPromoBanner(promoBanner);
    }

    @Override
    public List<String> getProhibitedProductMessages() {
        // Prohibited product messages and the isProhibited flag both read the model, and there are
        // no setters for them here.
        return mProductDetailJsonModel.getProhibitedProductMessages();
    }

    @Override
    public Boolean getIsProhibited() {
        return mProductDetailJsonModel.getIsProhibited();
    }

    @Override
    public List<WarningMessage> getWarningMessages() {
        // Builds a new empty list on each call, ignoring the wrapped model, so a caller may add to
        // it without affecting later calls.
        return new ArrayList<>();
    }

}
