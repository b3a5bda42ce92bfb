/*
 * Maps a price range list model to its display name, or an empty string when that is null.
 */
package com.mobile.app.business.filter

import com.mobile.app.business.wishlist.model.SortPriceRangeListJsonModel

internal object SortPriceRangeDisplayName : Function1<SortPriceRangeListJsonModel, CharSequence> {
    override fun invoke(it: SortPriceRangeListJsonModel): CharSequence {
        return it.displayName ?: ""
    }
}
