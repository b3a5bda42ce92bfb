/*
 * Maps a brand list model to its name, as a reusable function object.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SortFilterBrandListJsonModel

internal object SortFilterBrandName : Function1<SortFilterBrandListJsonModel, String> {
    override fun invoke(it: SortFilterBrandListJsonModel): String {
        return it.name
    }
}
