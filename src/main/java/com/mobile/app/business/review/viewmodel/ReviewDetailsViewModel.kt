/*
 * Loads a single review and a product's details, and sends an abuse report for a review, all
 * through IReviewService. Each RxJava result is wrapped in a ViewData and posted to that request's
 * own LiveData. The public request methods are independent of each other and can be called in any
 * order or repeated. Every call adds its subscription to one shared CompositeDisposable, which
 * onCleared empties.
 */
package com.mobile.app.business.review.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melvovan.classes.Paths
import com.melvovan.reviews.models.productreviews.ItemsItem
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.business.review.model.IReviewService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Each request reports through its own LiveData; failures also record the URL that was requested
 * in httpInfo.
 */
open class ReviewDetailsViewModel(private val reviewService: IReviewService) : LifecycleViewModel() {
    /**
     * Carries the outcome of getSpecificProductReview: SUCCESS with the ItemsItem, or ERROR with
     * the Throwable.
     */
    val reviewLiveData = MutableLiveData<ViewData<ItemsItem, Throwable>>()
    /**
     * Unlike the other two this is a var, so observers attached to a replaced instance stop
     * receiving later results.
     */
    var productLiveData = MutableLiveData<ViewData<ProductDetailBeanV3, Throwable>>()
    /**
     * Carries the Retrofit Response itself for both HTTP success and HTTP error, so observers can
     * read the status code.
     */
    val abuseLiveData = MutableLiveData<ViewData<Response<Void>, Throwable>>()
    /**
     * Holds every request subscription so that onCleared can drop them all together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun getSpecificProductReview(reviewId: String) {
        // The request runs on the IO scheduler and its callbacks run on the main thread. On
        // failure, the recorded URL is the content subdomain plus "review/" plus the id; for
        // example, id "42" ends in "review/42".
        val getReviewDisposable = reviewService.getSpecificProductReview(reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { item ->
                    reviewLiveData.postValue(ViewData(ViewData.Status.SUCCESS, item))
                },
                { error ->
                    reviewLiveData.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = error,
                            httpInfo = ViewData.HttpInfo(Paths.getUserGeneratedContentSubdomain() + "review/" + reviewId, false)
                        )
                    )
                }
            )
        // Each call adds one more subscription, so repeated calls can leave several requests
        // running at once.
        compositeDisposable.addAll(getReviewDisposable)
    }

    fun getProductDetail(pid: String) {
        // On failure, the recorded URL is the catalog v3 base plus "product/" plus the pid; for
        // example, pid "123" ends in "product/123".
        val getProductDisposable = reviewService.getProductDetail(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productDetailBeanV3 ->
                    productLiveData.postValue(ViewData(ViewData.Status.SUCCESS, productDetailBeanV3))
                }, { error ->
                    productLiveData.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = error,
                            httpInfo = ViewData.HttpInfo(Paths.getDomainSecureCatalogV3ApiUrl() + "product/" + pid, false)
                        )
                    )
                }
            )
        compositeDisposable.addAll(getProductDisposable)
    }

    /**
     * The token and review id are passed to the service unchanged.
     */
    fun patchAbuseReview(userToken: String, reviewId: String) {
        val patchDisposable = reviewService.patchAbuseReview(userToken, reviewId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (response.isSuccessful)
                        // Only a successful HTTP response posts SUCCESS here; an HTTP error response
                        // or a thrown error posts ERROR, without httpInfo.
                        abuseLiveData.postValue(ViewData(ViewData.Status.SUCCESS, response))
                    else
                        abuseLiveData.postValue(ViewData(ViewData.Status.ERROR, response))
                }, { error ->
                    abuseLiveData.postValue(ViewData(ViewData.Status.ERROR, errorBody = error))
                }
            )
        compositeDisposable.addAll(patchDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any unfinished requests, so their callbacks never post into LiveData
        // after the ViewModel is cleared.
        compositeDisposable.clear()
    }
}
