/*
 * Models one selected sort or filter value as a typed subclass with an id and an optional, mutable
 * display name. Most subclasses keep default identity equality, so two instances with the same id
 * are still distinct in a set. SearchWithinKeyWord instead makes every instance equal.
 */
package com.mobile.app.business.catalog.productlistv2.model.internal

sealed class SelectedSortFilterItem(val id: String, var name: String? = null) {
    class Category(id: String, name: String? = null) : SelectedSortFilterItem(id, name)
    class Specialty(id: String, name: String? = null) : SelectedSortFilterItem(id, name)
    class Brand(id: String, name: String? = null) : SelectedSortFilterItem(id, name)
    class HealthTopics(id: String, name: String) : SelectedSortFilterItem(id, name)
    class Weight(id: String, name: String?) : SelectedSortFilterItem(id, name)
    class Attribute(id: String, name: String? = null) : SelectedSortFilterItem(id, name)
    class Discount(id: String, name: String?) : SelectedSortFilterItem(id, name)
    class IncludeDiscontinued(id: String, name: String?) :
        SelectedSortFilterItem(id, name)

    class HideOutOfStock(id: String, name: String? = null) : SelectedSortFilterItem(id, name)
    class Price(id: String, name: String) : SelectedSortFilterItem(id, name)
    class SearchWithinKeyWord(id: String, name: String? = null) :
        SelectedSortFilterItem(id, name) {
        // all keywords are treated as the same item
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other != null && this::class == other::class
        }

        /**
         * Hashing by class matches equals, so a set keeps at most one keyword item whatever its
         * id.
         */
        override fun hashCode(): Int {
            return this::class.java.hashCode()
        }
    }

    class Flag(id: String, name: String? = null) : SelectedSortFilterItem(id, name)

    /**
     * The id is the decimal rating, so a rating of 4 gives id "4" and the name stays null.
     */
    class Rating(val rating: Int) : SelectedSortFilterItem(rating.toString())
}
