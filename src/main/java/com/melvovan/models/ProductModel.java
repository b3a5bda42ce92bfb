/*
 * Holds one product's display and cart state as mostly string fields and can be filled from a
 * `Product`, a `ProductJsonModel`, a cached-cart JSON string, explicit values, or a catalog
 * `JSONObject` parsed by `init`. `toJsonObjectStringForCachedCart` writes exactly the eight keys
 * that the `String` constructor reads back, so those two must change together. The `JSONObject`
 * constructors store the add-to-cart and stock-status flags before calling `init`, which uses the
 * stored add-to-cart flag as its fallback. Several members required by `ProductModelInterface` are
 * fixed stubs that store nothing.
 */
package com.melvovan.models;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel;
import com.melvovan.util.Utils;
import com.mobile.app.business.pdp.model.data.SpecialDealInfo;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductModel implements ProductModelInterface
{
    private String m_sPid;
    private String m_sQty;
    private String m_sPartNumber;
    private String m_sProdName;
    private String m_sRating;
    private String m_sRatingCount;
    private String m_sDiscountedPrice;
    private String m_sListPrice;
    private String m_sImgUrl;
    private String m_sAvailableDate;
    private String m_sStockStatus;
    private String m_sTotalPrice;
    private String m_sReshippedOrderNumber;
    private String m_sDiscountPercentage;
    private String m_sDiscountMessage;
    private String mRndRating;
    private String mPotency;
    private String m_sSalesDiscountPercentage;
    /**
     * Both flags are written by the cached-cart round trip. The `ProductJsonModel` and
     * six-argument constructors start them as not added and processing.
     */
    private boolean m_bIsAdded;
    private boolean m_bIsProcessing;
    /**
     * Boxed, so it stays null until `setIsdiscounted` is called. No constructor sets it.
     */
    private Boolean isDiscounted;


    /**
     * Both start true. The `JSONObject` constructors overwrite them before `init` runs, and `init`
     * uses this one as the default for a missing `canAddToCart`.
     */
    private boolean m_bShowAddCart = true;
    private boolean m_bShowStockStatus = true;
    private boolean m_bIsChecked;
    private boolean m_bIsAvailable;
    private boolean m_bIsDiscontinued;
    private boolean m_bIsOutOfStock;
    private boolean m_bIsShippingSaver;

    /**
     * Each list is null when its source array was absent, and empty when the array was present but
     * held no items.
     */
    private List<String> m_alWarnMessageList;
    private List<String> m_alDiscountsAppliedList;
    private List<String> m_alDiscountMsgLst;
    private List<DiscountLabelJsonModel> m_alDiscountLabelList;

    private String m_sShipWeightLbs;
    private FlashDealJsonModel flashDealDetails;
    private String m_brand;
    private SpecialDealInfo specialDealInfo;
    /**
     * Boxed and left null unless `setIsSeasonallyUnavailable` is called.
     */
    private Boolean m_isSeasonallyUnavailable;


    public ProductModel()
    {
        super();
    }

    /**
     * Numeric fields are turned into strings: an id of 42 becomes "42" and a rating of 4.5 becomes
     * "4.5".
     */
    public ProductModel(Product objProduct) {
        this.setPid(Integer.toString(objProduct.getID()));
        this.setPartNumber(objProduct.getPartNumber());
        this.setListPrice(objProduct.getListPrice());
        this.setRatingCount(Integer.toString(objProduct.getRatingCount()));
        this.setProdName(objProduct.getName());
        this.setDiscountedPrice(objProduct.getDiscountedPrice());
        this.setRating(Double.toString(objProduct.getRating()));
        this.setImgUrl(objProduct.getProductImageMobile());
        this.setIsOutOfStock(objProduct.getOutOfStock());
        // The source exposes a not-available flag, so it is negated here: a `getNotAvailable()` of
        // true stores `m_bIsAvailable` false.
        this.setIsAvailable(!objProduct.getNotAvailable());

    }
    /**
     * Any exception while copying is swallowed silently. Fields set before it keep their values,
     * and the rest stay at their defaults.
     */
    public ProductModel(ProductJsonModel objProductJsonModel)
    {
        try
        {
            this.setPid(objProductJsonModel.getPid());
            this.setPartNumber(objProductJsonModel.getPn());
            this.setProdName(objProductJsonModel.getProdName());
            this.setListPrice(objProductJsonModel.getListPrice());
            this.setDiscountedPrice(objProductJsonModel.getDiscountedPrice());
            this.setImgUrl(objProductJsonModel.getFrontImg());
            this.setQty(objProductJsonModel.getProdQty());
            this.setRating(objProductJsonModel.getAvgRating());
            this.setIsAdded(false);
            this.setIsProcessing(true);

            // A null `canAddToCart` leaves the add-to-cart flag at its default of true.
            if(objProductJsonModel.getCanAddToCart() != null)
            {
                setShowAddCart(objProductJsonModel.getCanAddToCart());
            }

        }
        catch (Exception exp)
        {
        }
    }

    /**
     * Reads the format produced by `toJsonObjectStringForCachedCart`. A parse failure is logged,
     * and the object is left with only default values.
     */
    public ProductModel(String sJson)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(sJson);

            this.setPid(jsonObject.optString("pid"));
            this.setPartNumber(jsonObject.optString("pn"));
            this.setProdName(jsonObject.optString("prodName"));
            // The cached "price" key holds the list price. The discounted price is not restored
            // and stays null.
            this.setListPrice(jsonObject.optString("price"));
            this.setImgUrl(jsonObject.optString("imgUrl"));
            this.setQty(jsonObject.optString("qty"));
            // The key is literally "setIsAdded", matching what the cart serializer writes.
            this.setIsAdded(jsonObject.optBoolean("setIsAdded"));
            this.setIsProcessing(jsonObject.optBoolean("isProcessing"));

        }
        catch (Exception exp)
        {
            Utils.handleException(exp);
            Utils.setLog("ProductModel", "ProductModel json", exp.toString());
        }
    }

    /**
     * Assigns the fields directly and leaves every other field at its default, including both
     * display flags at true.
     */
    public ProductModel(String sPid, String sQty)
    {
        this.m_sPid = sPid;
        this.m_sQty = sQty;
    }

    public ProductModel(String sPid, String sPN, String sProdName, String sListPrice, String sImgUrl, String sQty)
    {
        this.setPid(sPid);
        this.setPartNumber(sPN);
        this.setProdName(sProdName);
        this.setListPrice(sListPrice);
        // With no separate discount data, the discounted price is set to the list price, so both
        // show the same amount.
        this.setDiscountedPrice(sListPrice);
        this.setImgUrl(sImgUrl);
        this.setQty(sQty);
        this.setIsAdded(false);
        this.setIsProcessing(true);
    }


    /**
     * Both display flags default to true here.
     */
    public ProductModel(JSONObject jsonObject)
    {
        this(jsonObject, true, true);
    }

    public ProductModel(JSONObject jsonObject, boolean bShowAddCart)
    {
        this(jsonObject, bShowAddCart, true);
    }

    public ProductModel(JSONObject jsonObject, boolean bShowAddCart, boolean bShowStockStatus)
    {

        // These setters must run before `init`, because `init` reads `m_bShowAddCart` as the
        // fallback for `canAddToCart`.
        this.setShowAddCart(bShowAddCart);
        this.setShowStockStatus(bShowStockStatus);
        init(jsonObject);
    }

    /**
     * Same as the one-argument constructor, with the add-to-cart and stock-status flags both true.
     */
    public static ProductModel create(JSONObject jsonObject) {
        return new ProductModel(jsonObject);
    }

    /**
     * Missing string keys come back from `optString` as empty strings, and missing booleans as
     * false, so absent fields are not left null. If an exception escapes, the remaining
     * assignments are skipped and only a log entry records it.
     */
    public void init(JSONObject jsonObject)
    {
        try
        {
            this.setPid(jsonObject.optString("pid"));
            this.setPartNumber(jsonObject.optString("pn"));
            this.setProdName(jsonObject.optString("prodName"));
            this.setRating(jsonObject.optString("avgRating"));
            this.setRatingCount(jsonObject.optString("ratingCount"));
            this.setImgUrl(jsonObject.optString("frontImg"));
            this.setStockStatus(jsonObject.optString("stockStatus"));
            this.setQty(jsonObject.optString("prodQty"));
            this.setDiscountedPrice(jsonObject.optString("discountedPrice"));
            this.setListPrice(jsonObject.optString("listPrice"));
            this.setAvailableDate(jsonObject.optString("availDate"));
            this.setIsAvailable(jsonObject.optBoolean("isAvailable"));
            this.setIsDiscontinued(jsonObject.optBoolean("isDiscontinued"));
            this.setIsOutOfStock(jsonObject.optBoolean("isOutOfStock"));
            this.setIsShippingSaver(jsonObject.optBoolean("isShippingSaver"));
            this.setShipWeightLbs(jsonObject.optString("shipWeightLbs"));
            this.setTotalPrice(jsonObject.optString("totalPrice"));
            this.setReshippedOrderNumber(jsonObject.optString("reshippedOrderNb"));
            this.setPotency(jsonObject.optString("potency"));
            // If the JSON has no `canAddToCart`, the value set by the constructor is kept. For
            // example, a model built with `bShowAddCart` false stays false.
            this.setShowAddCart(jsonObject.optBoolean("canAddToCart", m_bShowAddCart));




            JSONArray jsonArray = jsonObject.optJSONArray("warnMsgLst");
            List<String> alWarnList = null;
            // An absent array stores a null list rather than an empty one, and callers must handle
            // both cases.
            if(jsonArray != null )
            {
                alWarnList  = new ArrayList<String>();
                for(int i =0; i< jsonArray.length(); i++)
                {
                    alWarnList.add(jsonArray.optString(i));
                }
            }
            this.setWarnMessageList(alWarnList);


            jsonArray = jsonObject.optJSONArray("discountMsgLst");
            List<String> alDiscountMsgLst = null ;
            if(jsonArray != null )
            {
                alDiscountMsgLst = new ArrayList<String>();
                // Copies each element as a string through `jsonArrayToArrayList`.
                jsonArrayToArrayList(jsonArray,alDiscountMsgLst);

            }
            this.setDiscountMsgLst(alDiscountMsgLst);


            jsonArray = jsonObject.optJSONArray("discountLabelList");
            List<DiscountLabelJsonModel> alDiscountLabel = null;
            if(jsonArray != null )
            {
                // Labels are parsed one by one, so a malformed element is dropped while the others
                // are kept. Three labels with the second bad give a list of two.
                alDiscountLabel  = new ArrayList<DiscountLabelJsonModel>();
                for(int i =0; i< jsonArray.length(); i++)
                {
                    try
                    {
                        // Each label object is converted to a string and mapped to a POJO by Jackson.
                        ObjectMapper mapper = new ObjectMapper();                    // Jackson’s mapper class

                        // Each element is re-serialized to text and bound by Jackson to
                        // `DiscountLabelJsonModel`. A fresh mapper is created for every element.
                        alDiscountLabel.add(mapper.readValue(jsonArray.getJSONObject(i).toString(), DiscountLabelJsonModel.class));
                    }
                    catch (Exception  e)
                    {
                        // A failure here only prints the stack trace and does not stop the loop or
                        // reach the outer handler.
                        e.printStackTrace();
                    }

                }
            }
            this.setDiscountLabelList(alDiscountLabel);

            jsonArray = jsonObject.optJSONArray("discountsAppliedLst");
            // The variable is reset so that an absent `discountsAppliedLst` stores null instead of
            // reusing the `discountMsgLst` list built above.
            alDiscountMsgLst = null ;
            if(jsonArray != null )
            {
                alDiscountMsgLst = new ArrayList<String>();
                jsonArrayToArrayList(jsonArray, alDiscountMsgLst);
            }
            this.setDiscountsAppliedList(alDiscountMsgLst);

        }
        catch (Exception exp)
        {
            // Any failure not caught by the label loop ends parsing here and is logged. Fields
            // assigned before the failure keep their new values.
            Utils.handleException(exp);
            Utils.setLog("ProductModel", "init", exp.getMessage());
        }
    }
    /**
     * Appends every element as a string, so a number 5 is added as "5". Items already in `alList`
     * are kept.
     */
    private void jsonArrayToArrayList(JSONArray jsonArray, List<String> alList)
    {
        for(int i =0; i< jsonArray.length(); i++)
        {
            alList.add(jsonArray.optString(i));
        }
    }


    // Getters

    public String getPid()
    {
        return m_sPid;
    }
    public String getPartNumber()
    {
        return m_sPartNumber;
    }
    public String getProdName()
    {
        return m_sProdName;
    }
    public String getRating()
    {
        return m_sRating;
    }
    public String getRatingCount()
    {
        return m_sRatingCount;
    }
    public String getDiscountedPrice()
    {
        return m_sDiscountedPrice;
    }
    public String getListPrice()
    {
        return m_sListPrice;
    }
    public String getImgUrl()
    {
        return m_sImgUrl;
    }
    public String getQuantity()
    {
        return m_sQty;
    }
    public String getAvailableDate()
    {
        return m_sAvailableDate;
    }
    public String getStockStatus()
    {
        return m_sStockStatus;
    }
    /**
     * The primitive flags are boxed on return, so these getters never return null. This is unlike
     * `getIsDiscounted` and `getIsSeasonallyUnavailable`.
     */
    public Boolean getShowStockStatus()
    {
        return m_bShowStockStatus;
    }
    public Boolean getShowAddCart()
    {
        return m_bShowAddCart;
    }
    public Boolean getIsChecked()
    {
        return m_bIsChecked;
    }
    public Boolean getIsAvailable()
    {
        return m_bIsAvailable;
    }
    public Boolean getIsDiscontinued()
    {
        return m_bIsDiscontinued;
    }
    public Boolean getIsOutOfStock()
    {
        return m_bIsOutOfStock;
    }
    public Boolean getIsShippingSaver()
    {
        return m_bIsShippingSaver;
    }
    public String getTotalPrice()
    {
        return m_sTotalPrice;
    }
    public String getRndRating(){ return mRndRating; }
    /**
     * May return null, because `isDiscounted` is only set through `setIsdiscounted`.
     */
    public Boolean getIsDiscounted(){return isDiscounted;}
    public List<String> getWarnMessageList(){return m_alWarnMessageList;}

    public List<String> getDiscountsAppliedList()
    {
        return m_alDiscountsAppliedList;
    }

    public List<String> getDiscountMsgLst(){return m_alDiscountMsgLst;}

    public List<DiscountLabelJsonModel> getDiscountLabelList(){return m_alDiscountLabelList;}

    public String getShipWeightLbs()
    {
        return m_sShipWeightLbs;
    }

    public String getDiscountPercentage()
    {
        return m_sDiscountPercentage;
    }
    public String getDiscountMessage()
    {
        return m_sDiscountMessage;
    }

    public String getPotency(){return mPotency;}

    // Setters

    public void setPid(String pid)
    {
        m_sPid = pid;
    }

    public void setPartNumber(String partNumber)
    {
        m_sPartNumber = partNumber;
    }

    public void setProdName(String prodName)
    {
        m_sProdName = prodName;
    }
    public void setRating(String rating)
    {
        m_sRating = rating;
    }
    public void setRatingCount(String ratingCount)
    {
        m_sRatingCount = ratingCount;
    }
    public void setDiscountedPrice(String discountedPrice)
    {
        m_sDiscountedPrice = discountedPrice;
    }
    public void setListPrice(String listPrice)
    {
        m_sListPrice = listPrice;
    }
    public void setImgUrl(String imgUrl)
    {
        m_sImgUrl = imgUrl;
    }

    public void setQty(String qty)
    {
        m_sQty = qty;
    }

    public void setAvailableDate(String availableDate)
    {
        m_sAvailableDate = availableDate;
    }
    public void setStockStatus(String stockStatus)
    {
        m_sStockStatus = stockStatus;
    }

    public void setShowAddCart(boolean bCanAddToCart)
    {
        m_bShowAddCart = bCanAddToCart;
    }
    public void setShowStockStatus(boolean bShowStockStatus)
    {
        m_bShowStockStatus = bShowStockStatus;
    }

    public void setIsChecked(boolean bChecked)
    {
        m_bIsChecked = bChecked;
    }
    public void setIsAvailable(boolean bIsAvailable)
    {
        m_bIsAvailable = bIsAvailable;
    }
    public void setIsDiscontinued(boolean bIsDiscontinued)
    {
        m_bIsDiscontinued = bIsDiscontinued;
    }
    public void setIsOutOfStock(boolean bIsOutOfStock)
    {
        m_bIsOutOfStock = bIsOutOfStock;
    }
    public void setIsShippingSaver(boolean bIsShippingSaver)
    {
        m_bIsShippingSaver = bIsShippingSaver;
    }

    public void setWarnMessageList(List<String> alWarnMsg)
    {
        m_alWarnMessageList = alWarnMsg;
    }

    public void setDiscountsAppliedList(List<String> alDiscountsAppliedMsg)
    {
        m_alDiscountsAppliedList = alDiscountsAppliedMsg;
    }

    public void setDiscountMsgLst(List<String> alDiscountMsgLst)
    {
        this.m_alDiscountMsgLst = alDiscountMsgLst;
    }

    public void setDiscountLabelList(List<DiscountLabelJsonModel> alDiscountLabelList)
    {
        this.m_alDiscountLabelList = alDiscountLabelList;
    }

    public void setRndRating(String rndRating){
        mRndRating = rndRating;
    }

    public void setTotalPrice(String totalPrice)
    {
        m_sTotalPrice = totalPrice;
    }

    public void setShipWeightLbs(String shipWeightLbs)
    {
        m_sShipWeightLbs = shipWeightLbs;
    }

    public String getReshippedOrderNumber()
    {
        return m_sReshippedOrderNumber;
    }

    public void setReshippedOrderNumber(String sNumber)
    {
        m_sReshippedOrderNumber = sNumber;
    }

    public boolean getIsAdded()
    {
        return m_bIsAdded;
    }

    public void setIsAdded(boolean bIsAdded)
    {
        m_bIsAdded = bIsAdded;
    }


    public boolean getIsProcessing() {
        return m_bIsProcessing;
    }



    public void setIsProcessing(boolean bIsProcessing) {
        this.m_bIsProcessing = bIsProcessing;
    }


    public void setIsdiscounted(Boolean isDiscounted){
        this.isDiscounted = isDiscounted;
    }

    public void setDiscountPercentage(String discountPercentage)
    {
        m_sDiscountPercentage = discountPercentage;
    }
    public void setDiscountMessage(String discountMessage)
    {
        m_sDiscountMessage = discountMessage;
    }
    public void setPotency(String m_sPotency)
    {
        this.mPotency = m_sPotency;
    }
    /**
     * Returns null if building the JSON fails, and the failure is logged. The keys must stay in
     * step with the `String` constructor that reads them back.
     */
    public String toJsonObjectStringForCachedCart()
    {
        String sProduct = null;

        try
        {
            JSONObject jsonObject =  new JSONObject();
            jsonObject.put("pid", this.getPid());
            jsonObject.put("pn", this.getPartNumber());
            jsonObject.put("prodName", this.getProdName());
            // The list price is stored under "price". On reading back, it fills only the list
            // price.
            jsonObject.put("price", this.getListPrice());
            jsonObject.put("imgUrl", this.getImgUrl());
            jsonObject.put("qty", this.getQuantity());
            // The key name "setIsAdded" is what the `String` constructor looks up, so renaming it
            // on one side breaks restoring the added state.
            jsonObject.put("setIsAdded", this.getIsAdded());
            jsonObject.put("isProcessing", this.getIsProcessing());

            // The text is produced through the New Relic `JSONObjectInstrumentation` wrapper
            // rather than by calling `jsonObject.toString()` directly.
            sProduct = JSONObjectInstrumentation.toString(jsonObject);
        }
        catch (Exception exp)
        {
            Utils.handleException(exp);
            Utils.setLog("ProductModel", "toJsonObjectString", exp.toString());
        }

        return sProduct;
    }

    @Override
    public List<WarningMessage> getWarningMessages() {
        // Returns a new empty list on each call, so anything a caller adds to it is not kept.
        return new ArrayList<>();
    }

    /**
     * Stubs to satisfy the interface: setters discard their argument and getters return null.
     */
    @Override
    public void setOriginalPrice(String originalPrice){}
    @Override
    public String getOriginalPrice(){return null;}
    @Override
    public String getOrderNumber(){return null;}
    @Override
    public String getOrderDate(){return null;}
    @Override
    public void setShareUrl(String shareUrl){}
    @Override
    public String getShareUrl(){return null;}


    public void setFlashDealDetails(FlashDealJsonModel flashDealDetails) {
        this.flashDealDetails = flashDealDetails;
    }

    @Override
    public FlashDealJsonModel getFlashDealDetails() {
        return null;
    }

    public void setBrand(String brand) {
        this.m_brand = brand;
    }

    public String getBrand(){
        return m_brand;
    }

    public SpecialDealInfo getSpecialDealInfo() {
        return specialDealInfo;
    }
    /**
     * A null argument is ignored, so once a deal is stored, this setter cannot clear it.
     */
    public void setSpecialDealInfo(SpecialDealInfo specialDealInfo) {
        if(specialDealInfo == null){
            return;
        }
        this.specialDealInfo = specialDealInfo;
    }

    @Override
    public void setSalesDiscountPercentage(String salesDiscountPercentage)
    {
        m_sSalesDiscountPercentage = salesDiscountPercentage;
    }

    @Override
    public String getSalesDiscountPercentage()
    {
        return m_sSalesDiscountPercentage;
    }

    public void setIsSeasonallyUnavailable(Boolean isSeasonallyUnavailable) {
        this.m_isSeasonallyUnavailable = isSeasonallyUnavailable;
    }

    public Boolean getIsSeasonallyUnavailable() {
        return m_isSeasonallyUnavailable;
    }
}
