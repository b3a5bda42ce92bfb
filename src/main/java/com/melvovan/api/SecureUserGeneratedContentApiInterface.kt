/*
 * Declares the Retrofit endpoints for product questions and answers, customer reviews, review
 * history and the UGC profile as relative paths resolved against the Retrofit instance's base URL.
 * Each method only builds a Call, which sends nothing until it is executed or enqueued and can run
 * once. Most calls take the Authorization value as an argument and send it unchanged, so the
 * caller supplies the full header value; a null value leaves the header off.
 */
package com.melvovan.api

import com.melvovan.questionanswer.models.Answers
import com.melvovan.questionanswer.models.CanPost
import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.models.ResponseStatus
import com.melvovan.questionanswer.models.Submission
import com.melvovan.reviews.models.customerreviewsummary.CustomerReviewSummary
import com.melvovan.reviews.models.languages.LanguagesModel
import com.melvovan.reviews.models.myreviews.MyReviewsModel
import com.melvovan.reviews.models.productreviews.ItemsItem
import com.melvovan.reviews.models.productreviews.ProductReviews
import com.melvovan.reviews.models.profile.UGCProfile
import com.melvovan.reviews.models.reviewsummary.ReviewSummary
import com.melvovan.reviews.models.sortfilter.SortFilterItem
import com.melvovan.reviews.models.writereview.WriteReviewModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SecureUserGeneratedContentApiInterface {
    /**
     * Null nextPageToken or categoryId is dropped from the query, and limit becomes 5 only when
     * the caller omits it; a null pid fails when the request is built, because path values must
     * not be null.
     */
    @GET("product/{pid}/question")
    fun getProductQuestions(
        @Header("Authorization") ugcToken: String?,
        @Path("pid") pid: String?,
        @Query("npt") nextPageToken: String? = null,
        @Query("cid") categoryId: Int? = null,
        @Query("languageCode") languageCode: String?,
        @Query("limit") limit: Int = 5
    ): Call<Questions>

    @GET("product/{pid}/question/{qid}")
    fun getProductQuestion(
        @Path("pid") pid: String?,
        @Path("qid") qid: String?
    ): Call<Question>

    @Multipart
    @POST("asset/file")
    fun postAssetFile(
        @Header("Authorization") jwtToken: String?,
        @Part filePart: MultipartBody.Part?
    ): Call<ResponseBody>

    //Answers
    @GET("product/{pid}/question/{qid}/answer/")
    fun getProductQuestionAnswers(
        @Header("Authorization") ugcToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Query("npt") nextPageToken: String? = null,
        @Query("languageCode") languageCode: String?,
        @Query("limit") limit: Int = 5
    ): Call<Answers>

    /**
     * Shares its path, trailing slash included, with the answer list and postAnswer; only the verb
     * and body type tell them apart, and no answer id appears in the path.
     */
    @PUT("product/{pid}/question/{qid}/answer/")
    fun editAnswer(
        @Header("Authorization") jwtToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Body answer: EditSubmission
    ): Call<ResponseBody>

    /**
     * Like the other ResponseBody calls, the raw body comes back unread and the caller must close
     * it.
     */
    @DELETE("product/{pid}/question/{qid}/answer/{aid}")
    fun deleteAnswer(
        @Header("Authorization") ugcToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Path("aid") aid: String?
    ): Call<ResponseBody>

    @POST("product/{pid}/question/{qid}/answer/")
    fun postAnswer(
        @Header("Authorization") jwtToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Body answer: Submission
    ): Call<ResponseBody>

    @POST("product/{pid}/question/{qid}/answer/{aid}/helpful")
    fun postHelpfulAnswer(
        @Header("Authorization") jwtToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Path("aid") aid: String?,
        @Body response: ResponseStatus
    ): Call<ResponseBody>

    /**
     * Sends no body, so only the path and token identify the reported answer.
     */
    @POST("product/{pid}/question/{qid}/answer/{aid}/abuse")
    fun postAbuseAnswer(
        @Header("Authorization") jwtToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?,
        @Path("aid") aid: String?
    ): Call<ResponseBody>

    /**
     * Takes only the token, so the result is per customer; getCanPostAnswer below passes pid and
     * qid as query parameters, where nulls are dropped.
     */
    @GET("customer/canPostQuestion")
    fun getCanPostQuestion(
        @Header("Authorization") ugcToken: String?
    ): Call<CanPost?>?

    @GET("customer/canPostAnswer/")
    fun getCanPostAnswer(
        @Header("Authorization") ugcToken: String?,
        @Query("pid") pid: String?,
        @Query("qid") qid: String?
    ): Call<CanPost?>?

    @POST("product/{pid}/question")
    fun postQuestion(
        @Header("Authorization") jwtToken: String?,
        @Path("pid") pid: String?,
        @Body question: Submission?
    ): Call<ResponseBody>

    @DELETE("product/{pid}/question/{qid}")
    fun deleteProductQuestion(
        @Header("Authorization") ugcToken: String?,
        @Path("pid") pid: String?,
        @Path("qid") qid: String?
    ): Call<ResponseBody>

    /**
     * Unlike postAbuseAnswer, this is not nested under a product path, and the token is non-null.
     */
    @POST("abuse/question/{qid}")
    fun postAbuseQuestion(
        @Header("Authorization") jwtToken: String,
        @Path("qid") qid: String?
    ): Call<ResponseBody>

    /**
     * Each read of this property asks the proxy for a new Call.
     */
    @get:GET("question-category")
    val questionCategories: Call<List<Category>>

    /**
     * languageCode is non-null, so it is always sent; this call carries no Authorization header.
     */
    @GET("reference/languages")
    fun getLanguages(@Query("languageCode") languageCode: String): Call<List<LanguagesModel?>?>?

    @GET("customer/review/summary")
    fun getCustomerReviewSummary(
        @Header("Authorization") ugcToken: String?
    ): Call<CustomerReviewSummary>

    /**
     * Null currentPage, filter, sort and pageSize are left out of the query, but the non-null
     * textToSearch is always sent.
     */
    @GET("customer/review/history")
    fun getCustomerProductReviewHistory(
        @Header("Authorization") ugcToken: String?,
        @Query("currentPage") currentPage: Int? = null,
        @Query("filter") filter: Int? = null,
        @Query("sort") sort: Int? = null,
        @Query("pageSize") pageSizeLimit: Int?,
        @Query("textToSearch") textToSearch: String
    ): Call<MyReviewsModel>

    @GET("customer/review/history/sort")
    fun getReviewHistorySort(
        @Query("languageCode") languageCode: String?
    ): Call<List<SortFilterItem>>

    @GET("customer/review/history/filter")
    fun getReviewHistoryFilter(
        @Query("languageCode") languageCode: String?
    ): Call<List<SortFilterItem>>

    /**
     * pid is a query value here, so a null pid drops the parameter instead of failing as a path
     * value would.
     */
    @GET("customer/review")
    fun getSpecificCustomerProductReview(
        @Header("Authorization") ugcToken: String?,
        @Query("pid") pid: String?
    ): Call<ItemsItem>


    @GET("profile")
    fun getUGCProfile(
        @Header("Authorization") jwtToken: String
    ): Call<UGCProfile?>?

    @GET("product/{pid}/review/summary")
    fun getProductReviewSummary(
        @Path("pid") pid: String
    ): Call<ReviewSummary>

    /**
     * Each options entry becomes its own query parameter beside limit; a "limit" key in options
     * would also be sent.
     */
    @GET("review")
    fun getProductReviews(
        @Header("Authorization") accessToken: String,
        @QueryMap options: Map<String, String>,
        @Query("limit") pageSizeLimit: Int?
    ): Call<ProductReviews>

    @POST("review")
    fun postAddReview(
        @Header("Authorization") jwtToken: String,
        @Body body: WriteReviewModel
    ): Call<ResponseBody>

    @PATCH("review/{rid}")
    fun patchUpdateReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") rid: String,
        @Body body: WriteReviewModel
    ): Call<ResponseBody>

    /**
     * Reviews use PATCH for helpful votes and abuse reports, where answers use POST.
     */
    @PATCH("review/{rid}/helpful")
    fun patchHelpfulReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") rid: String,
        @Body response: ResponseStatus
    ): Call<ResponseBody>

    @PATCH("review/{rid}/abuse")
    fun patchAbuseReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") rid: String
    ): Call<ResponseBody>

    @DELETE("review/{rid}")
    fun deleteReview(
        @Header("Authorization") jwtToken: String,
        @Path("rid") rid: String
    ): Call<ResponseBody>
}
