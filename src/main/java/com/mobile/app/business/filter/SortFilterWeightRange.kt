/*
 * Maps a weight list model to its weightRange string, as a function object.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SortFilterWeightListJsonModel

internal object SortFilterWeightRange : Function1<SortFilterWeightListJsonModel, String> {
    override fun invoke(it: SortFilterWeightListJsonModel): String {
        return it.weightRange
    }
}
