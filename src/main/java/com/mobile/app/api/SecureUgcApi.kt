/*
 * Reads and updates user-generated content: recently favourited items, product reviews with
 * helpful and abuse flags, review reward details and product questions. Review votes, abuse
 * reports and reward lookups take the JWT explicitly as an Authorization header, while
 * getProductQuestions accepts a nullable one.
 */
package com.mobile.app.api

import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.models.ResponseStatus
import com.melvovan.reviews.models.productreviews.ItemsItem
import com.melvovan.reviews.models.productreviews.ProductReviews
import com.mobile.app.business.review.ReviewThumbResponse
import com.mobile.app.business.review.model.ReviewEarningModel
import com.mobile.app.business.wishlist.model.UgcFavoriteItems
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SecureUgcApi {

    @GET("favorite/recent-items")
    fun getRecentAddToMyListProducts(@Query("limit") pageSize: Int?): Observable<UgcFavoriteItems>

    /**
     * Each QueryMap entry becomes a query parameter next to limit; a null pageSizeLimit leaves
     * limit out entirely.
     */
    @GET("review")
    fun getProductReviews(
        @QueryMap options: Map<String, String>,
        @Query("limit") pageSizeLimit: Int?
    ): Observable<ProductReviews>

    @GET("review/{rid}")
    fun getSpecificProductReview(@Path(value = "rid") reviewId: String): Observable<ItemsItem>

    /**
     * The helpful vote sends a ResponseStatus body and is answered with a ReviewThumbResponse,
     * whereas the abuse report below sends no body and returns only status.
     */
    @PATCH("review/{rid}/helpful")
    fun patchHelpfulReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") reviewId: String,
        @Body response: ResponseStatus
    ): Observable<ReviewThumbResponse>

    @PATCH("review/{rid}/abuse")
    fun patchAbuseReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") reviewId: String
    ): Observable<Response<Void>>

    @GET("customer/review/{reviewId}/rewards")
    fun getReviewRewardInfo(
        @Header("Authorization") jwtToken: String,
        @Path(value = "reviewId") reviewId: String,
        @Query(value = "languageCode") languageCode: String? = null
    ): Observable<ReviewEarningModel>

    /**
     * A null jwtToken leaves the Authorization header out, a null npt or cid is dropped from the
     * query, and limit is 5 unless the caller passes another value.
     */
    @GET("product/{pid}/question")
    fun getProductQuestions(
        @Header("Authorization") jwtToken: String?,
        @Path(value = "pid") productId: String,
        @Query(value = "npt") nextPageToken: String? = null,
        @Query(value = "cid") categoryId: Int? = null,
        @Query(value = "languageCode") languageCode: String,
        @Query(value = "limit") limit: Int = 5
    ): Observable<Questions>

}
