/*
 * Maps a discount list model to its display name, giving an empty string when that is null.
 */
package com.mobile.app.business.filter

import com.melvovan.models.SortFilterDiscountsListJsonModel

internal object SortFilterDiscountsDisplayName : Function1<SortFilterDiscountsListJsonModel, CharSequence> {
    override fun invoke(it: SortFilterDiscountsListJsonModel): CharSequence {
        return it.displayName ?: ""
    }
}
