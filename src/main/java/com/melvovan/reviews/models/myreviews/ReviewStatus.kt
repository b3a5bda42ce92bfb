/*
 * Names the integer review status codes, from 0 for in process to 3 for approved.
 */
package com.melvovan.reviews.models.myreviews

object ReviewStatus {
    const val IN_PROCESS = 0
    const val FOR_REVIEW = 1
    const val REJECTED = 2
    const val APPROVED = 3
}
