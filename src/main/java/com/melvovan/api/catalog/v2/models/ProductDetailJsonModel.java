/*
 * Maps one product's detail data to and from JSON through Jackson data binding. Each field is tied
 * to a JSON key by @JsonProperty on the field and on its getter and setter, so reading a document
 * fills the fields through the setters and writing one reads them back through the getters. Every
 * accessor only stores or returns a reference, so any list handed in stays shared with the caller.
 * Null fields are dropped from output, and keys that match no field are kept in a map and written
 * back as top-level keys. Because the class extends ErrorJsonModel, the same object also carries
 * whatever that parent type defines.
 */
package com.melvovan.api.catalog.v2.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.melvovan.api.catalog.v2.models.banners.PromoBanner;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.models.BtProd;
import com.melvovan.models.DiscountBannerInfoModel;
import com.melvovan.models.DiscountLabelJsonModel;
import com.melvovan.models.ErrorJsonModel;
import com.melvovan.models.Image;
import com.melvovan.models.ProdGrpAttModel;
import com.mobile.app.business.pdp.model.ProductBrandInfo;
import com.melvovan.models.ProductJsonModel;
import com.melvovan.models.ProductRankingModel;
import com.melvovan.models.ProductReviewModel;
import com.melvovan.models.ProductVideoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NON_NULL leaves out every property whose value is null, so a boxed flag or number that was never
 * set, and each list still holding its null start value, does not appear in the output at all. An
 * empty list is not null and is still written as an empty array. The order list fixes only the
 * sequence of the named keys: a key's place in the output comes from its position here, not from
 * where its field is declared. Entries from the any-getter map are written after the bean
 * properties.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "urlName",
    "hidePrice",
    "priceMessage",
    "savings",
    "expDate",
    "weightLbs",
    "upcCode",
    "packQty",
    "dimens",
    "prodOverview",
    "suggUse",
    "ingrediants",
    "warns",
    "suppFacts",
    "mainFrontImg",
    "mainBackImg",
    "backImg",
    "zoomFrontImg",
    "zoomBackImg",
    "images",
    "image360List",
    "canReview",
    "reviewList",
    "relProdList",
    "btProd",
    "specialNote",
    "discountNotes",
    "loyaltyCreditMsg",
    "loyaltyProgramMsgs",
    "prodGrpAttList",
    "discountBannerInfo",
    "pid",
    "pn",
    "prodName",
    "frontImg",
    "stockStatus",
    "stockStatusType",
    "retailPrice",
    "listPrice",
    "discountedPrice",
    "avgRating",
    "ratingCount",
    "shipWeightLbs",
    "isAvailable",
    "isDiscontinued",
    "isOutOfStock",
    "isShippingSaver",
    "discountLabelList",
    "productBrandInfo",
    "productVideos",
    "flashDeal",
    "productRankings",
	"stockStatusExtra",
	"potency",
	"servingSize",
	"servingPerContainer",
	"pricePerUnit",
  	"productRecAndReplacements",
  	"promoBanner",
    "prohibitedProductMessages",
    "isProhibited"
})
public class ProductDetailJsonModel extends ErrorJsonModel  {

    // The same key appears on the field and on both accessors, and the JSON name is taken from
    // these annotations rather than from the Java names. When renaming a key, change all three
    // together.
    @JsonProperty("urlName")
    private String urlName;
    // Boxed rather than primitive so that an unset value is null and is omitted from output, while
    // an explicit false is written as false. The other Boolean fields in this class behave the
    // same way.
    @JsonProperty("hidePrice")
    private Boolean hidePrice;
    @JsonProperty("priceMessage")
    private String priceMessage;
    // Savings, prices, weights, ratings and counts are all held as text in this class. Values pass
    // through exactly as the producer formatted them; nothing here parses, rounds or range-checks
    // them.
    @JsonProperty("savings")
    private String savings;
    @JsonProperty("expDate")
    private String expDate;
    @JsonProperty("weightLbs")
    private String weightLbs;
    @JsonProperty("upcCode")
    private String upcCode;
    @JsonProperty("packQty")
    private String packQty;
    @JsonProperty("dimens")
    private String dimens;
    @JsonProperty("prodOverview")
    private String prodOverview;
    @JsonProperty("suggUse")
    private String suggUse;
    // Incoming JSON must use this key exactly as written to reach this field. A key that differs
    // even slightly in spelling is not matched and ends up in additionalProperties instead.
    @JsonProperty("ingrediants")
    private String ingrediants;
    @JsonProperty("warns")
    private String warns;
    @JsonProperty("suppFacts")
    private String suppFacts;
    @JsonProperty("mainFrontImg")
    private String mainFrontImg;
    @JsonProperty("mainBackImg")
    private String mainBackImg;
    @JsonProperty("backImg")
    private String backImg;
    @JsonProperty("zoomFrontImg")
    private String zoomFrontImg;
    @JsonProperty("zoomBackImg")
    private String zoomBackImg;
    // Starts as null rather than an empty list, so with NON_NULL the key is omitted until a list
    // is set. Code reading the model after deserialization must allow for null whenever the key
    // was missing from the input.
    @JsonProperty("images")
    private List<Image> images = null;
	// Declared as ArrayList rather than List, so its setter accepts only ArrayList instances;
	// Jackson builds an ArrayList for it when reading. productVideos and productRankings follow
	// the same rule.
	@JsonProperty("image360List")
    private ArrayList<String> image360List = null;
    @JsonProperty("canReview")
    private Boolean canReview;
    @JsonProperty("reviewList")
    private List<ProductReviewModel> reviewList = null;
    @JsonProperty("relProdList")
    private List<ProductJsonModel> relProdList = null;
    @JsonProperty("specialNote")
    private String specialNote;
    @JsonProperty("discountNotes")
    private List<String> discountNotes = null;
    @JsonProperty("loyaltyCreditMsg")
    private String loyaltyCreditMsg;
    @JsonProperty("loyaltyProgramMsgs")
    private List<String> loyaltyProgramMsgs = null;
    @JsonProperty("prodGrpAttList")
    private List<ProdGrpAttModel> prodGrpAttList = null;
    @JsonProperty("discountBannerInfo")
    private DiscountBannerInfoModel discountBannerInfo;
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
    // Although declared next to stockStatus, this key is written near the end of the object,
    // because the ordering annotation lists it there.
    @JsonProperty("stockStatusExtra")
    private String stockStatusExtra;
    // This is the only Integer field in the class. When unset it is omitted rather than written as
    // 0, and this class places no range or set of allowed values on it.
    @JsonProperty("stockStatusType")
    private Integer stockStatusType;
    // retailPrice, listPrice and discountedPrice are three independent texts. None of them is
    // computed from another here, so whoever fills the model must keep them consistent.
    @JsonProperty("retailPrice")
    private String retailPrice;
    @JsonProperty("listPrice")
    private String listPrice;
    @JsonProperty("discountedPrice")
    private String discountedPrice;
    @JsonProperty("avgRating")
    private String avgRating;
    @JsonProperty("ratingCount")
    private String ratingCount;
    @JsonProperty("shipWeightLbs")
    private String shipWeightLbs;
    // isAvailable, isDiscontinued and isOutOfStock are set independently, and this class never
    // checks them against each other. A model can therefore carry any combination of them,
    // including contradictory ones.
    @JsonProperty("isAvailable")
    private Boolean isAvailable;
    @JsonProperty("isDiscontinued")
    private Boolean isDiscontinued;
    @JsonProperty("isOutOfStock")
    private Boolean isOutOfStock;
    @JsonProperty("isShippingSaver")
    private Boolean isShippingSaver;
    @JsonProperty("discountLabelList")
    private List<DiscountLabelJsonModel> discountLabelList = null;
    @JsonProperty("btProd")
    private BtProd btProd;
    // Neither this key nor discountPercentage appears in the ordering annotation. When set, they
    // are still read and written, but they come out after all the listed keys.
    @JsonProperty("discountMessage")
    private String discountMessage;
    @JsonProperty("discountPercentage")
    private String discountPercentage;
	
    @JsonProperty("productBrandInfo")
    private ProductBrandInfo productBrandInfo;
	
	@JsonProperty("productVideos")
    private ArrayList<ProductVideoModel> productVideos = null;

    @JsonProperty("flashDeal")
    private FlashDealJsonModel flashDeal = null;
	
	@JsonProperty("productRankings")
    private ArrayList<ProductRankingModel> productRankings = null;
	
	@JsonProperty("potency")
    private String potency;
    @JsonProperty("servingSize")
    private String servingSize;
    @JsonProperty("servingPerContainer")
    private String servingPerContainer;
    @JsonProperty("pricePerUnit")
    private String pricePerUnit;

    // ProductRecAndReplacements is not imported, so it resolves to a type in this same package.
    @JsonProperty("productRecAndReplacements")
    private ProductRecAndReplacements productRecAndReplacements;

    @JsonProperty("promoBanner")
    private PromoBanner promoBanner;

    // Unlike the other lists, this one has no initializer. A field's default is null anyway, so it
    // behaves the same way: it is omitted until something is set.
    @JsonProperty("prohibitedProductMessages")
    private List<String>  prohibitedProductMessages;

    @JsonProperty("isProhibited")
    private Boolean isProhibited;

    // @JsonIgnore keeps the map from being written as a property named additionalProperties; its
    // entries reach the JSON only through the any-getter below. It is created up front so the
    // any-setter can put into it without a null check.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();


    // Overrides the ErrorJsonModel method, so both Jackson (via @JsonAnyGetter) and code that
    // holds the object as its parent type see this class's map. Jackson writes each entry as a
    // top-level key beside the declared properties instead of nesting them.
    @Override
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy. Any entry a caller adds here is written out on the
        // next serialization.
        return this.additionalProperties;
    }

    // Jackson calls this for each incoming key that matches no declared property, so unknown keys
    // are stored rather than rejected. Example: reading {"pid":"7","foo":1} sets pid through
    // setPid and stores foo mapped to 1 here.
    @Override
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // put replaces an existing entry, so a key that is repeated in the input keeps only its
        // last value.
        this.additionalProperties.put(name, value);
    }
	
	/**
	* @return
	* The urlName
	*/
    @JsonProperty("urlName")
    public String getUrlName() {
        return urlName;
    }

	/**
	* @param urlName
	* The urlName
	*/
    @JsonProperty("urlName")
    public void setUrlName(String urlName) {
        // Stores the value exactly as given; nothing here trims, validates or encodes it. An empty
        // string is kept and written as an empty string, while null removes the key from output.
        // Every other String setter in the class works the same way.
        this.urlName = urlName;
    }
	
	/**
	* @return
	* The hidePrice
	*/
    @JsonProperty("hidePrice")
    public Boolean getHidePrice() {
        return hidePrice;
    }
	
	/**
	* @param hidePrice
	* The hidePrice
	*/
    @JsonProperty("hidePrice")
    public void setHidePrice(Boolean hidePrice) {
        this.hidePrice = hidePrice;
    }
	
	/**
	* @return
	* The priceMessage
	*/
    @JsonProperty("priceMessage")
    public String getPriceMessage() {
        return priceMessage;
    }
	
	/**
	* @param priceMessage
	* The priceMessage
	*/
    @JsonProperty("priceMessage")
    public void setPriceMessage(String priceMessage) {
        this.priceMessage = priceMessage;
    }
	
	/**
	* @return
	* The savings
	*/
    @JsonProperty("savings")
    public String getSavings() {
        return savings;
    }
	
	/**
	* @param savings
	* The savings
	*/
    @JsonProperty("savings")
    public void setSavings(String savings) {
        this.savings = savings;
    }
	
	/**
	* @return
	* The expDate
	*/
    @JsonProperty("expDate")
    public String getExpDate() {
        return expDate;
    }
	
	/**
	* @param expDate
	* The expDate
	*/
    @JsonProperty("expDate")
    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }
	
	/**
	* @return
	* The weightLbs
	*/
    @JsonProperty("weightLbs")
    public String getWeightLbs() {
        return weightLbs;
    }
	
	/**
	* @param weightLbs
	* The weightLbs
	*/
    @JsonProperty("weightLbs")
    public void setWeightLbs(String weightLbs) {
        this.weightLbs = weightLbs;
    }
	
	/**
	* @return
	* The upcCode
	*/
    @JsonProperty("upcCode")
    public String getUpcCode() {
        return upcCode;
    }
	
	/**
	* @param upcCode
	* The upcCode
	*/
    @JsonProperty("upcCode")
    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }
	
	/**
	* @return
	* The packQty
	*/
    @JsonProperty("packQty")
    public String getPackQty() {
        return packQty;
    }
	
	/**
	* @param packQty
	* The packQty
	*/
    @JsonProperty("packQty")
    public void setPackQty(String packQty) {
        this.packQty = packQty;
    }
	
	/**
	* @return
	* The dimens
	*/
    @JsonProperty("dimens")
    public String getDimens() {
        return dimens;
    }
	
	/**
	* @param dimens
	* The dimens
	*/
    @JsonProperty("dimens")
    public void setDimens(String dimens) {
        this.dimens = dimens;
    }
	
	/**
	* @return
	* The prodOverview
	*/
    @JsonProperty("prodOverview")
    public String getProdOverview() {
        return prodOverview;
    }
	
	/**
	* @param prodOverview
	* The prodOverview
	*/
    @JsonProperty("prodOverview")
    public void setProdOverview(String prodOverview) {
        this.prodOverview = prodOverview;
    }
	
	/**
	* @return
	* The suggUse
	*/
    @JsonProperty("suggUse")
    public String getSuggUse() {
        return suggUse;
    }
	
	/**
	* @param suggUse
	* The suggUse
	*/
    @JsonProperty("suggUse")
    public void setSuggUse(String suggUse) {
        this.suggUse = suggUse;
    }
	
	/**
	* @return
	* The ingrediants
	*/
    @JsonProperty("ingrediants")
    public String getIngrediants() {
        return ingrediants;
    }
	
	/**
	* @param ingrediants
	* The ingrediants
	*/
    @JsonProperty("ingrediants")
    public void setIngrediants(String ingrediants) {
        this.ingrediants = ingrediants;
    }
	
	/**
	* @return
	* The warns
	*/
    @JsonProperty("warns")
    public String getWarns() {
        return warns;
    }
	
	/**
	* @param warns
	* The warns
	*/
    @JsonProperty("warns")
    public void setWarns(String warns) {
        this.warns = warns;
    }
	
	/**
	* @return
	* The suppFacts
	*/
    @JsonProperty("suppFacts")
    public String getSuppFacts() {
        return suppFacts;
    }
	
	/**
	* @param suppFacts
	* The suppFacts
	*/
    @JsonProperty("suppFacts")
    public void setSuppFacts(String suppFacts) {
        this.suppFacts = suppFacts;
    }
	
	/**
	* @return
	* The mainFrontImg
	*/
    @JsonProperty("mainFrontImg")
    public String getMainFrontImg() {
        return mainFrontImg;
    }
	
	/**
	* @param mainFrontImg
	* The mainFrontImg
	*/
    @JsonProperty("mainFrontImg")
    public void setMainFrontImg(String mainFrontImg) {
        this.mainFrontImg = mainFrontImg;
    }
	
	/**
	* @return
	* The mainBackImg
	*/
    @JsonProperty("mainBackImg")
    public String getMainBackImg() {
        return mainBackImg;
    }
	
	/**
	* @param mainBackImg
	* The mainBackImg
	*/
    @JsonProperty("mainBackImg")
    public void setMainBackImg(String mainBackImg) {
        this.mainBackImg = mainBackImg;
    }
	
	/**
	* @return
	* The backImg
	*/
    @JsonProperty("backImg")
    public String getBackImg() {
        return backImg;
    }
	
	/**
	* @param backImg
	* The backImg
	*/
    @JsonProperty("backImg")
    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }
	
	/**
	* @return
	* The zoomFrontImg
	*/
    @JsonProperty("zoomFrontImg")
    public String getZoomFrontImg() {
        return zoomFrontImg;
    }
	
	/**
	* @param zoomFrontImg
	* The zoomFrontImg
	*/
    @JsonProperty("zoomFrontImg")
    public void setZoomFrontImg(String zoomFrontImg) {
        this.zoomFrontImg = zoomFrontImg;
    }
	
	/**
	* @return
	* The zoomBackImg
	*/
    @JsonProperty("zoomBackImg")
    public String getZoomBackImg() {
        return zoomBackImg;
    }
	
	/**
	* @param zoomBackImg
	* The zoomBackImg
	*/
    @JsonProperty("zoomBackImg")
    public void setZoomBackImg(String zoomBackImg) {
        this.zoomBackImg = zoomBackImg;
    }
	
	/**
	* @return
	* The images
	*/
    @JsonProperty("images")
    public List<Image> getImages() {
        // Returns the stored list itself, so a caller that adds or removes images is editing this
        // model directly.
        return images;
    }
	
	/**
	* @param images
	* The images
	*/
    @JsonProperty("images")
    public void setImages(List<Image> images) {
        // Keeps the caller's list rather than a copy. Later changes the caller makes to that list
        // show up in this model and in its serialized output.
        this.images = images;
    }

    /**
     * @return The image360List
     */
    @JsonProperty("image360List")
    public ArrayList<String> getImage360List() {
        return image360List;
    }

    /**
     * @param image360List The image360List
     */
    @JsonProperty("image360List")
    public void setImage360List(ArrayList<String> image360List) {
        // A List that is not an ArrayList cannot be passed here; wrap it first, for example new
        // ArrayList<>(list).
        this.image360List = image360List;
    }
	
	/**
	* @return
	* The canReview
	*/
    @JsonProperty("canReview")
    public Boolean getCanReview() {
        return canReview;
    }
	
	/**
	* @param canReview
	* The canReview
	*/
    @JsonProperty("canReview")
    public void setCanReview(Boolean canReview) {
        this.canReview = canReview;
    }
	
	/**
	* @return
	* The reviewList
	*/
    @JsonProperty("reviewList")
    public List<ProductReviewModel> getReviewList() {
        return reviewList;
    }
	
	/**
	* @param reviewList
	* The reviewList
	*/
    @JsonProperty("reviewList")
    public void setReviewList(List<ProductReviewModel> reviewList) {
        this.reviewList = reviewList;
    }
	
	/**
	* @return
	* The relProdList
	*/
    @JsonProperty("relProdList")
    public List<ProductJsonModel> getRelProdList() {
        return relProdList;
    }
	
	/**
	* @param relProdList
	* The relProdList
	*/
    @JsonProperty("relProdList")
    public void setRelProdList(List<ProductJsonModel> relProdList) {
        // Each related product is a full ProductJsonModel. Serializing this list nests those
        // objects using that class's own Jackson settings, not the ordering declared on this
        // class.
        this.relProdList = relProdList;
    }
	
	/**
	* @return
	* The specialNote
	*/
    @JsonProperty("specialNote")
    public String getSpecialNote() {
        return specialNote;
    }
	
	/**
	* @param specialNote
	* The specialNote
	*/
    @JsonProperty("specialNote")
    public void setSpecialNote(String specialNote) {
        this.specialNote = specialNote;
    }
	
	/**
	* @return
	* The discountNotes
	*/
    @JsonProperty("discountNotes")
    public List<String> getDiscountNotes() {
        return discountNotes;
    }
	
	/**
	* @param discountNotes
	* The discountNotes
	*/
    @JsonProperty("discountNotes")
    public void setDiscountNotes(List<String> discountNotes) {
        this.discountNotes = discountNotes;
    }
	
	/**
	* @return
	* The loyaltyCreditMsg
	*/
    @JsonProperty("loyaltyCreditMsg")
    public String getLoyaltyCreditMsg() {
        return loyaltyCreditMsg;
    }
	
	/**
	* @param loyaltyCreditMsg
	* The loyaltyCreditMsg
	*/
    @JsonProperty("loyaltyCreditMsg")
    public void setLoyaltyCreditMsg(String loyaltyCreditMsg) {
        this.loyaltyCreditMsg = loyaltyCreditMsg;
    }
	
	/**
	* @return
	* The loyaltyProgramMsgs
	*/
    @JsonProperty("loyaltyProgramMsgs")
    public List<String> getLoyaltyProgramMsgs() {
        return loyaltyProgramMsgs;
    }
	
	/**
	* @param loyaltyProgramMsgs
	* The loyaltyProgramMsgs
	*/
    @JsonProperty("loyaltyProgramMsgs")
    public void setLoyaltyProgramMsgs(List<String> loyaltyProgramMsgs) {
        this.loyaltyProgramMsgs = loyaltyProgramMsgs;
    }
	
	/**
	* @return
	* The prodGrpAttList
	*/
    @JsonProperty("prodGrpAttList")
    public List<ProdGrpAttModel> getProdGrpAttList() {
        return prodGrpAttList;
    }
	
	/**
	* @param prodGrpAttList
	* The prodGrpAttList
	*/
    @JsonProperty("prodGrpAttList")
    public void setProdGrpAttList(List<ProdGrpAttModel> prodGrpAttList) {
        this.prodGrpAttList = prodGrpAttList;
    }

    @JsonProperty("productBrandInfo")
    public ProductBrandInfo getProductBrandInfo() {
        return productBrandInfo;
    }


    @JsonProperty("productBrandInfo")
    public void setProductBrandInfo(ProductBrandInfo productBrandInfo) {
        this.productBrandInfo = productBrandInfo;
    }
	
	/**
     *
     * @return The productVideos
     */
    @JsonProperty("productVideos")
    public ArrayList<ProductVideoModel> getProductVideos() {
        return productVideos;
    }
    
     /**
     *
     * @param productVideos The productVideos
     */
    @JsonProperty("productVideos")
    public void setProductVideos(ArrayList<ProductVideoModel> productVideos) {
        this.productVideos = productVideos;
    }
	
	/**
     *
     * @return The flashDeal
     */
    @JsonProperty("flashDeal")
    public FlashDealJsonModel getFlashDeal() {
        return flashDeal;
    }

    /**
     *
     * @param flashDeal The flashDeal
     */
    @JsonProperty("flashDeal")
    public void setFlashDeal(FlashDealJsonModel flashDeal) {
        // Setting null clears the deal and, through NON_NULL, removes the flashDeal key from the
        // next serialization.
        this.flashDeal = flashDeal;
    }
	
	/**
     *
     * @return The productRankings
     */
    @JsonProperty("productRankings")
    public ArrayList<ProductRankingModel> getProductRankings() {
        return productRankings;
    }

    /**
     *
     * @param productRankings The productRankings
     */
    @JsonProperty("productRankings")
    public void setProductRankings(ArrayList<ProductRankingModel> productRankings) {
        this.productRankings = productRankings;
    }

    /**
	* @return
	* The discountBannerInfo
	*/
    @JsonProperty("discountBannerInfo")
    public DiscountBannerInfoModel getDiscountBannerInfo() {
        return discountBannerInfo;
    }
	
	/**
	* @param discountBannerInfo
	* The discountBannerInfo
	*/
    @JsonProperty("discountBannerInfo")
    public void setDiscountBannerInfo(DiscountBannerInfoModel discountBannerInfo) {
        this.discountBannerInfo = discountBannerInfo;
    }
	
	/**
	* @return
	* The pid
	*/
    @JsonProperty("pid")
    public String getPid() {
        // No code in this class requires pid or pn to be present, so a model that has neither
        // still serializes without error.
        return pid;
    }
	
	/**
	* @param pid
	* The pid
	*/
    @JsonProperty("pid")
    public void setPid(String pid) {
        this.pid = pid;
    }
	
	/**
	* @return
	* The pn
	*/
    @JsonProperty("pn")
    public String getPn() {
        return pn;
    }
	
	/**
	* @param pn
	* The pn
	*/
    @JsonProperty("pn")
    public void setPn(String pn) {
        this.pn = pn;
    }
	
	/**
	* @return
	* The prodName
	*/
    @JsonProperty("prodName")
    public String getProdName() {
        return prodName;
    }
	
	/**
	* @param prodName
	* The prodName
	*/
    @JsonProperty("prodName")
    public void setProdName(String prodName) {
        this.prodName = prodName;
    }
	
	/**
	* @return
	* The frontImg
	*/
    @JsonProperty("frontImg")
    public String getFrontImg() {
        return frontImg;
    }
	
	/**
	* @param frontImg
	* The frontImg
	*/
    @JsonProperty("frontImg")
    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }
	
	/**
	* @return
	* The stockStatus
	*/
    @JsonProperty("stockStatus")
    public String getStockStatus() {
        return stockStatus;
    }
	
	/**
	* @param stockStatus
	* The stockStatus
	*/
    @JsonProperty("stockStatus")
    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }
	
	/**
	* @return
	* The stockStatusType
	*/
    @JsonProperty("stockStatusType")
    public Integer getStockStatusType() {
        // Returns null when the key was absent or never set. Unboxing the result into an int
        // without a check throws NullPointerException.
        return stockStatusType;
    }
	
	/**
	* @param stockStatusType
	* The stockStatusType
	*/
    @JsonProperty("stockStatusType")
    public void setStockStatusType(Integer stockStatusType) {
        this.stockStatusType = stockStatusType;
    }
	
	/**
	*
	* @return
	* The stockStatusExtra
	*/
    @JsonProperty("stockStatusExtra")
    public String getStockStatusExtra() {
        return stockStatusExtra;
    }

    /**
    *
    * @param stockStatusExtra
    * The stockStatusExtra
    */
    @JsonProperty("stockStatusExtra")
    public void setStockStatusExtra(String stockStatusExtra) {
        this.stockStatusExtra = stockStatusExtra;
    } 
	
	
	/**
	* @return
	* The retailPrice
	*/
    @JsonProperty("retailPrice")
    public String getRetailPrice() {
        return retailPrice;
    }
	
	/**
	* @param retailPrice
	* The retailPrice
	*/
    @JsonProperty("retailPrice")
    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }
	
	/**
	* @return
	* The listPrice
	*/
    @JsonProperty("listPrice")
    public String getListPrice() {
        return listPrice;
    }
	
	/**
	* @param listPrice
	* The listPrice
	*/
    @JsonProperty("listPrice")
    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }
	
	/**
	* @return
	* The discountedPrice
	*/
    @JsonProperty("discountedPrice")
    public String getDiscountedPrice() {
        return discountedPrice;
    }
	
	/**
	* @param discountedPrice
	* The discountedPrice
	*/
    @JsonProperty("discountedPrice")
    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }
	
	/**
	* @return
	* The avgRating
	*/
    @JsonProperty("avgRating")
    public String getAvgRating() {
        return avgRating;
    }
	
	/**
	* @param avgRating
	* The avgRating
	*/
    @JsonProperty("avgRating")
    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }
	
	/**
	* @return
	* The ratingCount
	*/
    @JsonProperty("ratingCount")
    public String getRatingCount() {
        return ratingCount;
    }
	
	/**
	* @param ratingCount
	* The ratingCount
	*/
    @JsonProperty("ratingCount")
    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }
	
	/**
	* @return
	* The shipWeightLbs
	*/
    @JsonProperty("shipWeightLbs")
    public String getShipWeightLbs() {
        return shipWeightLbs;
    }
	
	/**
	* @param shipWeightLbs
	* The shipWeightLbs
	*/
    @JsonProperty("shipWeightLbs")
    public void setShipWeightLbs(String shipWeightLbs) {
        this.shipWeightLbs = shipWeightLbs;
    }
	
	/**
	* @return
	* The isAvailable
	*/
    @JsonProperty("isAvailable")
    public Boolean getIsAvailable() {
        // The same unboxing rule applies to every Boolean getter. Use
        // Boolean.TRUE.equals(getIsAvailable()) when a missing value should count as false.
        return isAvailable;
    }
	
	/**
	* @param isAvailable
	* The isAvailable
	*/
    @JsonProperty("isAvailable")
    public void setIsAvailable(Boolean isAvailable) {
        this.isAvailable = isAvailable;
    }
	
	/**
	* @return
	* The isDiscontinued
	*/
    @JsonProperty("isDiscontinued")
    public Boolean getIsDiscontinued() {
        return isDiscontinued;
    }
	
	/**
	* @param isDiscontinued
	* The isDiscontinued
	*/
    @JsonProperty("isDiscontinued")
    public void setIsDiscontinued(Boolean isDiscontinued) {
        this.isDiscontinued = isDiscontinued;
    }

    /**
     *
     * @return
     * The isOutOfStock
     */
    @JsonProperty("isOutOfStock")
    public Boolean getIsOutOfStock() {
        return isOutOfStock;
    }

    /**
     *
     * @param isOutOfStock
     * The isOutOfStock
     */
    @JsonProperty("isOutOfStock")
    public void setIsOutOfStock(Boolean isOutOfStock) {
        this.isOutOfStock = isOutOfStock;
    }
	
    /**
     *
     * @return
     * The isShippingSaver Eligible Product
     */
    @JsonProperty("isShippingSaver")
    public Boolean getIsShippingSaver() { 
        return isShippingSaver;
    }

    /**
     *
     * @param isShippingSaver
     * set isShippingSaver true eligible
     */
    @JsonProperty("isShippingSaver")
    public void setIsShippingSaver(Boolean isShippingSaver) {
        this.isShippingSaver = isShippingSaver;
    }
	
	/**
	* @return
	* The discountLabelList
	*/
    @JsonProperty("discountLabelList")
    public List<DiscountLabelJsonModel> getDiscountLabelList() {
        return discountLabelList;
    }
	
	/**
	* @param discountLabelList
	* The discountLabelList
	*/
    @JsonProperty("discountLabelList")
    public void setDiscountLabelList(List<DiscountLabelJsonModel> discountLabelList) {
        this.discountLabelList = discountLabelList;
    }

    /**
	* @return
	* The btProd
	*/
    @JsonProperty("btProd")
    public BtProd getBtProd() {
        return btProd;
    }

     /**
	* @param btProd
	* The btProd
	*/
    @JsonProperty("btProd")
    public void setBtProd(BtProd btProd) {
        this.btProd = btProd;
    }

    /**
    * Returns the discount percentage
    *
    * @return
    * the percentage value available for products
    */
    @JsonProperty("discountPercentage")
    public String getDiscountPercentage() {
        // Returns whatever text was set, with no percent sign added and no numeric check. It is
        // not compared with discountedPrice or listPrice anywhere in this class.
        return discountPercentage;
    }


    /**
    * Fetches a discount message String
    *
    * @return
    * the discount message
    */
    @JsonProperty("discountMessage")
    public String getDiscountMessage(){
        return discountMessage;
    }

    /**
    * Sets the value of discount percentage
    *
    * @param discountPercentage
    * the percentage value available for products
    */
    @JsonProperty("discountPercentage")
    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
    * Sets the discount message.
    *
    * @param discountMessage
    * the discount message
    */
    @JsonProperty("discountMessage")
    public void setDiscountMessage(String discountMessage) {
         this.discountMessage = discountMessage;
    }

    @JsonProperty("potency")
    public String getPotency() {
        return potency;
    }

    @JsonProperty("potency")
    public void setPotency(String potency) {
        this.potency = potency;
    }

    @JsonProperty("servingSize")
    public String getServingSize() {
        return servingSize;
    }

    @JsonProperty("servingSize")
    public void setServingSize(String servingSize) {
        this.servingSize = servingSize;
    }

    @JsonProperty("servingPerContainer")
    public String getServingPerContainer() {
        return servingPerContainer;
    }

    @JsonProperty("servingPerContainer")
    public void setServingPerContainer(String servingPerContainer) {
        this.servingPerContainer = servingPerContainer;
    }

    @JsonProperty("pricePerUnit")
    public String getPricePerUnit() {
        // pricePerUnit is stored as given and is not derived here from any price or serving field.
        // If those values change, this one has to be updated by whoever fills the model.
        return pricePerUnit;
    }

    @JsonProperty("pricePerUnit")
    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    @JsonProperty("productRecAndReplacements")
    public ProductRecAndReplacements getProductRecAndReplacements() {
        return productRecAndReplacements;
    }

    @JsonProperty("productRecAndReplacements")
    public void setProductRecAndReplacements(ProductRecAndReplacements productRecAndReplacements) {
        this.productRecAndReplacements = productRecAndReplacements;
    }

    @JsonProperty("promoBanner")
    public PromoBanner getPromoBanner() {
        return promoBanner;
    }

    @JsonProperty("promoBanner")
    public void setPromoBanner(PromoBanner promoBanner) {
        this.promoBanner = promoBanner;
    }

    /**
     * @return The prohibitedProductMessages
     */
    @JsonProperty("prohibitedProductMessages")
    public List<String> getProhibitedProductMessages() {
        return prohibitedProductMessages;
    }

    /**
     * @param prohibitedProductMessages The prohibitedProductMessages
     */
    @JsonProperty("prohibitedProductMessages")
    public void setProhibitedProductMessages(List<String> prohibitedProductMessages) {
        // An empty list is not null, so it is still written as an empty array. Pass null to leave
        // the key out entirely.
        this.prohibitedProductMessages = prohibitedProductMessages;
    }
    
      /**
     * @return The isProhibited
     */
    @JsonProperty("isProhibited")
    public Boolean getIsProhibited() {
        // Returns null when never set. This class does not derive it from
        // prohibitedProductMessages, so the flag and the message list can disagree unless the
        // caller sets both together.
        return isProhibited;
    }

    /**
     * @param isProhibited The isProhibited
     */
    @JsonProperty("isProhibited")
    public void setIsProhibited(Boolean isProhibited) {
        this.isProhibited = isProhibited;
    }
}
