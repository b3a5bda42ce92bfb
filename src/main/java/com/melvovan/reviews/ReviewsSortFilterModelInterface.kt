/*
 * Sort and filter state the review fragments write into their host activity.
 */
package com.melvovan.reviews

interface ReviewsSortFilterModelInterface
{
    var sortBy: Int
    var langFilter: String?
    var ratingFilter: Int
}
