/*
 * Actions for search list screens: set the key, search overall or within a category, and handle
 * product clicks.
 */
package com.melvovan.activities.base

import android.view.View
import com.melvovan.api.suggestions.Category

interface SearchListAction {

    fun setSearchKey(searchKey: String)

    fun executeSearch(searchKey: String)

    fun productClick(v: View)

    fun executeSearchWithinCategory(searchKey: String, searchCategory: Category)

}
