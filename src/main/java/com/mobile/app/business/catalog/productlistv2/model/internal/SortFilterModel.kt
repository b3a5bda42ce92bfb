/*
 * Holds the sort and filter state of a product list: the options offered (brands, categories,
 * attributes, weights and other lists), the user's selections, price and rating bounds, and the
 * chosen sort. Option lists and selection sets are live mutable collections that setters refill in
 * place, so a reference taken from a getter sees later changes. Price fields can be seeded from a
 * ProductInfoJsonModel. setDefault and clearAllSelectedFilters reset different parts of the state.
 * toMap flattens the state into a string key/value map, and clone makes an independent copy
 * through a Gson round trip.
 */
package com.mobile.app.business.catalog.productlistv2.model.internal

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.Gson
import com.melvovan.models.AttributeListJsonModel
import com.melvovan.models.CategoryListJsonModel
import com.melvovan.models.FilterFlag
import com.melvovan.models.ProductInfoJsonModel
import com.melvovan.models.SortFilterBrandListJsonModel
import com.melvovan.models.SortFilterDiscountsListJsonModel
import com.melvovan.models.SortFilterHideOutOfStockListJsonModel
import com.melvovan.models.SortFilterHtListJsonModel
import com.melvovan.models.SortFilterIncludeDiscontinuedListJsonModel
import com.melvovan.models.SortFilterSpecialtyListJsonModel
import com.melvovan.models.SortFilterWeightListJsonModel
import com.melvovan.models.SortOption
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Attribute
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Brand
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Category
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Discount
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Flag
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.HealthTopics
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.HideOutOfStock
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.IncludeDiscontinued
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Price
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Rating
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.SearchWithinKeyWord
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Specialty
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Weight
import com.mobile.app.business.filter.FilterSectionType
import com.mobile.app.business.wishlist.model.SortPriceRangeListJsonModel
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.util.EnumMap

class SortFilterModel: SortFilterModelInterface {

    /**
     * Each JSON key here is declared both on a private field and on the matching accessor pair, so
     * Jackson maps it through the field or through the overriding property.
     */
    @JsonProperty("totalCount")
    @get:JsonProperty("totalCount")
    @set:JsonProperty("totalCount")
    override var totalCount = 0
    @JsonProperty("attributeList")
    private var mAttributeList: MutableList<AttributeListJsonModel>? = null
    @JsonProperty("flagList")
    private var mFilterFlagList: MutableList<FilterFlag>? = null
    @JsonProperty("brandList")
    private var mBrandList: MutableList<SortFilterBrandListJsonModel>? = null
    @JsonProperty("discountsList")
    private var mDiscountsList: MutableList<SortFilterDiscountsListJsonModel>? = null
    @JsonProperty("categoryList")
    private var mCategoryList: MutableList<CategoryListJsonModel>? = null
    @JsonProperty("weightList")
    private var mWeightList: MutableList<SortFilterWeightListJsonModel>? = null
    @JsonProperty("htList")
    private var mHealthTopicsList: MutableList<SortFilterHtListJsonModel>? = null
    @JsonProperty("specialtyList")
    private var mSpecialtyList: MutableList<SortFilterSpecialtyListJsonModel>? = null
    @JsonProperty("sortOptionsRg")
    private var mSortOptions: MutableList<SortOption>? = null
    /**
     * Held at -9999 after setDefault, which toMap reads as "leave the sr1 key out".
     */
    @JsonProperty("sortBy")
    private var mSortBy = 0
    @JsonProperty("priceFilterMin")
    private var mPriceFilterMinimum = 0
    @JsonProperty("priceFilterMax")
    private var mPriceFilterMaximum = 0
    /**
     * setDefault puts 0 here and -1 in mMaximumPrice, so toMap then writes pmin "0" and pmax "-1"
     * until other values are applied.
     */
    @JsonProperty("minPrice")
    private var mMinimumPrice = 0
    @JsonProperty("maxPrice")
    private var mMaximumPrice = 0
    @JsonProperty("minRating")
    private var mMinimumRating = 0
    @JsonProperty("isCurrencySymbolOnLeft")
    private var mIsCurrencySymbolOnLeft = false
    @JsonProperty("url")
    private var mUrl: String? = null
    @JsonProperty("specialType")
    private var mSpecialType: String? = null
    @JsonProperty("selectedBrandList")
    private var mSelectedBrandList: MutableSet<Brand> = HashSet() // this list should return instances of Brand
    @JsonProperty("selectedDiscountsList")
    private var mSelectedDiscountsList: MutableSet<Discount> = HashSet() // this list should return instances of Discount
    @JsonProperty("selectedCategoryList")
    private var mSelectedCategoryList: MutableSet<Category> = HashSet() // this list should return instances of Category
    @JsonProperty("selectedSpecialtyList")
    private var mSelectedSpecialtyList: MutableSet<Specialty> = HashSet() // this list should return instances of Specialty
    @JsonProperty("selectedHealthTopicsList")
    private var mSelectedHealthTopicsList: MutableSet<HealthTopics> = HashSet() // this list should return instances of HealthTopics
    @JsonProperty("selectedWeightList")
    private var mSelectedWeightList: MutableSet<Weight> = HashSet() // this list should return instances of Weight
    @JsonProperty("selectedAttributeList")
    private var mSelectedAttributeList: MutableList<Attribute> = ArrayList() // this list should return instances of Attribute
    /**
     * Has no Jackson key, unlike the other selection sets; it is read and replaced through
     * selectedPriceFilterList and emptied by clearAllSelectedFilters.
     */
    private var mSelectedPriceList: MutableSet<Price> = HashSet() // this list should return instances of Price
    @JsonProperty("selectedShippingSaverValue")
    private var mSelectedShippingSaverValue: String? = null
    @JsonProperty("selectedFilterFlagList")
    private var mSelectedFilterFlagList: MutableList<Flag>? = null

    /**
     * Source for the price bounds, the currency side and the currency symbol; assigning it through
     * productInfoJsonModel also copies its values into the price fields.
     */
    @JsonProperty("productInfo")
    private var mProductInfoJsonModel: ProductInfoJsonModel? = null

    /**
     * One display title per filter section type, filled by addHeaderTitleMap; a second call for
     * the same type replaces the earlier title.
     */
    private val mHeaderTitleMap: MutableMap<FilterSectionType, String> = EnumMap(
        FilterSectionType::class.java
    )
    @JsonProperty("selectedDiscontinued")
    private var mSelectedIncludeDiscontinued: IncludeDiscontinued? = null

    @JsonProperty("hideOutOfStockOption")
    private var mHideOutOfStockOption : SortFilterHideOutOfStockListJsonModel? = null

    @JsonProperty("selectedHideOutOfStock")
    private var mSelectedHideOutOfStock : HideOutOfStock? = null

    @JsonProperty("includeDiscontinuedOption")
    private var mIncludeDiscontinuedOption : SortFilterIncludeDiscontinuedListJsonModel? = null

    private var mPriceRangeList: List<SortPriceRangeListJsonModel>? = null
    /**
     * Only added to allSelectedFilters when its rating is above zero.
     */
    private var mSelectedRating: Rating? = null

    /**
     * Always a non-null set because the field starts as a HashSet and setters only refill it.
     */
    private var mSearchWithinKeyWord : MutableSet<SearchWithinKeyWord> = HashSet()

    /**
     * Gives the selection sets fresh empty collections and, unlike the field initialisers, also
     * creates the filter flag list and the sort options list, so code that uses !! on
     * mSelectedFilterFlagList does not hit a null after this constructor.
     */
    constructor() {
        mSelectedBrandList = HashSet()
        mSelectedDiscountsList = HashSet()
        mSelectedCategoryList = HashSet()
        mSelectedSpecialtyList = HashSet()
        mSelectedHealthTopicsList = HashSet()
        mSelectedWeightList = HashSet()
        mSelectedShippingSaverValue = null
        mSelectedAttributeList = ArrayList()
        mSelectedFilterFlagList = ArrayList()
        mSortOptions = ArrayList()
        mSearchWithinKeyWord = HashSet()
    }

    /**
     * Assigns the product info and then passes it through the productInfoJsonModel setter, which
     * copies any non-null price bounds and currency side into this model. mSortOptions is not
     * created here, so sortOptions reads null until its setter runs, and that setter creates the
     * list on first use.
     */
    constructor(productInfoJsonModel: ProductInfoJsonModel?, defaultSortBy: Int) {
        mSelectedBrandList = HashSet()
        mSelectedDiscountsList = HashSet()
        mSelectedCategoryList = HashSet()
        mSelectedSpecialtyList = HashSet()
        mSelectedHealthTopicsList = HashSet()
        mSelectedWeightList = HashSet()
        mSelectedShippingSaverValue = null
        mSelectedAttributeList = ArrayList()
        mSelectedFilterFlagList = ArrayList()
        mProductInfoJsonModel = productInfoJsonModel
        this.productInfoJsonModel = productInfoJsonModel
        mSelectedIncludeDiscontinued = null
        mSelectedHideOutOfStock = null
    }

    /**
     * Resets sorting, the price bounds, the minimum rating and most selection groups. Example:
     * with product info whose priceFilterMax is 200, it leaves priceFilterMaximum 200,
     * maximumPrice -1 and sortBy -9999, so toMap has no sr1 key. Price selections and the selected
     * Rating object are left as they are; clearAllSelectedFilters clears those.
     */
    override fun setDefault() {
        mMaximumPrice = -1
        mMinimumPrice = 0

        mMinimumRating = 0
        // Falls back to -1 when there is no product info or it has no priceFilterMax.
        mPriceFilterMaximum = if (mProductInfoJsonModel?.priceFilterMax != null) mProductInfoJsonModel?.priceFilterMax!! else -1
        mPriceFilterMinimum = 0
        mSortBy = -9999

        mSelectedAttributeList.clear()
        // The !! relies on the constructors having created this list.
        mSelectedFilterFlagList!!.clear()
        mSelectedCategoryList.clear()
        mSelectedBrandList.clear()
        mSelectedDiscountsList.clear()
        mSelectedSpecialtyList.clear()
        mSelectedHealthTopicsList.clear()
        mSelectedWeightList.clear()
        mSelectedShippingSaverValue = null
        mSelectedIncludeDiscontinued = null
        mSelectedHideOutOfStock = null
        mSearchWithinKeyWord.clear()
    }

    /**
     * Copies only the non-null values of the product info into the price and currency properties,
     * so a missing value keeps the current one. For example, with minPrice 5 and a null maxPrice,
     * minimumPrice becomes 5 and maximumPrice stays as it was. It is called only from the
     * productInfoJsonModel setter and only when the model is non-null.
     */
    private fun applyValueFromProductInfoJsonModel() {
        mProductInfoJsonModel?.let {
            if (it.priceFilterMax != null) {
                this.priceFilterMaximum = it.priceFilterMax!!
            }
            if (it.priceFilterMin != null) {
                this.priceFilterMinimum = it.priceFilterMin!!
            }
            if (it.minPrice != null) {
                this.minimumPrice = it.minPrice!!
            }
            if (it.maxPrice != null) {
                this.maximumPrice = it.maxPrice!!
            }
            if (it.isCurrencySymbolOnLeft != null) {
                this.isCurrencySymbolOnLeft = it.isCurrencySymbolOnLeft!!
            }
        }
    }

    @get:JsonProperty("priceFilterMin")
    @set:JsonProperty("priceFilterMin")
    override var priceFilterMinimum: Int
        get() = mPriceFilterMinimum
        set(priceMinimumValue) {
            mPriceFilterMinimum = priceMinimumValue
        }

    @get:JsonProperty("priceFilterMax")
    @set:JsonProperty("priceFilterMax")
    override var priceFilterMaximum: Int
        get() = mPriceFilterMaximum
        set(priceMaximumValue) {
            mPriceFilterMaximum = priceMaximumValue
        }

    @get:JsonProperty("minPrice")
    @set:JsonProperty("minPrice")
    override var minimumPrice: Int
        get() = mMinimumPrice
        set(minimumValue) {
            mMinimumPrice = minimumValue
        }

    @get:JsonProperty("maxPrice")
    @set:JsonProperty("maxPrice")
    override var maximumPrice: Int
        get() = mMaximumPrice
        set(maximumValue) {
            mMaximumPrice = maximumValue
        }

    @get:JsonProperty("minRating")
    @set:JsonProperty("minRating")
    override var minimumRatingValue: Int
        get() = mMinimumRating
        set(ratingValue) {
            mMinimumRating = ratingValue
        }

    @get:JsonProperty("isCurrencySymbolOnLeft")
    @set:JsonProperty("isCurrencySymbolOnLeft")
    override var isCurrencySymbolOnLeft: Boolean
        get() = mIsCurrencySymbolOnLeft
        set(isCurrencySymbolOnLeft) {
            mIsCurrencySymbolOnLeft = isCurrencySymbolOnLeft
        }

    @get:JsonProperty("url")
    @set:JsonProperty("url")
    override var url: String?
        get() = mUrl
        set(url) {
            mUrl = url
        }

    @get:JsonProperty("specialType")
    @set:JsonProperty("specialType")
    override var specialType: String?
        get() = mSpecialType
        set(specialType) {
            mSpecialType = specialType
        }

    /**
     * Reads the symbol from the product info on each call, so it is null until a product info
     * model is set.
     */
    override fun getCurrencySymbol(): String? {
        return if (mProductInfoJsonModel != null) mProductInfoJsonModel?.currencySymbol else null
    }

    /**
     * Added to toMap under "currencyCode" only when it is non-null.
     */
    @JsonProperty("currencyCode")
    @get:JsonProperty("currencyCode")
    @set:JsonProperty("currencyCode")
    override var currencyCode: String? = null

    /**
     * The getter returns the backing mutable list itself. The setter ignores null and keeps the
     * previous contents; otherwise it creates the list if needed and replaces its contents in
     * place. The source-list properties below follow the same pattern.
     */
    @get:JsonProperty("attributeList")
    @set:JsonProperty("attributeList")
    override var attributeListJsonModelList: List<AttributeListJsonModel>?
        get() = mAttributeList
        set(list) {
            if (list == null) return
            if (mAttributeList == null) mAttributeList = ArrayList()
            mAttributeList?.clear()
            mAttributeList?.addAll(list)
        }

    @get:JsonProperty("flagList")
    @set:JsonProperty("flagList")
    override var filterFlagList: List<FilterFlag>?
        get() = mFilterFlagList
        set(list) {
            if (list == null) return
            if (mFilterFlagList == null) mFilterFlagList = ArrayList()
            mFilterFlagList?.clear()
            mFilterFlagList?.addAll(list)
        }

    @get:JsonProperty("brandList")
    @set:JsonProperty("brandList")
    override var brandListJsonModelList: List<SortFilterBrandListJsonModel>?
        get() = mBrandList
        set(list) {
            if (list == null) return
            if (mBrandList == null) mBrandList = ArrayList()
            mBrandList?.clear()
            mBrandList?.addAll(list)
        }

    /**
     * Read-only property; setDiscountsJsonModelList takes the role of the setter and the
     * "discountsList" key is bound to it.
     */
    @get:JsonProperty("discountsList")
    override val discountsListJsonModelList: List<SortFilterDiscountsListJsonModel>?
        get() = mDiscountsList

    /**
     * Follows the same rules as the other list setters: null leaves the current list, anything
     * else replaces its contents.
     */
    @JsonProperty("discountsList")
    override fun setDiscountsJsonModelList(list: List<SortFilterDiscountsListJsonModel>?) {
        if (list == null) return
        if (mDiscountsList == null) mDiscountsList = ArrayList()
        mDiscountsList?.clear()
        mDiscountsList?.addAll(list)
    }

    @get:JsonProperty("categoryList")
    @set:JsonProperty("categoryList")
    override var categoryListJsonModelList: List<CategoryListJsonModel>?
        get() = mCategoryList
        set(list) {
            if (list == null) return
            if (mCategoryList == null) mCategoryList = ArrayList()
            mCategoryList?.clear()
            mCategoryList?.addAll(list)
        }

    @get:JsonProperty("weightList")
    @set:JsonProperty("weightList")
    override var weightListJsonModelList: List<SortFilterWeightListJsonModel>?
        get() = mWeightList
        set(list) {
            if (list == null) return
            if (mWeightList == null) mWeightList = ArrayList()
            mWeightList?.clear()
            mWeightList?.addAll(list)
        }

    @get:JsonProperty("htList")
    @set:JsonProperty("htList")
    override var healthTopicListJsonModelList: List<SortFilterHtListJsonModel>?
        get() = mHealthTopicsList
        set(list) {
            if (list == null) return
            if (mHealthTopicsList == null) mHealthTopicsList = ArrayList()
            mHealthTopicsList?.clear()
            mHealthTopicsList?.addAll(list)
        }

    /**
     * Only the getter carries the Jackson key here.
     */
    @get:JsonProperty("specialtyList")
    override var specialtyListJsonModelList: List<SortFilterSpecialtyListJsonModel>?
        get() = mSpecialtyList
        set(list) {
            if (list == null) return
            if (mSpecialtyList == null) mSpecialtyList = ArrayList()
            mSpecialtyList?.clear()
            mSpecialtyList?.addAll(list)
        }

    /**
     * Has no Jackson annotation on the property; the backing field is bound to "sortOptionsRg".
     */
    override var sortOptions: List<SortOption>?
        get() = mSortOptions
        set(options) {
            if (options == null) return
            if (mSortOptions == null) mSortOptions = ArrayList()
            mSortOptions?.clear()
            mSortOptions?.addAll(options)
        }

    @get:JsonProperty("sortBy")
    @set:JsonProperty("sortBy")
    override var sortBy: Int
        get() = mSortBy
        set(sortBy) {
            mSortBy = sortBy
        }

    /**
     * Unlike the option-list setters, passing null here empties the selection instead of keeping
     * it. The getter hands out the live set, so changes made by the caller alter what toMap and
     * allSelectedFilters see. The selection properties below behave the same way.
     */
    @get:JsonProperty("selectedBrandList")
    @set:JsonProperty("selectedBrandList")
    override var selectedBrandList: Set<Brand>?
        get() = mSelectedBrandList
        set(set) {
            mSelectedBrandList.clear()
            if (set != null) mSelectedBrandList.addAll(set)
        }

    @get:JsonProperty("selectedDiscountsList")
    @set:JsonProperty("selectedDiscountsList")
    override var selectedDiscountsList: Set<Discount>?
        get() = mSelectedDiscountsList
        set(set) {
            mSelectedDiscountsList.clear()
            if (set != null) mSelectedDiscountsList.addAll(set)
        }


        @get:JsonProperty("selectedCategoryList")
        @set:JsonProperty("selectedCategoryList")
        override var selectedCategoryList: Set<Category>?
        get() = mSelectedCategoryList
        set(set) {
            mSelectedCategoryList.clear()
            if (set != null) mSelectedCategoryList.addAll(set)
        }


    @get:JsonProperty("selectedSpecialtyList")
    @set:JsonProperty("selectedSpecialtyList")
    override var selectedSpecialtyFilterList: Set<Specialty>?
        get() = mSelectedSpecialtyList
        set(set) {
            mSelectedSpecialtyList.clear()
            if (set != null) mSelectedSpecialtyList.addAll(set)
        }

    @get:JsonProperty("selectedHealthTopicsList")
    @set:JsonProperty("selectedHealthTopicsList")
    override var selectedHealthTopicsList: Set<HealthTopics>?
        get() = mSelectedHealthTopicsList
        set(set) {
            mSelectedHealthTopicsList.clear()
            if (set != null) mSelectedHealthTopicsList.addAll(set)
        }

    @get:JsonProperty("selectedWeightList")
    @set:JsonProperty("selectedWeightList")
    override var selectedWeightList: Set<Weight>?
        get() = mSelectedWeightList
        set(set) {
            mSelectedWeightList.clear()
            if (set != null) mSelectedWeightList.addAll(set)
        }

    /**
     * Backed by a list rather than a set, so the same attribute can appear more than once if it is
     * passed more than once.
     */
    @get:JsonProperty("selectedAttributeList")
    @set:JsonProperty("selectedAttributeList")
    override var selectedAttributeList: List<Attribute>?
        get() = mSelectedAttributeList
        set(set) {
            mSelectedAttributeList.clear()
            if (set != null) mSelectedAttributeList.addAll(set)
        }

    /**
     * Returns the live flag list when it exists, otherwise a new empty list that is not kept.
     */
    override fun getSelectedFilterFlagList(): List<Flag> {
        return if (mSelectedFilterFlagList != null) mSelectedFilterFlagList!! else ArrayList()
    }

    /**
     * The getter returns an empty list when nothing has been set. The setter stores the given list
     * reference rather than copying it.
     */
    override var priceRangeList: List<SortPriceRangeListJsonModel>
        get() = if (mPriceRangeList != null) mPriceRangeList!! else ArrayList()
        set(modal) {
            mPriceRangeList = modal
        }

    /**
     * The setter takes a non-null set and replaces the current price selections with its contents.
     */
    override var selectedPriceFilterList: Set<Price>
        get() = if (mSelectedPriceList != null) mSelectedPriceList else LinkedHashSet()
        set(set) {
            mSelectedPriceList.clear()
            mSelectedPriceList.addAll(set)
        }

    /**
     * Collects every selection into one new list in a fixed group order: attributes, brands,
     * categories, flags, health topics, prices, specialties, weights, include-discontinued,
     * hide-out-of-stock, rating, search keywords. Order inside the set-backed groups follows
     * HashSet iteration and is not fixed. The result is a copy made by toList, so changing it does
     * not change the model.
     */
    override val allSelectedFilters: List<SelectedSortFilterItem> get() {
        val list: MutableList<SelectedSortFilterItem> = ArrayList()
        if (mSelectedAttributeList != null) list.addAll(mSelectedAttributeList!!)
        if (mSelectedBrandList != null) list.addAll(mSelectedBrandList!!)
        if (mSelectedCategoryList != null) list.addAll(mSelectedCategoryList!!)
        list.addAll(mSelectedFilterFlagList!!)
        if (mSelectedHealthTopicsList != null) list.addAll(mSelectedHealthTopicsList!!)
        if (mSelectedPriceList != null) list.addAll(mSelectedPriceList!!)
        if (mSelectedSpecialtyList != null) list.addAll(mSelectedSpecialtyList!!)
        if (mSelectedWeightList != null) list.addAll(mSelectedWeightList!!)
        if (mSelectedIncludeDiscontinued != null) list.add(mSelectedIncludeDiscontinued!!)
        if (mSelectedHideOutOfStock != null) list.add(mSelectedHideOutOfStock!!)
        // A selected rating of 0 is left out, so only ratings above zero count as an active
        // filter.
        if (mSelectedRating != null && mSelectedRating?.rating!! > 0) list.add(
            mSelectedRating!!
        )

        if(mSearchWithinKeyWord != null) list.addAll(mSearchWithinKeyWord)

        return list.toList()
    }

    /**
     * Clears every selection group, including discounts, prices, rating and search keywords. It
     * leaves the option lists, the sort, the price and rating numbers and the header titles as
     * they are.
     */
    override fun clearAllSelectedFilters() {
        if (mSelectedAttributeList != null) mSelectedAttributeList!!.clear()
        if (mSelectedDiscountsList != null) mSelectedDiscountsList!!.clear()
        if (mSelectedBrandList != null) mSelectedBrandList!!.clear()
        if (mSelectedCategoryList != null) mSelectedCategoryList!!.clear()
        // The !! relies on the constructors having created this list.
        mSelectedFilterFlagList!!.clear()
        if (mSelectedHealthTopicsList != null) mSelectedHealthTopicsList!!.clear()
        if (mSelectedPriceList != null) mSelectedPriceList?.clear()
        if (mSelectedSpecialtyList != null) mSelectedSpecialtyList!!.clear()
        if (mSelectedWeightList != null) mSelectedWeightList!!.clear()
        mSelectedIncludeDiscontinued = null
        mSelectedHideOutOfStock = null
        mSelectedRating = null
        mSearchWithinKeyWord.clear()
    }

    override fun addHeaderTitleMap(type: FilterSectionType, displayName: String) {
        mHeaderTitleMap[type] = displayName
    }

    /**
     * Clears only the category selection and leaves the other groups as they are.
     */
    override fun clearCategories() {
        mSelectedCategoryList.clear()
    }

    /**
     * Returns the live EnumMap rather than a copy.
     */
    override fun getHeaderTitleMap(): Map<FilterSectionType, String> {
        return mHeaderTitleMap
    }

    override var selectedRating: Rating?
        get() = mSelectedRating
        set(rate) {
            mSelectedRating = rate
        }

    /**
     * Reads give the live set. Changes made by the caller alter the selections and what toMap and
     * allSelectedFilters see.
     */
    override var searchWithinKeyWord: Set<SearchWithinKeyWord>?
        get() = mSearchWithinKeyWord
        set(set) {
            mSearchWithinKeyWord.clear()
            if(set != null) mSearchWithinKeyWord.addAll(set)
        }

    /**
     * Setting a non-null model also copies its price values in through
     * applyValueFromProductInfoJsonModel. Setting null only drops the reference and keeps the
     * price values already applied.
     */
    override var productInfoJsonModel: ProductInfoJsonModel?
        @JsonProperty("productInfo") get() = mProductInfoJsonModel
        @JsonProperty("productInfo") set(model) {
            mProductInfoJsonModel = model
            if (model != null) {
                applyValueFromProductInfoJsonModel()
            }
        }


    /**
     * Holds the offered include-discontinued option; the user's choice is kept separately in
     * selectedIncludeDiscontinued.
     */
    override var includeDiscontinuedJsonModel: SortFilterIncludeDiscontinuedListJsonModel?
        get() = mIncludeDiscontinuedOption
        set(item) {
            mIncludeDiscontinuedOption = item
        }

    override var selectedIncludeDiscontinued: IncludeDiscontinued?
        get() = mSelectedIncludeDiscontinued
        set(selected) {
            mSelectedIncludeDiscontinued = selected
        }

    /**
     * Holds the offered hide-out-of-stock option; the user's choice is kept separately in
     * selectedHideOutOfStock.
     */
    override var hideOutOfStockJsonModel: SortFilterHideOutOfStockListJsonModel?
        get() = mHideOutOfStockOption
        set(item) {
            mHideOutOfStockOption = item
        }

    override var selectedHideOutOfStock: HideOutOfStock?
        get() = mSelectedHideOutOfStock
        set(selected) {
            mSelectedHideOutOfStock = selected
        }

    fun setCurrencySymbol(currencySymbol: String?) {
    }


    /**
     * Builds a fresh map from the current state. Empty selection groups are skipped, which also
     * keeps serialize from throwing. Example: sortBy 3, prices 0 to 50, minimum rating 4 and brand
     * IDs "12" and "7" give sr1 "3", pmin "0", pmax "50", minRating "4" and bids "12, 7" (or "7,
     * 12", in HashSet order).
     */
    override fun toMap(): Map<String, String> {
        val map = HashMap<String, String>()
        if (sortBy != -9999) {
            map["sr1"] = sortBy.toString()
        }
        // pmin and pmax are always written, even right after setDefault.
        map["pmin"] = minimumPrice.toString()
        map["pmax"] = maximumPrice.toString()
        if (minimumRatingValue != 0) map["minRating"] = minimumRatingValue.toString()

        if (!selectedAttributeList.isNullOrEmpty()) map["avids"] =
            serialize(selectedAttributeList?.toIDs())
        if (!getSelectedFilterFlagList().isNullOrEmpty()) {
            // Each selected flag becomes its own key with the value "true", rather than one joined
            // list like the other groups.
            getSelectedFilterFlagList().toIDs().forEach {
                map[it] = "true"
            }
        }

        if (!selectedBrandList.isNullOrEmpty()) map["bids"] =
            serialize(selectedBrandList?.toIDs())
        if (!selectedCategoryList.isNullOrEmpty()) map["cids"] =
            serialize(selectedCategoryList?.toIDs())
        if (!selectedSpecialtyFilterList.isNullOrEmpty()) map["specialtyFilters"] =
            serialize(selectedSpecialtyFilterList?.toIDs())
        if (!selectedHealthTopicsList.isNullOrEmpty()) map["htids"] =
            serialize(selectedHealthTopicsList?.toIDs())
        if(!selectedWeightList.isNullOrEmpty()) map["weightFilters"] = serialize(selectedWeightList?.toIDs())
        if(currencyCode != null) map["currencyCode"] = currencyCode!!
        return map
    }

    /**
     * Joins the IDs as serialize does and then swaps each ", " for the given tag. For example, IDs
     * a and b with tag "|" give "a|b". Like serialize, it throws on a null or empty collection.
     */
    private fun serializeOld(set: Collection<String>?, tag: String): String {
        if (set.isNullOrEmpty()) {
            throw RuntimeException("Don't call serialize(Set<String>) method if set is empty.")
        } else {
            return Regex(", ").replace(serialize(set), tag)
        }
    }


    /**
     * Strips the first and last characters (the brackets) from the collection's toString, so [12,
     * 7] becomes "12, 7". Callers must check for null or empty first, because either case throws a
     * RuntimeException.
     */
    private fun serialize(set: Collection<String>?): String {
        if (set.isNullOrEmpty()) {
            throw RuntimeException("Don't call serialize(Set<String>) method if set is empty.")
        } else {
            return set.toString().substring(1, set.toString().length - 1)
        }
    }


    /**
     * Serialises this object to JSON and reads it back as a new SortFilterModel, with both steps
     * going through GsonInstrumentation. The copy shares no collections with the original. Gson
     * maps private fields by their own names, such as mSelectedBrandList, rather than the Jackson
     * keys.
     */
    override fun clone(): SortFilterModelInterface {
        val gson1 = Gson()
        val json = if( gson1 !is Gson) gson1.toJson (this )else GsonInstrumentation.toJson(gson1,this)
        val gson = Gson()
        return if( gson !is Gson) gson.fromJson(json, SortFilterModel::class.java) else GsonInstrumentation.fromJson(gson,json,SortFilterModel::class.java)
    }

}
