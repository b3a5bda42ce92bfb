/*
 * Drives a sort-and-filter dialog. It turns a sort/filter model into a list of Groupie sections
 * and keeps the user's pending choices as sets of string ids, one set per section type. It writes
 * those choices back into the model only when applyChanges runs. subscribe builds the sections on
 * an IO thread and delivers them to the view on the main thread. After that, each selection
 * handler edits the shared selected map, and every handler except onSortChanged asks the product
 * list service for the count the pending selection would return, using a cloned model. The section
 * builders, the apply step and the subtitle helpers all read the same map, so an id must be
 * formatted the same way in each place.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SelectableItemModel
import com.melvovan.models.SortOption
import com.mobile.app.business.catalog.productlistv2.model.internal.SelectedSortFilterItem
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface
import com.mobile.app.business.plp.model.IProductListService
import com.mobile.app.business.plp.model.ProductListFiltersRequest
import com.mobile.app.business.plp.model.helper.PLBeanConverter
import com.xwray.groupie.Group
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds two model references. The caller's sortFilterViewModel is written only through
 * applyChanges. Its clone, selectedFiltersViewModel, is overwritten by every count request.
 * filtersPath and filtersName are passed unchanged to each count request.
 */
class FilterDialogFragmentPresenter(private val sortFilterViewModel: SortFilterModelInterface?,
                                    private val productListService: IProductListService,
                                    private val filtersPath: String,
                                    private val filtersName: String) :
    FilterDialogFragmentPresenterContract.Presenter {

    /**
     * Set by subscribe and nulled by unsubscribe. Every callback goes through view?., so results
     * that arrive after unsubscribe are dropped.
     */
    var view: FilterDialogFragmentPresenterContract.View? = null
    /**
     * Holds the item-loading subscription. unsubscribe clears it rather than disposing it, so a
     * later subscribe can add to it again.
     */
    val disposable: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Holds only the in-flight count request. requestFilters clears it before each new request, so
     * an older response can no longer update the button.
     */
    private val requestDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Joins display names in every subtitle, for example two selected brands become "NameA,
     * NameB".
     */
    val separator = ", "

    /**
     * Pending selection per section type, kept as string ids. The init block gives every type an
     * empty set. An extract method may replace a type's set with the model's saved ids before
     * building that section's items. Each item receives the set object that is current at that
     * moment.
     */
    var selected: MutableMap<FilterSectionType, MutableSet<String>> = mutableMapOf()
    // Working copy used to request the product count for the current, not yet applied, selection
    val selectedFiltersViewModel: SortFilterModelInterface? = sortFilterViewModel?.clone()
    /**
     * Set from the model's totalCount, or 0 when it is absent, when the sections are delivered.
     * Count requests do not change it.
     */
    var searchResultTotalAmount = 0
    private var ratingChanged = false


    /**
     * Each subscribe rebuilds all sections, so the extract methods run again and reread the saved
     * selection from the caller's model.
     */
    override fun subscribe(view: FilterDialogFragmentPresenterContract.View) {
        this.view = view
        load()
    }

    override fun unsubscribe() {
        view = null
        disposable.clear()
        requestDisposable.clear()
    }

    /**
     * Runs after the property initializers above it, so selected already exists. Afterwards every
     * FilterSectionType maps to its own empty set.
     */
    init {
        FilterSectionType.values().forEach { selected[it] = mutableSetOf() }
    }

    /**
     * Sections are built in a fixed order, which becomes the dialog order: sort, then a title
     * item, then the filter sections. A builder that returns null simply leaves out its section.
     */
    private fun load() {
        disposable.add(
                Single.create<List<Group>> { emitter ->
                    val groups = mutableListOf<Group>()
                    extractSortOptions()?.apply { groups.add(this) }
                    groups.add(FilterSectionTitleItem())
                    extractCategoryList()?.apply { groups.add(this) }
                    extractBrandList()?.apply { groups.add(this) }
                    extractDiscountList()?.apply { groups.add(this) }
                    extractRatings()?.apply { groups.add(this) }
                    extractSpecialList()?.apply { groups.add(this) }
                    extractPriceList()?.apply { groups.add(this) }
                    extractHealthTopics()?.apply { groups.add(this) }
                    extractWeights()?.apply { groups.add(this) }
                    // Attributes produce one section per attribute model, hence addAll.
                    extractAttributes()?.apply { groups.addAll(this) }
                    extractDiscontinuedOption()?.apply { groups.add(this) }
                    extractHideOutOfStockOption()?.apply { groups.add(this) }

                    // The emitter is checked because unsubscribe may have cleared the subscription
                    // while the groups were being built.
                    if (!emitter.isDisposed) emitter.onSuccess(groups)
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { list ->
                            searchResultTotalAmount = sortFilterViewModel?.totalCount ?: 0
                            // Passes the nullable total count and the header titles straight to
                            // the view. Only the stored searchResultTotalAmount falls back to 0.
                            view?.onItemsLoaded(sortFilterViewModel?.totalCount, list, sortFilterViewModel?.getHeaderTitleMap())
                        })
    }

    /**
     * Returns null when the model has no sort options. Marks as chosen the option whose sortValue
     * equals the model's sortBy. It also seeds the Sort set with that value as a string, which
     * getSelectedString later matches back to the option's name.
     */
    fun extractSortOptions(): ExpandableSection? {
        val sortOptions = sortFilterViewModel?.sortOptions ?: return null
        return ExpandableSection(FilterSectionType.Sort, false, null).apply {
            addAll(sortOptions.map {
                SortItem(it).apply {
                    option.chosen = option.sortValue == sortFilterViewModel?.sortBy
                }
            })
            selected[FilterSectionType.Sort]?.add(sortFilterViewModel?.sortBy.toString())
            subtitle = getSelectedString(FilterSectionType.Sort)
        }
    }

    /**
     * Category ids are catID converted to a string. The apply step and the subtitle use the same
     * form, so a change here must be mirrored in both places.
     */
    fun extractCategoryList(): ExpandableSection? {
        val categoryList = sortFilterViewModel?.categoryListJsonModelList ?: return null
        sortFilterViewModel.selectedCategoryList
                ?.map { it.id }
                ?.apply {
                    // Replaces the Category set with the saved ids before the items are built, so
                    // the items are given this new set. When the model has no saved list, the
                    // existing set is kept.
                    selected[FilterSectionType.Category] = toMutableSet()
                }
        return ExpandableSection(FilterSectionType.Category, false, null).apply {
            setPagingItems(categoryList.map {
                // Each item is pre-checked when its id is already in the set, and it also receives
                // the set itself.
                MultiSelectItem(SelectableItemModel(it.catID.toString(), it.name, it.prodQty)
                                .apply { isSelected = selected[FilterSectionType.Category]?.contains(id) == true },
                        selected[FilterSectionType.Category])
            })
            subtitle = getSelectedString(FilterSectionType.Category)
        }
    }

    fun extractBrandList(): ExpandableSection? {
        // Brand ids are the brand code string itself.
        val brandList = sortFilterViewModel?.brandListJsonModelList ?: return null
        sortFilterViewModel.selectedBrandList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.Brand] = toMutableSet()
                }
        return ExpandableSection(FilterSectionType.Brand, false, null).apply {
            setPagingItems(brandList.map {
                MultiSelectItem(SelectableItemModel(it.code, it.name, it.prodQty)
                                .apply { isSelected = selected[FilterSectionType.Brand]?.contains(id) == true },
                        selected[FilterSectionType.Brand])
            })
            subtitle = getSelectedString(FilterSectionType.Brand)
        }
    }


    fun extractDiscountList(): ExpandableSection? {
        // Discount ids are the model's value. The item count falls back to 0 when it is absent.
        val discountsList = sortFilterViewModel?.discountsListJsonModelList ?: return null
        sortFilterViewModel.selectedDiscountsList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.Discount] = toMutableSet()
                }
        return ExpandableSection(FilterSectionType.Discount, false, null).apply {
            setPagingItems(discountsList.map {
                MultiSelectItem(SelectableItemModel(it.value, it.displayName, it.count ?: 0)
                                .apply { isSelected = selected[FilterSectionType.Discount]?.contains(id) == true },
                        selected[FilterSectionType.Discount])
            })
            subtitle = getSelectedString(FilterSectionType.Discount)
        }
    }

    fun extractSpecialList(): ExpandableSection? {
        val specialList = sortFilterViewModel?.specialtyListJsonModelList
        // Unlike the other lists, an empty specialty list also hides the section, not only a null
        // one.
        if (specialList == null || specialList.isEmpty()) {
            return null
        }
        sortFilterViewModel?.selectedSpecialtyFilterList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.Special] = toMutableSet()
                }
        return ExpandableSection(FilterSectionType.Special, false, null).apply {
            setPagingItems(specialList.map {
                MultiSelectItem(SelectableItemModel(it.specialtyFilter.toString(), it.name, it.prodQty)
                                .apply { isSelected = selected[FilterSectionType.Special]?.contains(id) == true },
                        selected[FilterSectionType.Special])
            })
            subtitle = getSelectedString(FilterSectionType.Special)
        }
    }

    /**
     * Price ids are the range value as a string, with a null value mapped to "0". The apply step
     * and the subtitle use the same (value ?: 0) form. The saved price list is read without a null
     * check. Items are added with addAll instead of setPagingItems.
     */
    fun extractPriceList(): ExpandableSection? {
        val priceList = sortFilterViewModel?.priceRangeList ?: return null
        (sortFilterViewModel.selectedPriceFilterList
                .map { it.id }
                .apply {
                    selected[FilterSectionType.Price] = toMutableSet()
                })
        return ExpandableSection(FilterSectionType.Price, false, null).apply {
            addAll(priceList.map {
                MultiSelectItem(SelectableItemModel((it.value ?: 0).toString(), it.displayName, it.prodQty ?: 0)
                                .apply { isSelected = selected[FilterSectionType.Price]?.contains(id) == true },
                        selected[FilterSectionType.Price])
            })
            subtitle = getSelectedString(FilterSectionType.Price)
        }
    }

    /**
     * Health topic ids are catID as a string, the same form that applyChanges matches against.
     */
    fun extractHealthTopics(): ExpandableSection? {
        val healthTopicsList = sortFilterViewModel?.healthTopicListJsonModelList ?: return null

        sortFilterViewModel.selectedHealthTopicsList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.HealthTopic] = this.toMutableSet()
                }
        return ExpandableSection(FilterSectionType.HealthTopic, false, null).apply {
            setPagingItems(healthTopicsList.map {
                MultiSelectItem(SelectableItemModel(it.catID.toString(), it.name, it.prodQty)
                                .apply { isSelected = selected[FilterSectionType.HealthTopic]?.contains(id) == true },
                        selected[FilterSectionType.HealthTopic])
            })
            subtitle = getSelectedString(FilterSectionType.HealthTopic)
        }
    }

    /**
     * Weight ids are weightFilter as a string. The label shown is weightRange.
     */
    fun extractWeights(): ExpandableSection? {
        val weightList = sortFilterViewModel?.weightListJsonModelList ?: return null
        sortFilterViewModel.selectedWeightList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.Weight] = this.toMutableSet()
                }
        return ExpandableSection(FilterSectionType.Weight, false, null).apply {
            setPagingItems(weightList.map {
                MultiSelectItem(SelectableItemModel(it.weightFilter.toString(), it.weightRange, it.prodQty)
                                .apply { isSelected = selected[FilterSectionType.Weight]?.contains(id) == true },
                        selected[FilterSectionType.Weight])
            })
            subtitle = getSelectedString(FilterSectionType.Weight)
        }
    }

    /**
     * Always returns a section, never null, with five rating items from 5 down to 1, each given
     * the Rating set. A saved rating of 0 or less counts as no rating. This matches the Rating(0)
     * that the apply step stores when nothing is chosen.
     */
    fun extractRatings(): ExpandableSection? {
        return ExpandableSection(FilterSectionType.Rating, false, null).apply {
            for (i in 5 downTo 1) {
                add(RatingItem(i, selected[FilterSectionType.Rating]))
            }

            sortFilterViewModel?.selectedRating?.apply {
                // Added after the items were built. The items were given this same set object, so
                // the value lands in the set they hold a reference to.
                if (rating > 0) selected[FilterSectionType.Rating]?.add(rating.toString())
            }

            subtitle = getSelectedString(FilterSectionType.Rating)
        }
    }

    /**
     * All attribute sections share one Attribute set of qsValue ids. It is seeded from the saved
     * attributes even when the model has no attribute list. One section is built per attribute
     * model, and a model without filterJsonModel yields a section with no items.
     */
    fun extractAttributes(): List<ExpandableSection>? {
        sortFilterViewModel?.selectedAttributeList
                ?.map { it.id }
                ?.apply {
                    selected[FilterSectionType.Attribute] = this.toMutableSet()
                }
        val attributeList = sortFilterViewModel?.attributeListJsonModelList ?: return null
        return attributeList.map { model ->
            ExpandableSection(FilterSectionType.Attribute, false, null).apply {
                model.filterJsonModel?.apply {
                    setPagingItems(this.map {
                        // Attribute items are not pre-checked here. The selection exists only in
                        // the shared set.
                        MultiSelectItem(SelectableItemModel(it.qsValue, it.displayName, it.count),
                                selected[FilterSectionType.Attribute])
                    })
                }
                // Uses the section overload because the shared set spans every attribute. Scanning
                // this section's own items limits the subtitle to this attribute. For example,
                // with the set {"a","x"} and this section holding only a, the subtitle is a's
                // name.
                subtitle = getSelectedString(this)
                setHeader(SectionHeaderItem(model.displayName, subtitle, false))
            }
        }
    }

    /**
     * Returns null when the model has no include-discontinued option. The selection works as a
     * presence flag: any saved value adds the marker "true", and the item is checked whenever the
     * set is non-empty.
     */
    fun extractDiscontinuedOption(): ExpandableSection? {
        val model = sortFilterViewModel?.includeDiscontinuedJsonModel
        return model?.let { it ->
            if (sortFilterViewModel?.selectedIncludeDiscontinued != null) {
                selected[FilterSectionType.IncludeDiscontinued]?.add("true")
            }
            ExpandableSection(FilterSectionType.IncludeDiscontinued, false, null).apply {
                add(IncludeDiscontinuedItem(
                        SelectableItemModel(it.value, it.displayName, it.count ?: 0)
                                .apply { isSelected = selected[FilterSectionType.IncludeDiscontinued].isNullOrEmpty().not() },
                        selected[FilterSectionType.IncludeDiscontinued]))
                subtitle = getSelectedString(FilterSectionType.IncludeDiscontinued)
            }
        }
    }

    /**
     * Uses the same presence-flag scheme as the discontinued option. It yields a single SwitchItem
     * instead of a section, so load adds it as a bare group.
     */
    fun extractHideOutOfStockOption(): SwitchItem? {
        val model = sortFilterViewModel?.hideOutOfStockJsonModel
        return model?.let { it ->
            if (sortFilterViewModel?.selectedHideOutOfStock != null) {
                selected[FilterSectionType.IncludeHideOutOfStock]?.add("true")
            }
            SwitchItem(
                        SelectableItemModel(it.value, it.displayName, it.count ?: 0)
                                .apply { isSelected = selected[FilterSectionType.IncludeHideOutOfStock].isNullOrEmpty().not() },
                        selected[FilterSectionType.IncludeHideOutOfStock])
        }
    }

    //**** Presenter API *****************************************************************************
    override fun clearAll() {
        // Empties each set in place, so items keep the same set objects they were given. It then
        // requests the count for the empty selection. The Sort set is cleared as well.
        FilterSectionType.values().forEach { selected[it]?.clear() }
        updateApplyButtonAmount()
    }

    /**
     * Only commits the pending selection to the caller's model. It does not close the view or
     * reload sections.
     */
    override fun applyChanges() {
        sortFilterViewModel?.apply {
            updateSortFilterViewModelWithSelection(this)
        }
    }

    /**
     * Rebuilds every selected list from the model's own option lists, keeping each option whose id
     * string is in the matching set. The result follows the model's order, not the click order,
     * and ids with no matching option are dropped. When an option list is null the chain stops and
     * that saved list is left as it was.
     */
    private fun updateSortFilterViewModelWithSelection(response: SortFilterModelInterface?) {
        // Sort takes the first id in the Sort set and parses it as an Int.
        selected[FilterSectionType.Sort]?.firstOrNull()?.takeIf { response != null }?.apply { response?.sortBy = this.toInt() }
        response?.categoryListJsonModelList
                ?.filter { selected[FilterSectionType.Category]?.contains(it.getCatID().toString()) == true }
                ?.map {
                    SelectedSortFilterItem.Category(it.getCatID().toString(), it.name)
                }
                ?.apply {
                    response.selectedCategoryList = this.toMutableSet()
                }
        response?.brandListJsonModelList
                ?.filter { selected[FilterSectionType.Brand]?.contains(it.code) == true }
                ?.map {
                    SelectedSortFilterItem.Brand(it.code, it.name)
                }
                ?.apply {
                    response.selectedBrandList = this.toMutableSet()
                }
        response?.discountsListJsonModelList
                ?.filter { selected[FilterSectionType.Discount]?.contains(it.value) == true }
                ?.map {
                    SelectedSortFilterItem.Discount(it.value ?: "", it.displayName)
                }
                ?.apply {
                    response.selectedDiscountsList = this.toMutableSet()
                }
        response?.specialtyListJsonModelList
                ?.filter { selected[FilterSectionType.Special]?.contains(it.specialtyFilter.toString()) == true }
                ?.map {
                    SelectedSortFilterItem.Specialty(it.specialtyFilter.toString(), it.name)
                }
                ?.apply {
                    response.selectedSpecialtyFilterList = this.toMutableSet()
                }

        response?.priceRangeList
                ?.filter { selected[FilterSectionType.Price]?.contains((it.value ?: 0).toString()) == true }
                ?.map {
                    SelectedSortFilterItem.Price((it.value ?: 0).toString(), it.displayName ?: "")
                }
                ?.apply {
                    response.selectedPriceFilterList = this.toMutableSet()
                }

        response?.healthTopicListJsonModelList
                ?.filter { selected[FilterSectionType.HealthTopic]?.contains(it.catID.toString()) == true }
                ?.map {
                    SelectedSortFilterItem.HealthTopics(it.catID.toString(), it.name)
                }
                ?.apply {
                    response.selectedHealthTopicsList = this.toMutableSet()
                }
        response?.weightListJsonModelList
                ?.filter { selected[FilterSectionType.Weight]?.contains(it.weightFilter.toString()) == true }
                ?.map {
                    SelectedSortFilterItem.Weight(it.weightFilter.toString(), it.weightRange)
                }
                ?.apply {
                    response.selectedWeightList = this.toMutableSet()
                }
        // selected always has a Rating entry, so a Rating object is always stored. {"4"} gives
        // Rating(4), and an empty set gives Rating(0).
        val rating = selected[FilterSectionType.Rating]?.let {
            SelectedSortFilterItem.Rating(it.firstOrNull()?.toInt() ?: 0)
        }
        response?.selectedRating = rating

        // Options of all attribute models are flattened into one list and matched against the
        // shared Attribute set. The result is assigned as a list, not as a set.
        response?.attributeListJsonModelList
                ?.map {
                    it.filterJsonModel
                }
                ?.flatten()
                ?.filter { selected[FilterSectionType.Attribute]?.contains(it.qsValue) == true }
                ?.map {
                    SelectedSortFilterItem.Attribute(it.qsValue, it.displayName)
                }
                ?.apply {
                    response.selectedAttributeList = this
                }

        if (response != null) {
            // Stores null when the flag is off, so unchecking clears a previously saved value. A
            // missing value falls back to the literal "IncludeDiscontinued".
            val discontinued = response.includeDiscontinuedJsonModel
                    ?.takeIf { selected[FilterSectionType.IncludeDiscontinued]?.firstOrNull() != null }
                    ?.let { SelectedSortFilterItem.IncludeDiscontinued(it.value ?: "IncludeDiscontinued", it.displayName) }
            response.selectedIncludeDiscontinued = discontinued
        }

        if (response != null) {
            // Same rule as the discontinued option: an empty set stores null. A missing value
            // falls back to "HideOutOfStock".
            val hideOutOfStock = response.hideOutOfStockJsonModel
                    ?.takeIf { selected[FilterSectionType.IncludeHideOutOfStock].isNullOrEmpty().not() }
                    ?.let { SelectedSortFilterItem.HideOutOfStock(it.value ?: "HideOutOfStock", it.displayName) }
            response.selectedHideOutOfStock = hideOutOfStock
        }

    }

    /**
     * Returns null when the section has no set. Otherwise it joins, in model order and with
     * separator, the display names of the options whose id is in the set. Sort and Rating look
     * only at the first id, and Rating returns that id itself, for example "4".
     */
    override fun getSelectedString(section: FilterSectionType): String? {
        val sortFilterViewModel = sortFilterViewModel
        var result: String? = null

        selected[section]?.also {
            result = when (section) {
                FilterSectionType.Sort -> {
                    sortFilterViewModel?.sortOptions?.firstOrNull { option -> option.sortValue.toString() == it.firstOrNull() }?.name
                }
                FilterSectionType.Category -> {
                    sortFilterViewModel?.categoryListJsonModelList?.filter { model -> it.contains(model.getCatID().toString()) }?.joinToString(separator) { model -> model.getName() }
                }
                FilterSectionType.Brand -> {
                    sortFilterViewModel?.brandListJsonModelList?.filter { model -> it.contains(model.code) }?.joinToString(separator) { model -> model.name }
                }
                FilterSectionType.Discount -> {
                    sortFilterViewModel?.discountsListJsonModelList?.filter { model -> it.contains(model.value) }?.joinToString(separator) { model -> model.displayName.orEmpty() }
                }
                FilterSectionType.Special -> {
                    sortFilterViewModel?.specialtyListJsonModelList?.filter { model -> it.contains(model.specialtyFilter.toString()) }?.joinToString(separator) { model -> model.name }
                }
                FilterSectionType.Price -> {
                    sortFilterViewModel?.priceRangeList?.filter { model -> it.contains((model.value ?: 0).toString()) }?.joinToString(separator) { model -> model.displayName.orEmpty() }
                }
                FilterSectionType.HealthTopic -> {
                    sortFilterViewModel?.healthTopicListJsonModelList?.filter { model -> it.contains((model.catID ?: 0).toString()) }?.joinToString(separator) { model -> model.name }
                }
                FilterSectionType.Weight -> {
                    sortFilterViewModel?.weightListJsonModelList?.filter { model -> it.contains(model.weightFilter.toString()) }?.joinToString(separator) { model -> model.weightRange }
                }
                FilterSectionType.Rating -> {
                    it.firstOrNull()
                }
                // Attribute is refused because the one shared set cannot tell which attribute
                // section the subtitle is for.
                FilterSectionType.Attribute -> throw RuntimeException("use getSelectedString(section: ExpandableSection) instead")
                // Flag sections return the option's display name when their set has any value, and
                // null otherwise.
                FilterSectionType.IncludeDiscontinued -> {
                    if (it.firstOrNull() != null) {
                        sortFilterViewModel?.includeDiscontinuedJsonModel?.displayName
                    } else null
                }
                FilterSectionType.IncludeHideOutOfStock -> {
                    if (it.firstOrNull() != null) {
                        sortFilterViewModel?.hideOutOfStockJsonModel?.displayName
                    } else null
                }
            }
        }

        return result
    }

    /**
     * Counts only MultiSelectItem groups and skips any other group. Names are joined in item
     * order. An empty result is "" rather than null.
     */
    override fun getSelectedString(section: ExpandableSection): String {
        if (section.sectionType != FilterSectionType.Attribute) throw IllegalArgumentException("Invalid section type. Use it for Attribute section only")
        val attrList = mutableListOf<String>()
        selected[FilterSectionType.Attribute]?.also {
            for (i in 0 until section.groupCount) {
                val group = section.getGroup(i)
                val item = group as? MultiSelectItem
                if (item != null) {
                    if (it.contains(item.model.id)) {
                        item.model.name.apply {
                            attrList.add(this)
                        }
                    }
                }

            }
        }

        return attrList.joinToString(separator)
    }

    /**
     * Keeps at most one value: the new sortValue replaces any previous one. No count request is
     * made here.
     */
    override fun onSortChanged(option: SortOption) {
        selected[FilterSectionType.Sort]?.also {
            it.clear()
            it.add(option.sortValue.toString())
        }
    }

    /**
     * Tapping the rating that is already chosen clears it, and any other rating replaces it. For
     * example, {"4"} with rate 4 gives {}, while rate 3 gives {"3"}.
     */
    override fun onRatingChanged(rate: Int) {
        ratingChanged = true
        selected[FilterSectionType.Rating]?.also {
            if (it.contains(rate.toString())) {
                it.clear()
            }
            else {
                it.clear()
                it.add(rate.toString())
            }
            updateApplyButtonAmount()
        }
    }

    /**
     * Treats the presence of the marker "true" as the flag and flips it, then requests a new
     * count.
     */
    override fun toggleIncludeDiscontinued() {
        if (selected[FilterSectionType.IncludeDiscontinued].isNullOrEmpty()) {
            selected[FilterSectionType.IncludeDiscontinued]?.add("true")
        } else {
            selected[FilterSectionType.IncludeDiscontinued]?.clear()
        }
        updateApplyButtonAmount()
    }

    override fun toggleHideOutOfStock() {
        if (selected[FilterSectionType.IncludeHideOutOfStock].isNullOrEmpty().not()) {
            selected[FilterSectionType.IncludeHideOutOfStock]?.clear()
        } else {
            selected[FilterSectionType.IncludeHideOutOfStock]?.add("true")
        }
        updateApplyButtonAmount()
    }

    /**
     * Sort and Rating each hold a single value with their own rules, so they are refused here.
     */
    override fun onSelectionChanged(section: FilterSectionType, item: SelectableItemModel) {
        if (section == FilterSectionType.Sort) throw IllegalArgumentException("use onSortChanged() instead")
        if (section == FilterSectionType.Rating) throw IllegalArgumentException("use onRatingChanged() instead")

        selected[section]?.also {
            toggleSelection(it, item)
        }
    }

    /**
     * Removes the id if it is present and adds it otherwise, so {"a"} toggled with a gives {}. It
     * then requests a new count.
     */
    fun toggleSelection(list: MutableSet<String>, item: SelectableItemModel) {
        if (list.contains(item.id)) list.remove(item.id)
        else list.add(item.id)

        updateApplyButtonAmount()
    }

    private fun updateApplyButtonAmount(){
        requestFilters()
    }

    /**
     * Clears the previous request first, so only the latest selection updates the button. The
     * pending selection is written into the clone, converted into a request and sent with
     * filtersPath and filtersName. The caller's model is not touched.
     */
    private fun requestFilters() {
        requestDisposable.clear()
        updateSortFilterViewModelWithSelection(selectedFiltersViewModel)
        val productListRequest: ProductListFiltersRequest = PLBeanConverter.convertSortFilterModel(selectedFiltersViewModel)
        requestDisposable.add(productListService
            .getFiltersByCollections(filtersPath, filtersName, productListRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ plFilters ->
                val totalProductCount = plFilters?.totalProductCount?.toInt()
                // A response without a total count leaves the button as it is.
                if (totalProductCount != null) {
                    view?.updateApplyButton(
                        totalProductCount)
                }
            }, {
                // A failed count request also leaves the button's current count untouched.
            }))
    }

}
