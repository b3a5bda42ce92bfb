/*
 * Implements IReviewService by handing each call to an ApiService endpoint group, UGC or catalog,
 * and returning the resulting Observable for the caller to subscribe to.
 */
package com.mobile.app.business.review.model

import com.melvovan.reviews.models.productreviews.ItemsItem
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class ReviewService(private val apiService: ApiService) : IReviewService {
    override fun getSpecificProductReview(reviewId: String): Observable<ItemsItem> {
        // The request runs on the IO scheduler and its results arrive on the Android main thread,
        // so subscribers can update views directly.
        return apiService.secureUgcApi.getSpecificProductReview(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getProductDetail(pid: String): Observable<ProductDetailBeanV3> {
        return apiService.catalogV3Api.getProductDetail(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * No schedulers are applied here, so the call runs on whichever thread subscribes.
     * Response<Void> exposes the HTTP status without a body.
     */
    override fun patchAbuseReview(userToken: String, reviewId: String): Observable<Response<Void>> {
        return apiService.secureUgcApi.patchAbuseReview(userToken, reviewId)
    }
}
