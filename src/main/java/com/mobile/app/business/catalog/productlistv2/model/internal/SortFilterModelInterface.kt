/*
 * Declares the sort and filter state of a product list. It holds the available options as
 * JSON-model lists, the user's current selections as typed SelectedSortFilterItem values, the url
 * and total count, and the currency display settings. Most selections are held as sets, so
 * duplicates collapse under each item type's equality, while attributes are kept as a list.
 * Callers can reset defaults, clear selections, copy the model, and flatten it into a string map
 * or into one list of all selections.
 */
package com.mobile.app.business.catalog.productlistv2.model.internal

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
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Price
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.SearchWithinKeyWord
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Specialty
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem.Weight
import com.mobile.app.business.filter.FilterSectionType
import com.mobile.app.business.wishlist.model.SortPriceRangeListJsonModel

interface SortFilterModelInterface {

    var url: String?

    var totalCount: Int

    /*Current sort by*/
    var sortBy: Int

    /*Sort options available for this page */
    var sortOptions: List<SortOption>?

    var minimumRatingValue: Int

    /* Maximum price / minimum price for the price filter */
    var priceFilterMinimum: Int
    var priceFilterMaximum: Int

    fun getCurrencySymbol(): String?
    var currencyCode: String?

    var productInfoJsonModel: ProductInfoJsonModel?

    var brandListJsonModelList: List<SortFilterBrandListJsonModel>?
    var specialtyListJsonModelList: List<SortFilterSpecialtyListJsonModel>?
    var healthTopicListJsonModelList: List<SortFilterHtListJsonModel>?
    var weightListJsonModelList: List<SortFilterWeightListJsonModel>?
    val discountsListJsonModelList: List<SortFilterDiscountsListJsonModel>?
    var attributeListJsonModelList: List<AttributeListJsonModel>?
    fun setDiscountsJsonModelList(list: List<SortFilterDiscountsListJsonModel>?)
    var categoryListJsonModelList: List<CategoryListJsonModel>?
    var hideOutOfStockJsonModel: SortFilterHideOutOfStockListJsonModel?
    var includeDiscontinuedJsonModel: SortFilterIncludeDiscontinuedListJsonModel?
    var selectedHideOutOfStock: SelectedSortFilterItem.HideOutOfStock?
    var selectedIncludeDiscontinued: SelectedSortFilterItem.IncludeDiscontinued?
    var filterFlagList: List<FilterFlag>?
    var maximumPrice: Int
    /**
     * These are separate from priceFilterMinimum and priceFilterMaximum, and the interface does
     * not link the two pairs.
     */
    var minimumPrice: Int
    var priceRangeList: List<SortPriceRangeListJsonModel>
    var specialType: String?
    var isCurrencySymbolOnLeft: Boolean

    // header title shown for each filter section
    fun getHeaderTitleMap(): Map<FilterSectionType, String>

    var selectedSpecialtyFilterList: Set<Specialty>?
    var selectedHealthTopicsList: Set<HealthTopics>?
    var selectedWeightList: Set<Weight>?
    var selectedAttributeList: List<Attribute>?
    var selectedPriceFilterList: Set<Price>
    var selectedDiscountsList: Set<Discount>?
    fun getSelectedFilterFlagList(): List<Flag>
    var selectedRating: SelectedSortFilterItem.Rating?
    var selectedCategoryList: Set<Category>?
    var selectedBrandList: Set<Brand>?
    var searchWithinKeyWord: Set<SearchWithinKeyWord>?

    fun setDefault()
    fun addHeaderTitleMap(type: FilterSectionType, displayName: String)
    fun toMap(): Map<String, String>
    fun clone(): SortFilterModelInterface
    fun clearAllSelectedFilters()
    fun clearCategories()

    /**
     * A single flat list of selections across sections; the List.toIDs extension maps it to its
     * ids in the same order.
     */
    val allSelectedFilters: List<SelectedSortFilterItem>
}
