/*
 * Declares the review data operations: loading product details, loading one review by id, and
 * reporting a review as abuse with a user token.
 */
package com.mobile.app.business.review.model

import com.melvovan.reviews.models.productreviews.ItemsItem
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3

import io.reactivex.Observable

import retrofit2.Response

interface IReviewService {
    fun getProductDetail(pid: String): Observable<ProductDetailBeanV3>

    fun getSpecificProductReview(reviewId: String): Observable<ItemsItem>
    fun patchAbuseReview(userToken: String, reviewId: String): Observable<Response<Void>>
}
