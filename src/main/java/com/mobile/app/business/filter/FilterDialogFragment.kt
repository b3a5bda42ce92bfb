/*
 * Shows a bottom sheet where the user changes the sort and filter options of a product list, and
 * acts as the view for FilterDialogFragmentPresenter. onViewCreated reads the arguments to pick
 * the shared sort/filter model, sets up the buttons and an empty Groupie list, then builds the
 * presenter and subscribes. The presenter fills the list through onItemsLoaded. Each row click is
 * routed by item type to a handler that reports the change to the presenter and refreshes that row
 * and its section header. Applying, by button or by swiping the sheet hidden, commits through the
 * presenter, notifies the host activity, logs a sort event and dismisses.
 */
package com.mobile.app.business.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melvovan.R
import com.melvovan.classes.Constants
import com.melvovan.util.GoogleAnalytics
import com.melvovan.util.Utils
import com.mobile.app.business.catalog.productlistv2.model.internal.SortFilterModelInterface
import com.mobile.app.business.plp.model.IProductListService
import com.mobile.app.business.plp.view.BaseProductListActivityR
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import org.koin.java.KoinJavaComponent

/**
 * Besides its own handlers, implements the presenter's View contract (onItemsLoaded,
 * updateApplyButton). The state fields are declared further down, near tagName.
 */
class FilterDialogFragment : BottomSheetDialogFragment(), FilterDialogFragmentPresenterContract.View {

    /**
     * The behavior is looked up in the show listener. If the design_bottom_sheet container is not
     * found, behavior stays null and the sheet keeps its default behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val layout: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)

            layout?.let {
                behavior = BottomSheetBehavior.from(it)
                behavior?.apply {
                    // Skipping the collapsed state and opening expanded means a downward drag goes
                    // straight to hidden.
                    skipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Reaching the hidden state commits the choices through apply(), the
                            // same as pressing the apply button. apply() then dismisses the
                            // fragment only if it is still added.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                                apply()
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
        return dialog
    }

    companion object {
        /**
         * The bundle becomes the fragment's arguments, which extractParams reads by the keys
         * "dealsPageIndex", "filtersPath" and "filtersName". With a null bundle, extractParams
         * does nothing: the model stays null and the path and name stay empty.
         */
        fun newInstance(bundle: Bundle?): FilterDialogFragment {
            return FilterDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.view_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the presenter is built, since it sets the model and the path and
        // name that the constructor reads.
        extractParams()
        // The adapter must be set before the presenter subscribes, because onItemsLoaded casts the
        // RecyclerView's adapter to GroupAdapter.
        initButtons()
        initRecyclerView()

        // The product list service comes from the Koin container at runtime rather than from the
        // arguments.
        val service = KoinJavaComponent.get<IProductListService>(IProductListService::class.java)
        presenter = FilterDialogFragmentPresenter(sortFilterModel, service, filtersPath, filtersName)
        presenter.subscribe(this)
    }

    override fun onDestroyView() {
        // Unsubscribing comes before super, so the presenter is detached while the views it
        // updates still exist.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    /**
     * A single click listener on the adapter serves every row. A header click toggles the
     * expansion of the group that owns it, found with getGroup. Clicks on item types not listed in
     * the when are ignored.
     */
    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(FilterDividerItemDecoration())
            adapter = GroupAdapter<GroupieViewHolder>()
            (adapter as GroupAdapter<*>).setOnItemClickListener { item, _ ->
                val groupAdapter = requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>
                when (item) {
                    is SortItem -> onSortItemClicked(item)
                    is SectionHeaderItem -> groupAdapter.getGroup(item).apply { (this as ExpandableSection).onToggleExpanded() }
                    is MultiSelectItem -> onMultiItemClicked(item)
                    is RatingItem -> onRatingItemClicked(item)
                    is IncludeDiscontinuedItem -> onIncludeDiscontinuedItemClicked(item)
                    is SwitchItem -> onSwitchItemClicked(item)
                }
            }
        }
    }

    private fun initButtons() {
        requireView().findViewById<AppCompatButton>(R.id.buttonApply).setOnClickListener { apply() }
        // Cancel only dismisses. It does not call presenter.applyChanges.
        requireView().findViewById<AppCompatButton>(R.id.buttonCancel).setOnClickListener { dismiss() }
    }

    /**
     * A present dealsPageIndex wins: for example, 2 selects sortFilterModelStaticMap[2], which is
     * null if that key is missing. A stored value of -1 counts as absent. Otherwise the activity's
     * static sortFilterModel is used if set. Missing strings become "".
     */
    private fun extractParams() {
        arguments?.also { bundle: Bundle ->
            if (bundle.getInt("dealsPageIndex", -1) != -1) {//deals pages use their own model
                val index = bundle.getInt("dealsPageIndex")
                sortFilterModel = BaseProductListActivityR.sortFilterModelStaticMap[index]
            } else if (BaseProductListActivityR.sortFilterModel != null)
                sortFilterModel = BaseProductListActivityR.sortFilterModel

            filtersPath = bundle.getString("filtersPath") ?: ""
            filtersName = bundle.getString("filtersName") ?: ""
            // The sheet is dismissed when there is no model. Setup still continues with a null
            // model until the dismissal takes effect.
            if (sortFilterModel == null)
                dismissAllowingStateLoss()
        }
    }

    /**
     * Used as the log tag for failures in logAnalyticsEvents.
     */
    private val tagName = FilterDialogFragment::class.java.simpleName

    /**
     * Used by every click handler, by apply() and by onDestroyView. It is only assigned in
     * onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: FilterDialogFragmentPresenter
    private var filtersPath: String = ""
    private var filtersName: String = ""
    /**
     * Holds a reference to a statically held model chosen in extractParams. logAnalyticsEvents
     * reads its sortBy after the presenter has applied changes.
     */
    var sortFilterModel: SortFilterModelInterface? = null
    /**
     * Assigned when the dialog is shown. It stays null if the sheet container was not found.
     */
    internal var behavior: BottomSheetBehavior<*>? = null

    /**
     * The list is rebuilt from scratch on each call. Headers are attached to the sections before
     * they are added. A null total becomes 0, which disables the apply button.
     */
    override fun onItemsLoaded(
        total: Int?,
        sections: List<Group>,
        titles: Map<FilterSectionType, String>?
    ) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>).apply {
            clear()
            addSectionHeader(sections, titles)
            addAll(sections)
        }
        updateApplyButton(total ?: 0)
    }

    /**
     * The count is formatted into the button label. A count of 0 disables the button, and any
     * positive count such as 12 enables it.
     */
    override fun updateApplyButton(count: Int) {
        requireView().findViewById<AppCompatButton>(R.id.buttonApply).apply {
            text = getString(R.string.filter_apply_button_with_count, count)
            isEnabled = count > 0
        }
    }

    /**
     * The section title item's click clears every selection. Every ExpandableSection except
     * Attribute gets a header. Its title comes from the titles map when present, otherwise from a
     * string resource. IncludeHideOutOfStock and unlisted types fall back to "". Attribute
     * sections are left unchanged here.
     */
    private fun addSectionHeader(sections: List<Group>, titles: Map<FilterSectionType, String>?) {
        for (group in sections) {
            if (group is FilterSectionTitleItem)
                group.setOnClickListener { clearAll() }

            if (group is ExpandableSection) {
                if (group.sectionType != FilterSectionType.Attribute) {
                    if (group.sectionType == FilterSectionType.Rating) {
                        // The rating subtitle is computed before the header is built, because
                        // SectionHeaderItem is created with the section's current subtitle.
                        setRatingSubtitle(group)
                    }
                    group.apply {
                        val title = when (sectionType) {
                            FilterSectionType.Category -> titles?.get(FilterSectionType.Category) ?: getString(R.string.category)
                            FilterSectionType.Discount -> titles?.get(FilterSectionType.Discount) ?: getString(R.string.filter_discount)
                            FilterSectionType.Special -> titles?.get(FilterSectionType.Special) ?: getString(R.string.special_offers)
                            FilterSectionType.Weight -> titles?.get(FilterSectionType.Weight) ?: getString(R.string.weight)
                            FilterSectionType.Brand -> titles?.get(FilterSectionType.Brand) ?: getString(R.string.brand)
                            FilterSectionType.HealthTopic -> titles?.get(FilterSectionType.HealthTopic) ?: getString(R.string.health_topic)
                            FilterSectionType.Price -> titles?.get(FilterSectionType.Price) ?: getString(R.string.price)
                            FilterSectionType.Sort -> titles?.get(FilterSectionType.Sort) ?: getString(R.string.sort_by)
                            FilterSectionType.Rating -> titles?.get(FilterSectionType.Rating) ?: getString(R.string.rating)
                            FilterSectionType.IncludeDiscontinued -> titles?.get(FilterSectionType.IncludeDiscontinued) ?: getString(R.string.ids_lbl_include_discontinued)
                            FilterSectionType.IncludeHideOutOfStock -> titles?.get(FilterSectionType.IncludeHideOutOfStock) ?: ""
                            else -> ""
                        }
                        setHeader(SectionHeaderItem(title, subtitle, false))
                    }
                }
            }
        }
    }

    /**
     * Sort options act as single choice. The loop starts at index 1, skipping the section's first
     * item, and the safe cast ignores anything that is not a SortItem. Only rows that were chosen
     * are redrawn. Clicking the already chosen option unchecks it and checks it again, and the
     * presenter is still notified.
     */
    private fun onSortItemClicked(item: SortItem) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>)
            .also { adapter ->
                (adapter.getGroup(item) as ExpandableSection).apply {
                    for (i in 1 until itemCount) {
                        (getItem(i) as? SortItem)?.also { sortItem ->
                            if (sortItem.option.chosen) {
                                sortItem.option.chosen = false
                                sortItem.notifyChanged()
                            }
                        }
                    }
                    item.option.chosen = true
                    item.notifyChanged()

                    // The section header then shows the chosen option's name.
                    subtitle = item.option.name
                    updateHeaderItem()

                    presenter.onSortChanged(item.option)
                }
            }
    }

    /**
     * The presenter toggles the item's model in the selection for this section type, and the row
     * is redrawn. The subtitle is then recomputed: Attribute sections ask the presenter by the
     * section object itself, all others by section type.
     */
    private fun onMultiItemClicked(item: MultiSelectItem) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>)
            .also { adapter ->
                (adapter.getGroup(item) as ExpandableSection).apply {
                    presenter.onSelectionChanged(sectionType, item.model)
                    item.notifyChanged()
                    subtitle = if (sectionType == FilterSectionType.Attribute) {
                        presenter.getSelectedString(this)
                    } else
                        presenter.getSelectedString(sectionType)
                    updateHeaderItem()
                }
            }
    }


    private fun onIncludeDiscontinuedItemClicked(item: IncludeDiscontinuedItem) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>)
            .also { adapter ->
                (adapter.getGroup(item) as ExpandableSection).apply {
                    // The presenter flips the flag, and the section subtitle is recomputed from
                    // the presenter's selected string for that type.
                    presenter.toggleIncludeDiscontinued()
                    item.notifyChanged()
                    subtitle = presenter.getSelectedString(sectionType)
                    updateHeaderItem()
                }
            }
    }

    /**
     * Only the switch row is redrawn. No section subtitle is updated for this toggle.
     */
    private fun onSwitchItemClicked(item: SwitchItem) {
        presenter.toggleHideOutOfStock()
        item.notifyChanged()
    }

    fun onRatingItemClicked(item: RatingItem) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as GroupAdapter<*>)
            .apply {
                (getGroup(item) as ExpandableSection)
                    .apply {
                        // After the presenter records the value, the whole section is redrawn with
                        // notifyChanged, so every rating row reflects the new choice, not only the
                        // clicked one.
                        presenter.onRatingChanged(item.value)
                        setRatingSubtitle(this)
                        updateHeaderItem()
                        notifyChanged()
                    }
            }
    }

    /**
     * The presenter's selected string "5" is shown as is, and null clears the subtitle. Any other
     * value is parsed as an integer into filter_rating_label, so "4" is formatted with 4. A
     * non-numeric value would throw NumberFormatException.
     */
    fun setRatingSubtitle(section: ExpandableSection) {
        val selected = presenter.getSelectedString(section.sectionType)
        section.subtitle = when (selected) {
            "5" -> "5"
            null -> null
            else ->
                getString(R.string.filter_rating_label, selected.toInt())
        }
    }

    private fun clearAll() {
        // The presenter resets the selections first, so the subtitles recomputed below read the
        // cleared state.
        presenter.clearAll()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            with(adapter as GroupAdapter<*>) {
                //update headers of the sections after the first two groups
                for (i in 2 until this.groupCount) {
                    when (val group = getTopLevelGroup(i)) {
                        is ExpandableSection -> {
                            group.subtitle = if (group.sectionType == FilterSectionType.Attribute) {
                                presenter.getSelectedString(group)
                            } else
                                presenter.getSelectedString(group.sectionType)
                            group.updateHeaderItem()
                        }
                    }
                }
            }

            // A full refresh redraws every row, including chosen sort options and checked items
            // that the loop does not touch.
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The order matters. Changes are committed before the activity is told, so its listener sees
     * the applied state. Analytics then reads the model's sortBy after the commit.
     * dismissAllowingStateLoss is used so that dismissing after the state has been saved does not
     * throw.
     */
    internal fun apply() {
        presenter.applyChanges()
        (activity as? OnFilterChangeListener)?.onFilterChanged()
        logAnalyticsEvents()

        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The integer sortBy is compared against ordinals of ProductSortExpressions to choose a label.
     * For example, ListPriceASC's ordinal gives "Lowest Price". A null sortBy, or one that matches
     * none of the listed ordinals, sends no event.
     */
    private fun logAnalyticsEvents() {
        try {
            var event: Map<String, Any>? = null
            val sortBy = sortFilterModel?.sortBy
            if (sortBy != null) {
                if (sortBy == Constants.ProductSortExpressions.Relevance.ordinal)
                    event = DataLayer.mapOf("label", "Relevance")
                if (sortBy == Constants.ProductSortExpressions.ProductRankOverDays.ordinal)
                    event = DataLayer.mapOf("label", "Best Selling")
                if (sortBy == Constants.ProductSortExpressions.AvgRatingValue.ordinal)
                    event = DataLayer.mapOf("label", "Best Rating")
                if (sortBy == Constants.ProductSortExpressions.DateDESCName.ordinal)
                    event = DataLayer.mapOf("label", "Newest")
                if (sortBy == Constants.ProductSortExpressions.ListPriceDESC.ordinal)
                    event = DataLayer.mapOf("label", "Highest Price")
                if (sortBy == Constants.ProductSortExpressions.ListPriceASC.ordinal)
                    event = DataLayer.mapOf("label", "Lowest Price")
                if (sortBy == Constants.ProductSortExpressions.WeightDesc.ordinal)
                    event = DataLayer.mapOf("label", "Heaviest")
                if (sortBy == Constants.ProductSortExpressions.WeightAsc.ordinal)
                    event = DataLayer.mapOf("label", "Lightest")
            }
            event?.let {
                try {
                    // A matched label is pushed under the event name "sortApply". Failures are
                    // caught twice: here with their own tag, and around the whole method with
                    // tagName, so logging never breaks apply().
                    GoogleAnalytics.pushingToDataLayerAndClearing(requireContext(), it, "sortApply")
                } catch (ex: Exception) {
                    Utils.setLog("FilterProdListActivity", "logAnalyticsEvents (GA)", ex.message)
                }
            }
        } catch (ex: Exception) {
            Utils.setLog(tagName, "logAnalyticsEvents", ex.message)
        }
    }
}
