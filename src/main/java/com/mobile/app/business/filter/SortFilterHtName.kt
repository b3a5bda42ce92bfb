/*
 * Maps a SortFilterHtListJsonModel to its name, as a reusable function object.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SortFilterHtListJsonModel

internal object SortFilterHtName : Function1<SortFilterHtListJsonModel, String> {
    override fun invoke(it: SortFilterHtListJsonModel): String {
        return it.name
    }
}
