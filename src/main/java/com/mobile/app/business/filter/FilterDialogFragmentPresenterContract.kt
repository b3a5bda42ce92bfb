/*
 * Defines the filter dialog's view and presenter interfaces: the presenter is bound with subscribe
 * and released with unsubscribe, and takes the user's sort, rating, selection and toggle changes.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SelectableItemModel
import com.melvovan.models.SortOption
import com.xwray.groupie.Group

class FilterDialogFragmentPresenterContract {
    interface View {
        /**
         * total and titles are nullable, so the view must handle them being absent.
         */
        fun onItemsLoaded(total: Int?, sections: List<Group>, titles: Map<FilterSectionType, String>?)
        fun updateApplyButton(amount: Int)
    }


    interface Presenter {
        fun subscribe(view: View)

        fun unsubscribe()

        fun onSortChanged(option: SortOption)

        fun onRatingChanged(rate: Int)

        fun onSelectionChanged(section: FilterSectionType, item: SelectableItemModel)

        fun toggleIncludeDiscontinued()

        fun toggleHideOutOfStock()

        fun applyChanges()

        fun clearAll()

        fun getSelectedString(section: FilterSectionType): String?

        fun getSelectedString(section: ExpandableSection): String
    }
}
