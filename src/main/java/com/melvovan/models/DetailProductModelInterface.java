/*
 * Declares the read/write contract for a detailed product record. It extends ProductModelInterface
 * with getter and setter pairs for pricing text, stock status, nutrition and usage text, image
 * URLs, rankings, videos, related products, loyalty and discount messages and promotional banners.
 * Implementations hold the state, and callers read and write it only through these accessors. Some
 * properties, such as getIsProhibited, getProhibitedProductMessages and
 * getProductRecAndReplacements, have a getter here but no setter, so they can only be read through
 * this interface.
 */
package com.melvovan.models;

import com.melvovan.api.catalog.v2.models.ProductRecAndReplacements;
import com.melvovan.api.catalog.v2.models.banners.PromoBanner;
import com.mobile.app.business.pdp.model.ProductBrandInfo;

import java.util.ArrayList;
import java.util.List;

public interface DetailProductModelInterface extends ProductModelInterface {

    /**
     * Returns a primitive boolean, so implementations must answer true or false, with no unset
     * state like the Boolean returned by getIsProhibited.
     */
    boolean getHidePrice();

    void setHidePrice(boolean value);

    String getStockStatusExtra();

    void setStockStatusExtra(String stockStatusExtra);

    String getSavings();

    void setSavings(String savings);

    String getSpecialNote();

    void setSpecialNote(String specialNote);

    /**
     * Overrides the getter already declared in ProductModelInterface; this interface adds only the
     * matching setStockStatus.
     */
    @Override
    String getStockStatus();

    void setStockStatus(String stockStatus);

    String getWarns();

    void setWarns(String warns);

    /**
     * Returns a boxed Boolean, so callers must handle a null result before unboxing it in a
     * condition.
     */
    Boolean getIsProhibited();

    List<String> getProhibitedProductMessages();

    String getSuppFacts();

    void setSuppFacts(String suppFacts);

    String getDimens();

    void setDimens(String dimens);

    String getIngrediants();

    void setIngrediants(String ingrediants);

    String getPricePerUnit();

    void setPricePerUnit(String pricePerUnit);

    String getServingSize();

    void setServingSize(String servingSize);

    String getServingPerContainer();

    /**
     * Sets the value read by getServingPerContainer; the two method names differ, so search for
     * both when renaming.
     */
    void setServingSizePerContainer(String servingPerContainer);

    String getSuggUse();

    void setSuggUse(String suggUse);

    /**
     * The signature uses the concrete ArrayList type rather than List, so implementations must
     * return and accept ArrayList; the same holds for the image 360 list and product videos.
     */
    ArrayList<ProductRankingModel> getProductRankings();

    void setProductRankings(ArrayList<ProductRankingModel> productRankings);

    boolean getCanReview();

    void setCanReview(boolean canReview);

    ProductRecAndReplacements getProductRecAndReplacements();

    String getZoomFrontImg();

    void setZoomFrontImg(String zoomFrontImg);

    String getZoomBackImage();

    void setZoomBackImage(String zoomBackImage);

    String getBackImg();

    void setBackImg(String backImg);

    String getMainFrontImg();

    void setMainFrontImg(String mainFrontImg);

    String getMainBackImg();

    void setMainBackImg(String mainBackImg);

    String getUpcCode();

    void setUpcCode(String upcCode);

    String getPackQty();

    void setPackQty(String packQty);

    String getExpDate();

    void setExpDate(String expDate);

    String getProdOverview();

    void setProdOverview(String prodOverview);

    BtProd getBtProd();

    void setBtProd(BtProd btProd);

    List<ProdGrpAttModel> getProdGrpAttList();

    void setProdGrpAttList(List<ProdGrpAttModel> prodGrpAttList);

    ArrayList<String> getImage360List();

    void setImage360List(ArrayList<String> image360List);

    /**
     * @return The productUrlName
     */
    String getProductUrlName();

    /**
     * @param productUrlName The productUrlName
     */
    void setProductUrlName(String productUrlName);

    /**
     * @return The loyaltyCreditMsg
     */
    String getLoyaltyCreditMsg();

    /**
     * @param loyaltyCreditMsg The loyaltyCreditMsg
     */
    void setLoyaltyCreditMsg(String loyaltyCreditMsg);

    /**
     * @return The loyaltyProgramMsgs
     */
    List<String> getLoyaltyProgramMsgs();

    /**
     * @param loyaltyProgramMsgs The loyaltyProgramMsgs
     */
    void setLoyaltyProgramMsgs(List<String> loyaltyProgramMsgs);

    DiscountBannerInfoModel getDiscountBannerInfo();

    void setDiscountBannerInfo(DiscountBannerInfoModel discountBannerInfo);

    ProductBrandInfo getProductBrandInfo();

    void setProductBrandInfo(ProductBrandInfo productBrandInfo);

    void setProductVideos(ArrayList<ProductVideoModel> videos);

    /**
     * @return The productVideos
     */
    ArrayList<ProductVideoModel> getProductVideos();

    /**
     * Pairs with getRelatedProductrList below, which reads the same list back.
     */
    void setRelatedProductList(List<ProductJsonModel> relatedProductList);

    /**
     * @return The relatedProductrList
     */
    List<ProductJsonModel> getRelatedProductrList();

    void setDiscountNotes(List<String> discountNotes);

    /**
     * @return The discountNotes
     */
    List<String> getDiscountNotes();

    String getPriceMessage();

    void setPriceMessage(String priceMessage);

    PromoBanner getPromoBanner();

    void setPromoBanner(PromoBanner promoBanner);
}
