/*
 * Declares a mutable pair of integer ids, one for sorting and one for filtering.
 */
package com.melvovan.reviews.myreviews.sortfilter

interface MyReviewsSortFilterModelInterface {
    var sortId: Int
    var filterId: Int
}
