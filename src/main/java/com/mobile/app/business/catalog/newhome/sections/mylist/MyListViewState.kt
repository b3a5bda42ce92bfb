/*
 * State snapshot copied by the view model; defaults show the skeleton with no data.
 */
package com.mobile.app.business.catalog.newhome.sections.mylist

import com.mobile.app.business.catalog.newhome.model.MyListModel

data class MyListViewState(
        val isVisible: Boolean = true,
        val showSkeleton: Boolean = true,
        val myListData: List<MyListModel>? = null
)
