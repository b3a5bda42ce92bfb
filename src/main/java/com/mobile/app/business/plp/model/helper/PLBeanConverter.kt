/*
 * Converts product-list API data to and from the app's list and filter models. Catalog products
 * become ProductModel rows. API filter definitions fill a SortFilterModelInterface with section
 * titles, option lists and a default sort. The user's selections in that model become a
 * ProductListFiltersRequest, and a saved ProductListRequest can be replayed into selections. Those
 * replayed selections have empty names until updateSortFilterModel matches them against fresh
 * filter options. Both request conversions catch exceptions, report them and keep what was filled
 * so far. The stateless companion functions share only the key constants.
 */
package com.mobile.app.business.plp.model.helper

import com.melvovan.api.catalog.v2.models.flashdeals.FlashDealJsonModel
import com.melvovan.classes.Constants
import com.melvovan.customview.CustomPromoBannerView
import com.melvovan.exception.ProductListNonFatalException
import com.melvovan.models.AttributeListJsonModel
import com.melvovan.models.CategoryListJsonModel
import com.melvovan.models.DiscountLabelJsonModel
import com.melvovan.models.FilterJsonModel
import com.melvovan.models.ProductModel
import com.melvovan.models.SortFilterBrandListJsonModel
import com.melvovan.models.SortFilterDiscountsListJsonModel
import com.melvovan.models.SortFilterHideOutOfStockListJsonModel
import com.melvovan.models.SortFilterHtListJsonModel
import com.melvovan.models.SortFilterIncludeDiscontinuedListJsonModel
import com.melvovan.models.SortFilterSpecialtyListJsonModel
import com.melvovan.models.SortFilterWeightListJsonModel
import com.melvovan.models.SortOption
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.ImageUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.HomeBannerV3
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.PageInfo
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface
import com.mobile.app.business.catalog.productlistv2.model.internal.toIDs
import com.mobile.app.business.filter.FilterSectionType
import com.mobile.app.business.pdp.model.RecommendationRelatedProduct
import com.mobile.app.business.plp.model.Product
import com.mobile.app.business.plp.model.ProductListFiltersRequest
import com.mobile.app.business.plp.model.ProductListRequest
import com.mobile.app.business.plp.model.banner.Banners
import com.mobile.app.business.plp.model.filter.Filter
import com.mobile.app.business.plp.model.filter.PLFilters
import com.mobile.app.business.wishlist.model.SortPriceRangeListJsonModel
import java.util.Calendar

/**
 * Holds only a companion object, so every conversion is called as PLBeanConverter.convertX without
 * an instance.
 */
class PLBeanConverter {

    companion object {

        /**
         * Filter keys as they arrive in Filter.key. convertFilters and updateSortFilterModel match
         * on them. IncludeDiscontinuedKey and IncludeOutOfStockKey also serve as the ids of
         * restored include and hide selections.
         */
        val CategoryIdsKey = "CategoryIds"
        val BrandCodesKey = "BrandCodes"
        val PriceRangesKey = "PriceRanges"
        val HealthTopicIdsKey = "HealthTopicIds"
        val AttributeValueIdsKey = "AttributeValueIds"
        val SpecialsKey = "Specials"
        val WeightsKey = "Weights"
        val DiscountValueRangeKey = "DiscountValueRange"
        val IncludeDiscontinuedKey = "IncludeDiscontinued"
        val IncludeOutOfStockKey = "HideOutOfStock"
        val Rating = "Rating"
        val FlagKey = "Flag"
        val SearchWithinKeyWord = "SearchWithinKeyWord"

        /**
         * Copies catalog fields one by one. Nullable flags default to false. Numeric ids and
         * ratings become strings only when present, so a null stays null instead of becoming text.
         * The sales discount is truncated by toInt before it becomes a string, so a fractional
         * 12.7 shows as "12".
         */
        fun convertProductItem(product: Product): ProductModel {
            val productModel = ProductModel()

            productModel.pid = product.productId?.toString()
            productModel.prodName = product.displayName
            productModel.partNumber = product.partNumber
            productModel.listPrice = product.listPrice
            productModel.discountedPrice = product.discountPrice
            productModel.rating = product.rating?.toString()
            productModel.ratingCount = product.ratingCount?.toString()
            productModel.isShippingSaver = product.isShippingSaver ?: false
            productModel.isAvailable = product.isNotAvailable ?: false
            productModel.isOutOfStock = product.isOutOfStock ?: false
            productModel.isDiscontinued = product.isDiscontinued ?: false
            productModel.brand = product.brandCode
            productModel.discountPercentage = product.discountPercentage
            productModel.discountMessage = product.discountMessage
            productModel.specialDealInfo = product.specialDealInfo
            productModel.salesDiscountPercentage = product.salesDiscountPercentage?.toInt()?.toString()

            val brandCode = product.brandCode
            val partNumber = product.partNumber
            val primaryImageIndex = product.primaryImageIndex
            // The image URL needs all three catalog parts. If any one is missing, imgUrl keeps
            // whatever ProductModel starts with.
            if (brandCode != null && partNumber != null && primaryImageIndex != null) {
                productModel.imgUrl = ImageUtil.assembleImageURLFromCatalogParts(brandCode, partNumber, primaryImageIndex.toString())
            }

            // Holds at most one label, built from productFlags. It stays empty when there are no
            // flags, and the flag's display name serves as both message and label.
            val discountList = mutableListOf<DiscountLabelJsonModel>()
            product.productFlags?.let {
                discountList.add(
                    DiscountLabelJsonModel().apply {
                        backgroundColor = it.flagColor
                        discountLabelType = it.flag
                        message = it.displayName
                        label = it.displayName
                    }
                )
            }
            val flashDealInfo = product.flashDealInfo
            // Flash deal details are built only when the product carries flash info.
            // percentageClaimed is passed both as a number and as its string form.
            if (flashDealInfo != null) {
                val calendar = Calendar.getInstance()
                // Integer division drops the milliseconds to give epoch seconds, so 5999 ms
                // becomes 5.
                val currentUnixTimeStamp = calendar.timeInMillis / 1000
                product.let { }
                // The last argument, endDateUnixTimeStamp, holds an absolute end time in epoch
                // seconds, not a countdown: now plus secondsRemaining. With now = 1000000 and
                // secondsRemaining = 3600 it is "1003600". A null secondsRemaining gives the
                // current time.
                productModel.flashDealDetails = FlashDealJsonModel(flashDealInfo.percentageClaimed, flashDealInfo.percentageClaimed?.toString(), flashDealInfo.isCompletelyClaimed, flashDealInfo.endDate, flashDealInfo.limitPerCustomer, "", (currentUnixTimeStamp + (flashDealInfo.secondsRemaining?.toLong() ?: 0)).toString())
            }
            // Assigned even when empty, so a converted product never has a null label list.
            productModel.discountLabelList = discountList
            productModel.isSeasonallyUnavailable = product.isSeasonallyUnavailable
            return productModel
        }

        /**
         * Unwraps PLFilters for the list overload. A null PLFilters reaches it as a null list,
         * which resets every option list to null except prices, which become empty.
         */
        fun convertFilters(sortFilterModel: SortFilterModelInterface, plFilters: PLFilters?) {
            convertFilters(sortFilterModel, plFilters?.filters)
        }

        /**
         * Works in two passes. First, each recognised key registers its section header title, and
         * entries missing a key or display name are skipped. Second, each section's option list is
         * rebuilt from the first filter carrying that key, with null options dropped.
         */
        fun convertFilters(sortFilterModel: SortFilterModelInterface, filters: List<Filter>?) {
            filters?.forEach {
                val displayName = it?.displayName
                val key = it?.key
                if (displayName != null && key != null) {
                    // Sort is matched by literal text. Rating, Flag and SearchWithinKeyWord keys
                    // get no header, and unknown keys are ignored.
                    when (key) {
                        "Sort" -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Sort, displayName)
                        }
                        WeightsKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Weight, displayName)
                        }
                        BrandCodesKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Brand, displayName)
                        }
                        DiscountValueRangeKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Discount, displayName)
                        }
                        CategoryIdsKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Category, displayName)
                        }
                        HealthTopicIdsKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.HealthTopic, displayName)
                        }
                        SpecialsKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Special, displayName)
                        }
                        PriceRangesKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Price, displayName)
                        }
                        IncludeDiscontinuedKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.IncludeDiscontinued, displayName)
                        }
                        AttributeValueIdsKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.Attribute, displayName)
                        }
                        IncludeOutOfStockKey -> {
                            sortFilterModel.addHeaderTitleMap(FilterSectionType.IncludeHideOutOfStock, displayName)
                        }
                    }
                }
            }

            // Weight values go through toInt, so they must be numeric text; a non-numeric value
            // throws out of convertFilters. Category, health topic, specialty and price values
            // follow the same rule.
            sortFilterModel.weightListJsonModelList = filters?.firstOrNull { it?.key == WeightsKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortFilterWeightListJsonModel(
                        option.displayName,
                        option.value?.toInt(),
                        option.count
                    )
                }
            }

            // Brand codes stay as strings, unlike most sections, because their values are used as
            // they come.
            sortFilterModel.brandListJsonModelList = filters?.firstOrNull { it?.key == BrandCodesKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortFilterBrandListJsonModel(
                        option.displayName,
                        option.value,
                        option.count,
                        null
                    )
                }
            }

            // Discounts go through a setter rather than a property, with the same first-match and
            // null-skipping rules.
            sortFilterModel.setDiscountsJsonModelList(filters?.firstOrNull { it?.key == DiscountValueRangeKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortFilterDiscountsListJsonModel(
                        option.displayName,
                        option.value,
                        option.count
                    )
                }
            })

            sortFilterModel.categoryListJsonModelList = filters?.firstOrNull { it?.key == CategoryIdsKey }?.options?.mapNotNull {
                it?.let { option ->
                    CategoryListJsonModel(
                        option.displayName,
                        option.value?.toInt(),
                        option.count
                    )
                }
            }

            sortFilterModel.healthTopicListJsonModelList = filters?.firstOrNull { it?.key == HealthTopicIdsKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortFilterHtListJsonModel(
                        option.displayName,
                        option.value?.toInt(),
                        option.count
                    )
                }
            }

            sortFilterModel.specialtyListJsonModelList = filters?.firstOrNull { it?.key == SpecialsKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortFilterSpecialtyListJsonModel(
                        option.displayName,
                        option.value?.toInt(),
                        option.count
                    )
                }
            }

            // Sort options lacking a name or value are dropped, and all start unselected.
            filters?.firstOrNull { it?.key == "Sort" }?.let { filter ->
                sortFilterModel.sortOptions = filter.options?.mapNotNull {
                    val displayName = it?.displayName
                    val value = it?.value
                    if (displayName != null && value != null) {
                        SortOption(displayName, value.toInt(), false)
                    } else {
                        null
                    }
                }
                // A negative sortBy means no sort chosen yet. Only then is the filter's default
                // applied, so sortBy -1 with default "3" becomes 3, while a sort restored from a
                // request is kept.
                if (sortFilterModel.sortBy < 0) {
                    filter.defaultSelected?.value?.let { sortFilterModel.sortBy = it.toInt() }
                }
            }

            // Unlike the other sections, every filter with the attribute key becomes its own
            // group, so filters titled Size and Flavor give two entries. Null options are not
            // dropped; they become models with null fields.
            sortFilterModel.attributeListJsonModelList = filters?.filter { it?.key == AttributeValueIdsKey }?.map {
                AttributeListJsonModel(
                    it?.displayName,
                    it?.options?.map { option ->
                        FilterJsonModel(
                            option?.value,
                            option?.displayName,
                            option?.count
                        )
                    }
                )
            }

            // Falls back to an empty list, so priceRangeList is never null after this call.
            sortFilterModel.priceRangeList = filters?.firstOrNull { it?.key == PriceRangesKey }?.options?.mapNotNull {
                it?.let { option ->
                    SortPriceRangeListJsonModel(
                        option.displayName,
                        option.value?.toInt(),
                        option.count
                    )
                }
            } ?: emptyList()

            // Each non-null option overwrites the previous one, so the last option in the list is
            // the one kept.
            filters?.firstOrNull { it?.key == IncludeDiscontinuedKey }?.options?.forEach { option ->
                option?.let {
                    sortFilterModel.includeDiscontinuedJsonModel = SortFilterIncludeDiscontinuedListJsonModel(
                        option.displayName,
                        option.value,
                        option.count,
                    )
                }
            }

            filters?.firstOrNull { it?.key == IncludeOutOfStockKey }?.options?.forEach { option ->
                option?.let {
                    sortFilterModel.hideOutOfStockJsonModel = SortFilterHideOutOfStockListJsonModel(
                        option.displayName,
                        option.value,
                        option.count
                    )

                    // Also renames an existing hide-out-of-stock selection to the option's current
                    // display name. Nothing happens when no selection exists.
                    sortFilterModel.selectedHideOutOfStock?.name = option.displayName
                }
            }

        }

        /**
         * Builds request fields from the current selections. A null model returns the constructor
         * defaults unchanged.
         */
        fun convertSortFilterModel(sortFilterModel: SortFilterModelInterface?): ProductListFiltersRequest {
            val productListFiltersRequest = ProductListFiltersRequest(null, null, null, null, null, null, null, null, false, false, false, null, null, null, null)
            if (sortFilterModel == null) return productListFiltersRequest

            // If anything throws partway, the fields set before it stay set and later ones keep
            // their defaults. The partly filled request is still returned.
            try {
                productListFiltersRequest.categoryIds = sortFilterModel.selectedCategoryList?.toIDs()?.toList()
                productListFiltersRequest.brandCodes = sortFilterModel.selectedBrandList?.toIDs()?.toList()
                productListFiltersRequest.priceRanges = sortFilterModel.selectedPriceFilterList.toIDs()?.toList()
                productListFiltersRequest.healthTopicIds = sortFilterModel.selectedHealthTopicsList?.toIDs()?.toList()
                productListFiltersRequest.attributeValueIds = sortFilterModel.selectedAttributeList?.toIDs()?.toList()

                productListFiltersRequest.weights = sortFilterModel.selectedWeightList?.toIDs()?.toList()
                productListFiltersRequest.discountValueRange = sortFilterModel.selectedDiscountsList?.toIDs()?.toList()
                // Specials are sent as one comma-joined string, so ids 4 and 9 become "4,9", while
                // the other selections are sent as lists.
                productListFiltersRequest.specials = sortFilterModel.selectedSpecialtyFilterList?.toIDs()?.toList()?.joinToString(",")

                // sortBy is sent even when unset, so -1 goes out as "-1".
                productListFiltersRequest.sort = "${sortFilterModel.sortBy}"
                productListFiltersRequest.includeDiscontinued = sortFilterModel.selectedIncludeDiscontinued != null
                // The meaning is inverted: with no hide-out-of-stock selection, out-of-stock items
                // are included. The replay below maps only an explicit false back to a selection.
                productListFiltersRequest.includeOutOfStock = sortFilterModel.selectedHideOutOfStock == null
                productListFiltersRequest.searchWithinKeyWord = sortFilterModel.searchWithinKeyWord?.toIDs()?.joinToString(",")

                // Selecting a minimum rating requests every rating from it up to 5
                val ratingsList = mutableListOf<String>()
                // A minimum of 3 yields ["3","4","5"]. A rating of 0 or null leaves ratings unset,
                // and a rating above 5 sets an empty list.
                val rating = sortFilterModel.selectedRating?.rating ?: 0
                if (rating != 0) {
                    var startRating = rating
                    while (startRating <= 5) {
                        ratingsList.add("$startRating")
                        startRating++
                    }
                    productListFiltersRequest.ratings = ratingsList
                }
            } catch (e: Exception) {
                // The exception is handled, logged and sent to analytics as a non-fatal error, and
                // it is not rethrown.
                Utils.handleException(e)
                Utils.setLog("PLBeanConverter", "convertSortFilterModel", e.message)
                AnalyticsUtil.getInstance().logException(ProductListNonFatalException(e.message))
            }
            return productListFiltersRequest
        }

        /**
         * Restores selections from a saved request. Only non-null request fields overwrite the
         * model; the rest keep their current values. Restored items carry empty names until
         * updateSortFilterModel is called with the matching filters.
         */
        fun convertPLRequestToSortFilterModel(productListRequest: ProductListRequest?, sortFilterModel: SortFilterModelInterface?) {
            if (productListRequest == null || sortFilterModel == null) return
            try {
                productListRequest.categoryIds?.let { ids: List<String> ->
                    sortFilterModel.selectedCategoryList = ids.map { id ->
                        SelectedSortFilterItem.Category(id, "")
                    }.toSet()
                }

                productListRequest.brandCodes?.let { ids: List<String> ->
                    sortFilterModel.selectedBrandList = ids.map { code ->
                        SelectedSortFilterItem.Brand(code, "")
                    }.toSet()
                }

                productListRequest.priceRanges?.let { ids: List<String> ->
                    sortFilterModel.selectedPriceFilterList = ids.map { id ->
                        SelectedSortFilterItem.Price(id, "")
                    }.toSet()
                }

                productListRequest.healthTopicIds?.let { ids: List<String> ->
                    sortFilterModel.selectedHealthTopicsList = ids.map { value ->
                        SelectedSortFilterItem.HealthTopics(value, "")
                    }.toSet()
                }

                // Attributes are assigned as a list, while the other selections go through toSet.
                productListRequest.attributeValueIds?.let { ids: List<String> ->
                    sortFilterModel.selectedAttributeList = ids.map { id ->
                        SelectedSortFilterItem.Attribute(id, "")
                    }
                }

                productListRequest.weights?.let { ids: List<String> ->
                    sortFilterModel.selectedWeightList = ids.map { id ->
                        SelectedSortFilterItem.Weight(id, "")
                    }.toSet()
                }

                productListRequest.discountValueRange?.let { ids: List<String> ->
                    sortFilterModel.selectedDiscountsList = ids.map { id ->
                        SelectedSortFilterItem.Discount(id, "")
                    }.toSet()
                }

                // The specials string is stored whole in specialType rather than split into
                // specialty selections.
                productListRequest.specials?.let { value: String ->
                    sortFilterModel.specialType = value
                }

                // A non-numeric sort throws here, and the catch below stops every later field from
                // being restored.
                productListRequest.sort?.let { sort: String ->
                    sortFilterModel.sortBy = sort.toInt()
                }

                // Only true creates the selection; false or null leaves any existing one in place.
                if (productListRequest.includeDiscontinued == true) {
                    sortFilterModel.selectedIncludeDiscontinued =
                        SelectedSortFilterItem.IncludeDiscontinued(IncludeDiscontinuedKey, "")
                }

                if (productListRequest.includeOutOfStock == false) {
                    sortFilterModel.selectedHideOutOfStock =
                        SelectedSortFilterItem.HideOutOfStock(IncludeOutOfStockKey, "")
                }

                // Takes the first entry as the minimum, matching the ascending list built in
                // convertSortFilterModel, so ["3","4","5"] restores 3. A null first entry gives 0.
                productListRequest.ratings?.let { rating: List<String?>? ->
                    if (!rating.isNullOrEmpty()) {
                        val selectedRating = rating[0]?.toInt() ?: 0
                        sortFilterModel.minimumRatingValue = selectedRating
                        sortFilterModel.selectedRating = SelectedSortFilterItem.Rating(selectedRating)
                    }
                }

                // Splits the comma-joined form produced by convertSortFilterModel, so "a,b"
                // restores two keywords.
                productListRequest.searchWithinKeyWord?.let { value: String ->
                    sortFilterModel.searchWithinKeyWord = value.split(",").map {
                        SelectedSortFilterItem.SearchWithinKeyWord(it, "")
                    }.toSet()
                }
            } catch (e: Exception) {
                Utils.handleException(e)
                Utils.setLog("PLBeanConverter", "convertSortFilterModel", e.message)
                AnalyticsUtil.getInstance().logException(ProductListNonFatalException(e.message))
            }
        }

        /**
         * Gives selected items their display names. Each item's type picks a filter key through an
         * exhaustive when. Any option in a filter with that key whose value equals the item's id
         * copies its display name onto the item. Items with no match keep their current name.
         */
        fun updateSortFilterModel(sortFilterModel: SortFilterModelInterface?, filterList: List<Filter>?) {
            if (sortFilterModel == null) return
            sortFilterModel.allSelectedFilters?.forEach { item ->
                val key = when(item) {
                    is SelectedSortFilterItem.Attribute -> AttributeValueIdsKey
                    is SelectedSortFilterItem.Brand -> BrandCodesKey
                    is SelectedSortFilterItem.Category -> CategoryIdsKey
                    is SelectedSortFilterItem.Discount -> DiscountValueRangeKey
                    is SelectedSortFilterItem.Flag -> FlagKey
                    is SelectedSortFilterItem.HealthTopics -> HealthTopicIdsKey
                    is SelectedSortFilterItem.IncludeDiscontinued -> IncludeDiscontinuedKey
                    is SelectedSortFilterItem.HideOutOfStock -> IncludeOutOfStockKey
                    is SelectedSortFilterItem.Price -> PriceRangesKey
                    is SelectedSortFilterItem.Rating -> Rating
                    is SelectedSortFilterItem.SearchWithinKeyWord -> SearchWithinKeyWord
                    is SelectedSortFilterItem.Specialty -> SpecialsKey
                    is SelectedSortFilterItem.Weight -> WeightsKey
                }

                // Every filter with the key is scanned, so if several options match, the last
                // match sets the name.
                filterList?.filter { filter -> filter?.key == key }?.forEach { filter ->
                    filter?.options?.forEach {
                        if (it?.value == item.id) {
                            item.name = it.displayName
                        }
                    }
                }
            }
        }

        /**
         * Drops banners with a null or empty image URL. Every remaining banner shares the source
         * promo code and the category page type. A null source or list gives an empty list.
         */
        fun convertHomeBannerV3(source: Banners?): List<HomeBannerV3> {
            val list = source?.list
            return list?.filter {
                !StringUtil.isNullOrEmpty(it?.imageUrl)
            }?.map {
                HomeBannerV3(
                    it?.imageUrl,
                    PageInfo(
                        source?.promoCode,
                        pageType = Constants.PageType.CATEGORY.ordinal
                    ),
                    url = if (it?.url.isNullOrBlank()) CustomPromoBannerView.PLP_EMPTY_URL_INDICATOR else it?.url
                )
            } ?: emptyList()
        }

        /**
         * A null product gives a default ProductModel. The string templates turn a null ID or
         * Rating into the text "null", whereas ratingCount stays null. The image URL is taken
         * directly rather than assembled from catalog parts.
         */
        fun convertRecommendationProduct(product: RecommendationRelatedProduct?): ProductModel {
            val productModel = ProductModel()
            if (product == null) return productModel
            productModel.pid = "${product.ID}"
            productModel.prodName = product.Name
            productModel.partNumber = product.PartNumber
            productModel.listPrice = product.ListPrice
            productModel.discountedPrice = product.DiscountedPrice
            productModel.rating = "${product.Rating}"
            productModel.ratingCount = product.RatingCount?.toString()
            productModel.isAvailable = product.NotAvailable ?: false
            productModel.isOutOfStock = product.OutOfStock ?: false
            productModel.isDiscontinued = product.Discontinued ?: false
            productModel.imgUrl = product.ProdImageRetinaMobile

            return productModel
        }
    }
}
