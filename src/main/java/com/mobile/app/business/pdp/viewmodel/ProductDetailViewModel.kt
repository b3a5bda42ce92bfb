/*
 * Connects an IProductDetailService to the product detail screen. Each fetch method subscribes to
 * one service call and posts the outcome into its own MutableLiveData, wrapped in a ViewData. A
 * success posts SUCCESS with the payload, and a failure posts ERROR with the Throwable and an
 * HttpInfo naming the endpoint. Observers read the public LiveData fields. The methods share no
 * state beyond those fields, so they can be called in any order, and each call posts a new value.
 * The error URLs are built from domain helpers plus a path suffix, and every HttpInfo here passes
 * false as its second argument.
 */
package com.mobile.app.business.pdp.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.questionanswer.models.Questions
import com.melvovan.refactor.business.myaccountv3.model.IProductDetailService
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.base.ViewData
import com.mobile.app.business.base.ViewData.Status.ERROR
import com.mobile.app.business.base.ViewData.Status.SUCCESS
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3

import io.reactivex.functions.Consumer

/**
 * Open so subclasses can extend it; the service is supplied through the constructor, and every
 * fetch goes through it.
 */
open class ProductDetailViewModel(val productDetailService: IProductDetailService) :
    LifecycleViewModel() {

    /**
     * Each field below is written by exactly one fetch method and holds either SUCCESS with data
     * or ERROR with a Throwable.
     */
    val mostRecentPurchaseKt = MutableLiveData<ViewData<MostRecentPurchaseKt, Throwable>>()
    val productDetailKt = MutableLiveData<ViewData<ProductDetailBeanV3, Throwable>>()
    val frequentlyPurchasedTogetherResponseKt =
        MutableLiveData<ViewData<FrequentlyPurchasedTogether, Throwable>>()
    val recommendationRelatedKt = MutableLiveData<ViewData<RecommendationRelated, Throwable>>()
    /**
     * Holds the grouping list with null elements removed.
     */
    val groupingLiveData = MutableLiveData<ViewData<List<GroupAttrValue>, Throwable>>()
    val comboOfferLiveData = MutableLiveData<ViewData<List<ComboOffer>, Throwable>>()
    val questionsLiveData = MutableLiveData<ViewData<Questions, Throwable>>()
    /**
     * Despite its name, this is filled only by getProductFreeShippingLimit, and it carries the
     * response text as a String.
     */
    val productQuantityLimitLiveData = MutableLiveData<ViewData<String, Throwable>>()

    /**
     * The error URL is the secure account domain plus "myacc/mrp" and does not include pid.
     */
    fun getMostRecentPurchase(pid: String) {
        productDetailService.getMostRecentPurchase(pid).subscribe(
            { mostRecentPurchaseKt.postValue(ViewData(SUCCESS, it)) },
            { mostRecentPurchaseKt.postValue(ViewData(ERROR, errorBody = it, httpInfo = ViewData.HttpInfo(Paths.getDomainSecureMyAccountApiUrl() + "myacc/mrp", false))) }
        )
    }

    fun getProductFreeShippingLimit() {
        productDetailService.getProductFreeShippingLimit().subscribe(
            {
                // Converts the response with string(); a null response posts SUCCESS with null
                // data rather than ERROR.
                productQuantityLimitLiveData.postValue(ViewData(SUCCESS, it?.string()))
            }, {
                productQuantityLimitLiveData.postValue(
                    ViewData(
                        ERROR,
                        errorBody = it,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainCatalogApiUrl() + "info/freeshippingmin", false)
                    )
                )
            }
        )
    }


    fun getProductDetail(pid: String) {
        // Explicit Consumer lambdas pick the RxJava subscribe overload; a null bean still posts as
        // SUCCESS.
        productDetailService.getProductDetail(pid).subscribe(Consumer
        { v: ProductDetailBeanV3? ->
            productDetailKt.postValue(
                ViewData(
                    SUCCESS,
                    v
                )
            )
        },
            Consumer { e: Throwable ->
                productDetailKt.postValue(
                    ViewData(
                        ERROR,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainCatalogApiUrl() + "product/" + pid, false),
                        errorBody = e
                    )
                )
            })
    }

    fun getProductDetailGrouping(pid: String) {
        // filterNotNull drops null entries, so [a, null, b] posts [a, b]. A null list stays null
        // and still posts SUCCESS.
        productDetailService.getProductDetailGrouping(pid).subscribe(Consumer
        { list: List<GroupAttrValue>? ->
            groupingLiveData.postValue(
                ViewData(
                    SUCCESS,
                    list?.filterNotNull()
                )
            )
        },
            Consumer { e: Throwable ->
                groupingLiveData.postValue(
                    ViewData(
                        ERROR,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainCatalogApiUrl() + "product/" + pid + "/grouping", false),
                        errorBody = e
                    )
                )
            })
    }

    fun getProductDetailComboOffer(pid: String) {
        // Uses the same null handling as grouping; the error URL ends in "product/<pid>/combo".
        productDetailService.getProductDetailComboOffer(pid).subscribe(Consumer
        { list: List<ComboOffer>? ->
            comboOfferLiveData.postValue(
                ViewData(
                    SUCCESS,
                    list?.filterNotNull()
                )
            )
        },
            Consumer { e: Throwable ->
                comboOfferLiveData.postValue(
                    ViewData(
                        ERROR,
                        httpInfo = ViewData.HttpInfo(Paths.getDomainCatalogApiUrl() + "product/" + pid + "/combo", false),
                        errorBody = e
                    )
                )
            })
    }

    fun getFrequentlyPurchasedTogether(pid: String) {
        // Locale values come from preferences and fall back to USD, US and en-US when unset.
        val currency = PreferenceManager.getInstance().getStringValue("currency", "USD")
        val countryCode = PreferenceManager.getInstance().getStringValue("countryCode", "US")
        val languageCode = PreferenceManager.getInstance().getStringValue("languageCode", "en-US")
        // Passes null for the fourth argument. On error, only the base data science URL is
        // recorded, with no path.
        productDetailService.getFrequentlyPurchasedTogether(currency, countryCode, languageCode, null, pid)
            .subscribe(
                {
                    frequentlyPurchasedTogetherResponseKt.postValue(ViewData(SUCCESS, it))
                },
                {
                    frequentlyPurchasedTogetherResponseKt.postValue(
                        ViewData(
                            ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(Paths.getDataScienceApiUrl(), false)
                        )
                    )
                }
            )

    }

    /**
     * @param pid product id
     */
    fun getRelatedProducts(pid: String, page: Int) {
        // page is forwarded unchanged. The error domain comes from PreferenceManager's catalog V3
        // helper rather than Paths.
        productDetailService.getRecommendationRelated(pid, page)
            .subscribe(
                {
                    recommendationRelatedKt.postValue(ViewData(SUCCESS, it))
                },
                {
                    recommendationRelatedKt.postValue(
                        ViewData(
                            ERROR,
                            errorBody = it,
                            httpInfo = ViewData.HttpInfo(
                                PreferenceManager.getInstance()
                                    .getCatalogV3ApiDomain() + "recommendations/related", false
                            )
                        )
                    )
                }
            )
    }

    fun getQuestions(pid: String, languageCode: String){
        // The authorization header is read anew on each call, so it reflects the current account
        // state.
        var authorization = MelvoVanAccountManager.getAuthorizationHeader()
        // The two nulls fill the service's middle parameters; languageCode comes from the caller
        // rather than from preferences.
        productDetailService.getQuestions(authorization,pid,null,null,languageCode).subscribe(
            {
                questionsLiveData.postValue(ViewData(SUCCESS, it))
            },
            {
                // For pid "42", the error URL is the user generated content subdomain plus
                // "product/42/question".
                questionsLiveData.postValue(
                    ViewData(
                        ERROR,
                        errorBody = it,
                        httpInfo = ViewData.HttpInfo(Paths.getUserGeneratedContentSubdomain() + "product/" + pid + "/question", false)
                    )
                )
            }
        )
    }
}
