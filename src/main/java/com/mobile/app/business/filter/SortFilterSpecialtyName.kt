/*
 * Maps a specialty list model to its name, as a reusable function object.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SortFilterSpecialtyListJsonModel

internal object SortFilterSpecialtyName : Function1<SortFilterSpecialtyListJsonModel, String> {
    override fun invoke(it: SortFilterSpecialtyListJsonModel): String {
        return it.name
    }
}
