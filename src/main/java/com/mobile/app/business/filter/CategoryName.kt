/*
 * Maps a category list model to its name, as a reusable function object.
 */
package com.mobile.app.business.filter

import com.melvovan.models.CategoryListJsonModel

internal object CategoryName : Function1<CategoryListJsonModel, String> {
    override fun invoke(it: CategoryListJsonModel): String {
        return it.name
    }
}
