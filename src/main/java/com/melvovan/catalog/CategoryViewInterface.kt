/*
 * Callback a view implements to open a possibly null category.
 */
package com.melvovan.catalog

interface CategoryViewInterface {
    fun openCategory(category: CategoryModelInterface?)
}
