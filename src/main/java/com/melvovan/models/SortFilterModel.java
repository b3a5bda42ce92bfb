/*
 * Holds one listing's sort and filter state in three groups: option lists received from the
 * server, the user's selected values, and price bounds and currency data taken from a
 * ProductInfoJsonModel. Jackson maps it to and from JSON through the annotated fields and
 * accessors, and null properties are left out. setProductInfoJsonModel copies price and currency
 * values from the product info when it is present. setDefault clears the selections. toMap turns
 * the current selection into a flat map of request parameters. applyFromInterface copies the
 * selection from another model. When that model is a SortFilterModel, both objects then share the
 * same selection collections.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the sort and filter state selected in the UI and turns it into request parameters.
 * Selected values are reset to their defaults by {@link #setDefault()}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "productInfo",
    "sortBy",
    "minPrice",
    "maxPrice",
    "priceFilterMin",
    "priceFilterMax",
    "minRating",
    "isCurrencySymbolOnLeft",
    "url",
    "selectedBrandList",
    "selectedDiscountsList",
    "selectedCategoryList",
    "selectedSpecialtyList",
    "selectedHealthTopicsList",
    "selectedWeightList",
    "selectedShippingSaverValue",
    "selectedAttributeList",
    "brandList",
    "categoryList",
    "attributeList",
    "currencyCode",
    "specialType",
})
public class SortFilterModel implements SortFilterModelInterface {
    /**
     * Sort option
     */
    @JsonProperty("sortBy") // ?sr1=5
    private int mSortBy;

    /**
     * From ProductsInfo
     */
    @JsonProperty("priceFilterMin")
    private int mPriceFilterMinimum;

    /**
     * From ProductsInfo
     */
    @JsonProperty("priceFilterMax")
    private int mPriceFilterMaximum;

    /**
     * Selected minimum price
     */
    @JsonProperty("minPrice") // ?pmin=0&pmax=19705
    private int mMinimumPrice;

    /**
     * Selected maximum price
     */
    @JsonProperty("maxPrice") // ?pmin=0&pmax=19705
    private int mMaximumPrice;

    // Minimum rating selection. toMap sends it as minRating only when it differs from
    // DEFAULT_MIN_RATING_VALUE, so the default 0 adds no parameter.
    @JsonProperty("minRating") // ?minRating=4
    private int mMinimumRating;

    // Sent as currencyCode by toMap only when non-null. setDefault and applyFromInterface leave it
    // unchanged.
    @JsonProperty("currencyCode") // ?currencyCode=USD
    private String currencyCode;

    // Filled from the product info's flag by applyValueFromProductInfoJsonModel when that flag is
    // non-null. Otherwise it stays as it was.
    @JsonProperty("isCurrencySymbolOnLeft")
    private boolean mIsCurrencySymbolOnLeft;

    // Serialized with the model but never read by toMap.
    @JsonProperty("url")
    private String mUrl;

    // Kept for JSON only: toMap, setDefault and applyFromInterface do not touch it.
    @JsonProperty("specialType")
    private String mSpecialType;

    // Attribute options from the server. It stays null until the first non-null list is set, and
    // after that the same list instance is refilled.
    @JsonProperty("attributeList") // ?avids=1,2
    private List<AttributeListJsonModel> mAttributeList;

    // Flag options from the server. The user's chosen flag keys are kept separately in
    // mSelectedFilterFlagList.
    @JsonProperty("flagList")
    private List<FilterFlag> mFilterFlagList;

    // Brand options. The chosen brand ids live in mSelectedBrandList, and only those reach the
    // request.
    @JsonProperty("brandList") // ?bids=221,5051
    private List<SortFilterBrandListJsonModel> mBrandList;

    // Category options. The chosen ids go to cids through mSelectedCategoryList.
    @JsonProperty("categoryList") // ?cids=1,1001
    private List<CategoryListJsonModel> mCategoryList;

    // Weight options. The chosen values go to weightFilters through mSelectedWeightList.
    @JsonProperty("weightList") // ?weightFilters=0.37,0.75,1.5
    private List<SortFilterWeightListJsonModel> mWeightList;

    // Health topic options. The chosen ids go to htids through mSelectedHealthTopicsList.
    @JsonProperty("htList") // ?htids=7,8
    private List<SortFilterHtListJsonModel> mHealthTopicsList;

    // Specialty options. The chosen values go to specialtyFilters through mSelectedSpecialtyList.
    @JsonProperty("specialtyList") // ?specialtyFilters=HalalSpecialtyFilter
    private List<SortFilterSpecialtyListJsonModel> mSpecialtyList;

    // Sort choices offered to the user. Only the no-argument constructor creates this list; the
    // product-info constructor leaves it null until setSortOptions or applyFromInterface assigns
    // one.
    @JsonProperty("sortOptionsRg")
    private List<SortOption> mSortOptions;

    /**
     * Set from selected Brand Set, converted to bids=221,2525,3 in create sort filter request url
     */
    @JsonProperty("selectedBrandList")
    private Set<String> mSelectedBrandList = new HashSet<>();

    /**
     * Set from selected Discount Set, converted to dids=221,2525,3 in create sort filter request url
     */
    @JsonProperty("selectedDiscountsList")
    private Set<String> mSelectedDiscountsList = new HashSet<>();

    /**
     * Set from selected Category Set, converted to cids=200,9999 in create sort filter request url
     */
    @JsonProperty("selectedCategoryList")
    private Set<String> mSelectedCategoryList = new HashSet<>();

    /**
     * Set from selected Specialty Set, converted to specialtyFilters=... in create sort filter request url
     */
    @JsonProperty("selectedSpecialtyList")
    private Set<String> mSelectedSpecialtyList = new HashSet<>();

    /**
     * Set from selected HealthTopic Set, converted to htids=7,8 in create sort filter request url
     */
    @JsonProperty("selectedHealthTopicsList")
    private Set<String> mSelectedHealthTopicsList = new HashSet<>();

    /**
     * Set from selected Weight Set, converted to weightFilters=0.37,0.75 in create sort filter request url
     */
    @JsonProperty("selectedWeightList")
    private Set<String> mSelectedWeightList = new HashSet<>();

    /**
     * Selected shipping saver value, cleared on reset
     */
    @JsonProperty("selectedShippingSaverValue")
    private String mSelectedShippingSaverValue =  null;

    /**
     * Set from selected Attribute List, converted to avids=1,2,3 in create sort filter request url
     */
    @JsonProperty("selectedAttributeList")
    private List<String> mSelectedAttributeList = new ArrayList<>();

    /**
     * Selected filter flag keys, each sent as a request parameter with the value "true"
     */
    @JsonProperty("selectedFilterFlagList")
    private List<String> mSelectedFilterFlagList = new ArrayList<>();

    // Source of the price bounds and the currency symbol. getCurrencySymbol reads through it, so
    // that symbol is never stored on this model.
    @JsonProperty("productInfo")
    private ProductInfoJsonModel mProductInfoJsonModel;

    // Only the sort option list is created here. The other option lists stay null, and the
    // selection collections come from their field initializers.
    public SortFilterModel() {
        mSortOptions = new ArrayList<>();
    }

    // Copies the price bounds, sort, rating, every selection collection, the product info and the
    // sort options from the given model. It does not copy currency code, url, special type, the
    // currency-side flag, the shipping saver value or the option lists such as brands. The
    // collections are assigned by reference. If the source is a SortFilterModel, its getters
    // return its own fields, so a later setDefault on either object empties the other's selections
    // too.
    @Override
    public void applyFromInterface(SortFilterModelInterface sortFilterModel) {
        this.mMaximumPrice = sortFilterModel.getMaximumPrice();
        this.mMinimumPrice = sortFilterModel.getMinimumPrice();
        this.mPriceFilterMaximum = sortFilterModel.getPriceFilterMaximum();
        this.mPriceFilterMinimum = sortFilterModel.getPriceFilterMinimum();
        this.mSortBy = sortFilterModel.getSortBy();
        this.mMinimumRating = sortFilterModel.getMinimumRatingValue();
        this.mSelectedBrandList = sortFilterModel.getSelectedBrandList();
        this.mSelectedDiscountsList = sortFilterModel.getSelectedDiscountsList();
        this.mSelectedCategoryList = sortFilterModel.getSelectedCategoryList();
        this.mSelectedSpecialtyList = sortFilterModel.getSelectedSpecialtyFilterList();
        this.mSelectedHealthTopicsList = sortFilterModel.getSelectedHealthTopicsList();
        this.mSelectedWeightList = sortFilterModel.getSelectedWeightList();
        this.mSelectedAttributeList = sortFilterModel.getSelectedAttributeList();
        this.mSelectedFilterFlagList = sortFilterModel.getSelectedFilterFlagList();
        // Assigned directly rather than through setProductInfoJsonModel, so the product info's
        // prices do not overwrite the prices copied just above.
        this.mProductInfoJsonModel = sortFilterModel.getProductInfoJsonModel();
        this.mSortOptions = sortFilterModel.getSortOptions();
    }

    // Resets the prices to the interface defaults, which give pmin=0 and pmax=-1 in toMap. It also
    // resets the rating and the sort and empties every selection. The selection collections must
    // be non-null and mutable, because they are cleared in place rather than replaced.
    @Override
    public void setDefault() {
        this.mMaximumPrice = DEFAULT_MAX_PRICE;
        this.mMinimumPrice = DEFAULT_MIN_PRICE;
        this.mMinimumRating = DEFAULT_MIN_RATING_VALUE;
        // Takes the maximum price bound from the product info when it has one; for example, a
        // product info max of 19705 gives 19705. Without product info, or without that value, the
        // bound becomes -1, matching DEFAULT_MAX_PRICE.
        this.mPriceFilterMaximum = //
            mProductInfoJsonModel != null && mProductInfoJsonModel.getPriceFilterMax() != null
                ? mProductInfoJsonModel.getPriceFilterMax()
                : -1;
        // The minimum bound always returns to DEFAULT_MIN_PRICE here, even when the product info
        // carries its own minimum.
        this.mPriceFilterMinimum = DEFAULT_MIN_PRICE;
        // toMap tests for this same value and leaves out sr1, so a reset model requests no
        // explicit sort.
        this.mSortBy = -9999;

        // Clearing in place keeps the collection instances. Any object holding the same
        // references, such as a model linked through applyFromInterface, sees them emptied as
        // well.
        mSelectedAttributeList.clear();
        mSelectedFilterFlagList.clear();
        mSelectedCategoryList.clear();
        mSelectedBrandList.clear();
        mSelectedDiscountsList.clear();
        mSelectedSpecialtyList.clear();
        mSelectedHealthTopicsList.clear();
        mSelectedWeightList.clear();
        // Shipping saver has no parameter in toMap, so resetting it only affects the JSON form.
        mSelectedShippingSaverValue = null;
    }

    // setProductInfoJsonModel runs first and may set the maximum price from the product info. The
    // argument is assigned afterwards, so it always wins. For example, a product info maxPrice of
    // 500 with maximumPrice 300 leaves 300. mSortOptions remains null with this constructor.
    public SortFilterModel(ProductInfoJsonModel productInfoJsonModel, int maximumPrice) {
        this.mProductInfoJsonModel = productInfoJsonModel;
        setProductInfoJsonModel(productInfoJsonModel);
        this.mMaximumPrice = maximumPrice;
    }

    /**
     * If setProductInfoJsonModel(ProductInfoJsonModel productInfoJsonModel) is called,
     * then we need to apply the price and currency values from ProductInfoJsonModel.
     */
    private void applyValueFromProductInfoJsonModel() {
        // Copies each product info value only when it is non-null. A missing value leaves the
        // current field unchanged instead of zeroing it. Because the setters are used, the result
        // is the same as setting each value by hand.
        if (mProductInfoJsonModel != null) {
            if (mProductInfoJsonModel.getPriceFilterMax() != null) {
                setPriceFilterMaximum(mProductInfoJsonModel.getPriceFilterMax());
            }
            if (mProductInfoJsonModel.getPriceFilterMin() != null) {
                setPriceFilterMinimum(mProductInfoJsonModel.getPriceFilterMin());
            }
            if (mProductInfoJsonModel.getMinPrice() != null) {
                setMinimumPrice(mProductInfoJsonModel.getMinPrice());
            }
            if (mProductInfoJsonModel.getMaxPrice() != null) {
                setMaximumPrice(mProductInfoJsonModel.getMaxPrice());
            }
            if (mProductInfoJsonModel.isCurrencySymbolOnLeft() != null) {
                // The Boolean from the product info is unboxed into the primitive field; the
                // enclosing check has already ruled out null.
                setCurrencySymbolOnLeft(//
                    mProductInfoJsonModel.isCurrencySymbolOnLeft() == null
                        ? false
                        : mProductInfoJsonModel.isCurrencySymbolOnLeft());
            }
        }
    }

    @Override
    @JsonProperty("sortBy") // ?sr1=5
    public int getSortBy() {
        return mSortBy;
    }

    @Override
    @JsonProperty("priceFilterMin")
    public int getPriceFilterMinimum() {
        return mPriceFilterMinimum;
    }

    @Override
    @JsonProperty("priceFilterMax")
    public int getPriceFilterMaximum() {
        return mPriceFilterMaximum;
    }

    @Override
    @JsonProperty("minPrice") // ?pmin=0&pmax=19705
    public int getMinimumPrice() {
        return mMinimumPrice;
    }

    @Override
    @JsonProperty("maxPrice") // ?pmin=0&pmax=19705
    public int getMaximumPrice() {
        return mMaximumPrice;
    }

    @Override
    @JsonProperty("minRating") // ?minRating=4
    public int getMinimumRatingValue() {
        return mMinimumRating;
    }

    @Override
    @JsonProperty("isCurrencySymbolOnLeft")
    public boolean isCurrencySymbolOnLeft() {
        return mIsCurrencySymbolOnLeft;
    }

    @Override
    @JsonProperty("url")
    public String getUrl() {
        return mUrl;
    }

    @Override
    @JsonProperty("specialType")
    public String getSpecialType() {
        return mSpecialType;
    }

    // Returns null when no product info is set. Otherwise it returns the product info's symbol.
    @Override
    public String getCurrencySymbol() {
        return mProductInfoJsonModel == null ? null : mProductInfoJsonModel.getCurrencySymbol();
    }

    @Override
    @JsonProperty("currencyCode") // ?currencyCode=USD
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    @JsonProperty("attributeList") // ?avids=1,2
    public List<AttributeListJsonModel> getAttributeListJsonModelList() {
        return mAttributeList;
    }

    @Override
    @JsonProperty("flagList")
    public List<FilterFlag> getFilterFlagList() {
        return mFilterFlagList;
    }

    @Override
    @JsonProperty("brandList") // ?bids=221,5051
    public List<SortFilterBrandListJsonModel> getBrandListJsonModelList() {
        return mBrandList;
    }

    @Override
    @JsonProperty("categoryList") // ?cids=1,1001
    public List<CategoryListJsonModel> getCategoryListJsonModelList() {
        return mCategoryList;
    }

    @Override
    @JsonProperty("weightList") // ?weightFilters=0.37,0.75,1.5
    public List<SortFilterWeightListJsonModel> getWeightListJsonModelList() {
        return mWeightList;
    }

    @Override
    @JsonProperty("htList") // ?htids=7,8
    public List<SortFilterHtListJsonModel> getHealthTopicListJsonModelList() {
        return mHealthTopicsList;
    }

    @Override
    @JsonProperty("specialtyList") // ?specialtyFilters=HalalSpecialtyFilter
    public List<SortFilterSpecialtyListJsonModel> getSpecialtyListJsonModelList() {
        return mSpecialtyList;
    }

    @Override
    public List<SortOption> getSortOptions() {
        return mSortOptions;
    }

    @Override
    @JsonProperty("selectedBrandList")
    public Set<String> getSelectedBrandList() {
        return mSelectedBrandList;
    }

    @Override
    @JsonProperty("selectedDiscountsList")
    public Set<String> getSelectedDiscountsList() {
        return mSelectedDiscountsList;
    }

    @Override
    @JsonProperty("selectedCategoryList")
    public Set<String> getSelectedCategoryList() {
        return mSelectedCategoryList;
    }

    @Override
    @JsonProperty("selectedSpecialtyList")
    public Set<String> getSelectedSpecialtyFilterList() {
        return mSelectedSpecialtyList;
    }

    @Override
    @JsonProperty("selectedHealthTopicsList")
    public Set<String> getSelectedHealthTopicsList() {
        return mSelectedHealthTopicsList;
    }

    @Override
    @JsonProperty("selectedWeightList")
    public Set<String> getSelectedWeightList() {
        return mSelectedWeightList;
    }

    @Override
    @JsonProperty("selectedAttributeList")
    public List<String> getSelectedAttributeList() {
        return mSelectedAttributeList;
    }

    @Override
    public List<String> getSelectedFilterFlagList() {
        // When the field is null, this returns a new empty list so that toMap can iterate without
        // a null check. Anything added to that returned list is not kept on the model.
        return mSelectedFilterFlagList == null ? new ArrayList<String>() : mSelectedFilterFlagList;
    }

    @Override
    @JsonProperty("sortBy") // ?sr1=5
    public void setSortBy(int sortBy) {
        mSortBy = sortBy;
    }

    @Override
    @JsonProperty("priceFilterMin")
    public void setPriceFilterMinimum(int priceFilterMinimum) {
        this.mPriceFilterMinimum = priceFilterMinimum;
    }

    @Override
    @JsonProperty("priceFilterMax")
    public void setPriceFilterMaximum(int priceFilterMaximum) {
        this.mPriceFilterMaximum = priceFilterMaximum;
    }

    @Override
    @JsonProperty("minPrice") // ?pmin=0&pmax=19705
    public void setMinimumPrice(int minimumPrice) {
        this.mMinimumPrice = minimumPrice;
    }

    @Override
    @JsonProperty("maxPrice") // ?pmin=0&pmax=19705
    public void setMaximumPrice(int maximumPrice) {
        this.mMaximumPrice = maximumPrice;
    }

    @Override
    @JsonProperty("minRating") // ?minRating=4
    public void setMinimumRatingValue(int minimumRatingValue) {
        this.mMinimumRating = minimumRatingValue;
    }

    @Override
    @JsonProperty("isCurrencySymbolOnLeft")
    public void setCurrencySymbolOnLeft(boolean isCurrencySymbolOnLeft) {
        this.mIsCurrencySymbolOnLeft = isCurrencySymbolOnLeft;
    }

    @Override
    public void setCurrencySymbol(String currencySymbol) {
        // The currency symbol is read from ProductInfoJsonModel, so nothing is stored here.
    }

    @Override
    @JsonProperty("currencyCode") // ?currencyCode=USD
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    @Override
    @JsonProperty("specialType")
    public void setSpecialType(String specialType) {
        this.mSpecialType = specialType;
    }

    /**
     * Replace the AttributeJsonModel List contents; a null list is ignored
     */
    @Override
    @JsonProperty("attributeList") // ?avids=1,2
    public void setAttributeListJsonModelList(List<AttributeListJsonModel> attributeList) {
        // A null argument is ignored, so the existing options survive. Otherwise the contents are
        // copied into this model's own list, so later changes to the caller's list do not reach
        // this model. The same pattern holds for every option-list setter below.
        if (attributeList == null) {
            return;
        }

        if (mAttributeList == null) {
            mAttributeList = new ArrayList<>();
        }

        mAttributeList.clear();
        mAttributeList.addAll(attributeList);
    }

    @Override
    @JsonProperty("flagList")
    public void setFilterFlagList(List<FilterFlag> flagList) {
        if (flagList == null) {
            return;
        }

        if (mFilterFlagList == null) {
            mFilterFlagList = new ArrayList<>();
        }

        mFilterFlagList.clear();
        mFilterFlagList.addAll(flagList);
    }

    @Override
    @JsonProperty("brandList") // ?bids=221,5051
    public void setBrandListJsonModelList(List<SortFilterBrandListJsonModel> brandList) {
        if (brandList == null) {
            return;
        }

        if (mBrandList == null) {
            mBrandList = new ArrayList<>();
        }

        mBrandList.clear();
        mBrandList.addAll(brandList);
    }

    @Override
    @JsonProperty("categoryList") // ?cids=1,1001
    public void setCategoryListJsonModelList(List<CategoryListJsonModel> categoryList) {
        if (categoryList == null) {
            return;
        }

        if (mCategoryList == null) {
            mCategoryList = new ArrayList<>();
        }

        mCategoryList.clear();
        mCategoryList.addAll(categoryList);
    }

    @Override
    @JsonProperty("weightList") // ?weightFilters=0.37,0.75,1.5
    public void setWeightListJsonModelList(List<SortFilterWeightListJsonModel> weightList) {
        if (weightList == null) {
            return;
        }

        if (mWeightList == null) {
            mWeightList = new ArrayList<>();
        }

        mWeightList.clear();
        mWeightList.addAll(weightList);
    }

    @Override
    @JsonProperty("htList") // ?htids=7,8
    public void setHealthTopicListJsonModelList(List<SortFilterHtListJsonModel> healthTopicList) {
        if (healthTopicList == null) {
            return;
        }

        if (mHealthTopicsList == null) {
            mHealthTopicsList = new ArrayList<>();
        }

        mHealthTopicsList.clear();
        mHealthTopicsList.addAll(healthTopicList);
    }

    // Same copy-into-own-list behaviour as the other option setters; a null list leaves the
    // specialty options as they were.
    @Override
    public void setSpecialtyListJsonModelList(List<SortFilterSpecialtyListJsonModel> specialtyList) {
        if (specialtyList == null) {
            return;
        }

        if (mSpecialtyList == null) {
            mSpecialtyList = new ArrayList<>();
        }

        mSpecialtyList.clear();
        mSpecialtyList.addAll(specialtyList);
    }

    @Override
    public void setSortOptions(List<SortOption> sortOptions) {
        // A null argument keeps the current sort options. The list is created here if the
        // product-info constructor left it null.
        if (sortOptions == null) {
            return;
        }

        if (mSortOptions == null) {
            mSortOptions = new ArrayList<>();
        }

        mSortOptions.clear();
        mSortOptions.addAll(sortOptions);
    }

    // Stores the caller's set itself rather than a copy, so setDefault later clears the caller's
    // set. toMap and setDefault both need this set to be non-null.
    @Override
    @JsonProperty("selectedBrandList")
    public void setSelectedBrandList(Set<String> brandList) {
        this.mSelectedBrandList = brandList;
    }

    @Override
    public void setSelectedDiscountsList(Set<String> discountsList) {
        this.mSelectedDiscountsList = discountsList;
    }

    @Override
    @JsonProperty("selectedCategoryList")
    public void setSelectedCategoryList(Set<String> categoryList) {
        this.mSelectedCategoryList = categoryList;
    }

    @Override
    @JsonProperty("selectedSpecialtyList")
    public void setSelectedSpecialtyFilterList(Set<String> specialtyList) {
        this.mSelectedSpecialtyList = specialtyList;
    }

    @Override
    @JsonProperty("selectedHealthTopicsList")
    public void setSelectedHealthTopicsList(Set<String> topicsList) {
        this.mSelectedHealthTopicsList = topicsList;
    }

    @Override
    @JsonProperty("selectedWeightList")
    public void setSelectedWeightList(Set<String> weightList) {
        this.mSelectedWeightList = weightList;
    }

    @Override
    @JsonProperty("selectedAttributeList")
    public void setSelectedAttributeList(List<String> attributeList) {
        // Stored by reference like the selection sets. toMap calls isEmpty on it, so it must be
        // non-null.
        this.mSelectedAttributeList = attributeList;
    }

    @Override
    public void setSelectedFilterFlagList(List<String> filterFlagList) {
        // A null value is tolerated here, because getSelectedFilterFlagList substitutes an empty
        // list.
        this.mSelectedFilterFlagList = filterFlagList;
    }

    @Override
    @JsonProperty("url")
    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    @JsonProperty("productInfo")
    public ProductInfoJsonModel getProductInfoJsonModel() {
        return mProductInfoJsonModel;
    }

    // Setting a non-null product info immediately copies its prices and currency flag over the
    // current values. Setting null clears only the reference and keeps the previously copied
    // values.
    @Override
    @JsonProperty("productInfo")
    public void setProductInfoJsonModel(ProductInfoJsonModel productInfoJsonModel) {
        this.mProductInfoJsonModel = productInfoJsonModel;
        if (this.mProductInfoJsonModel != null) {
            applyValueFromProductInfoJsonModel();
        }
    }

    // Builds the request parameters in a HashMap, so key order is not kept. pmin and pmax are
    // always present, even at their defaults, where pmax is -1. The other parameters appear only
    // when they are set. For example, sort 5, prices 0 and 19705, and brands {221, 5051} give
    // sr1=5, pmin=0, pmax=19705 and bids="221, 5051". Multi-value parameters use serialize, whose
    // separator is a comma followed by a space.
    @Override
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        if (getSortBy() != -9999) {
            params.put("sr1", Integer.toString(getSortBy()));
        }

        // Written unconditionally: unlike sr1 and minRating, prices have no sentinel that omits
        // them.
        params.put("pmin", Integer.toString(getMinimumPrice()));
        params.put("pmax", Integer.toString(getMaximumPrice()));

        if (getMinimumRatingValue() != SortFilterModelInterface.DEFAULT_MIN_RATING_VALUE) {
            params.put("minRating", Integer.toString(getMinimumRatingValue()));
        }

        // The isEmpty guard is required because serialize throws on an empty collection.
        if (!getSelectedAttributeList().isEmpty()) {
            params.put("avids", serialize(getSelectedAttributeList()));
        }

        // Each chosen flag becomes its own key with value "true". A flag key equal to a key
        // written earlier, such as pmin, replaces that value, since these puts come later.
        if (!getSelectedFilterFlagList().isEmpty()) {
            for (String filterFlag : getSelectedFilterFlagList()) {
                params.put(filterFlag, "true");
            }
        }

        // Set contents are joined in the set's iteration order. For a HashSet that order does not
        // follow the order in which ids were selected.
        if (!getSelectedBrandList().isEmpty()) {
            params.put("bids", serialize(getSelectedBrandList()));
        }

        if (!getSelectedDiscountsList().isEmpty()) {
            params.put("dids", serialize(getSelectedDiscountsList()));
        }

        if (!getSelectedCategoryList().isEmpty()) {
            params.put("cids", serialize(getSelectedCategoryList()));
        }

        if (!getSelectedSpecialtyFilterList().isEmpty()) {
            params.put("specialtyFilters", serialize(getSelectedSpecialtyFilterList()));
        }

        if (!getSelectedHealthTopicsList().isEmpty()) {
            params.put("htids", serialize(getSelectedHealthTopicsList()));
        }

        if (!getSelectedWeightList().isEmpty()) {
            params.put("weightFilters", serialize(getSelectedWeightList()));
        }

        // A null currency code adds no parameter, so the key is absent rather than empty.
        if (getCurrencyCode() != null) {
            params.put("currencyCode", getCurrencyCode());
        }

        return params;
    }

    // Joins through serialize and then swaps every ", " for the delimiter. For example, [1, 2]
    // with "," gives "1,2". replaceAll treats the first argument as a regex and the delimiter as a
    // replacement string, where $ and \ have special meaning. Any ", " inside a value is replaced
    // as well.
    private String serializeOld(Collection<String> paramsSet, String delimiter) {
        if (paramsSet == null || paramsSet.isEmpty()) {
            throw new RuntimeException("Don't call serialize(Set<String>) method if set is empty.");
        }

        String joinedParamString = serialize(paramsSet);
        joinedParamString = joinedParamString.replaceAll(", ", delimiter);
        return joinedParamString;
    }

    // Throws a RuntimeException on null or empty input. Callers must therefore check isEmpty
    // first, as toMap does.
    private String serialize(Collection<String> paramsSet) {
        if (paramsSet == null || paramsSet.isEmpty()) {
            throw new RuntimeException("Don't call serialize(Set<String>) method if set is empty.");
        }

        // Collection.toString() gives "[a, b]"; strip the brackets
        String joinedParamString = paramsSet.toString();
        // Drops the first and last characters, which are the brackets. For example, "[221, 5051]"
        // becomes "221, 5051". A value that itself contains ", " cannot be told apart from two
        // separate values after this join.
        joinedParamString = joinedParamString.substring(1, joinedParamString.length() - 1);
        return joinedParamString;
    }
}
