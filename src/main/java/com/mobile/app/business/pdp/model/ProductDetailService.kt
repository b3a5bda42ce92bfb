/*
 * Implements IProductDetailService by forwarding each product-page request to one API group on the
 * injected ApiService: catalogV3Api, dataScienceApi, myAccountV2Api or secureUgcApi. Every method
 * returns that API's Observable with subscribeOn(Schedulers.io()) applied, so the upstream work is
 * subscribed on RxJava's IO scheduler. No observeOn is added here, so callers must switch threads
 * themselves before touching UI. Apart from apiService the class keeps no state, so the calls are
 * independent and need no set order.
 */
package com.mobile.app.business.pdp.model

import com.melvovan.questionanswer.models.Questions
import com.melvovan.refactor.business.myaccountv3.model.IProductDetailService
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.NumberUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

/**
 * apiService is the only dependency, and every request goes through one of its API groups.
 */
class ProductDetailService constructor(private val apiService: ApiService) : IProductDetailService {
    override fun getProductDetailComboOffer(pid: String): Observable<List<ComboOffer>> {
        return apiService.catalogV3Api.getProductDetailComboOffer(pid).subscribeOn(Schedulers.io())
    }

    override fun getProductDetailGrouping(pid: String): Observable<List<GroupAttrValue>> {
        return apiService.catalogV3Api.getProductDetailGrouping(pid).subscribeOn(Schedulers.io())
    }


    override fun getRecommendationRelated(
        pid: String,
        page: Int
    ): Observable<RecommendationRelated> {
        // This is the only method that converts pid to an Int before the call, because
        // getRelatedProducts takes a numeric id. What a non-numeric pid becomes depends on
        // NumberUtil.parseString2Int.
        return apiService.catalogV3Api.getRelatedProducts(NumberUtil.parseString2Int(pid),
            page).subscribeOn(Schedulers.io())
    }

    override fun getFrequentlyPurchasedTogether(
        currencyCode: String,
        countryCode: String,
        languageCode: String,
        expType: String?,
        productID: String
    ): Observable<FrequentlyPurchasedTogether> {
        // expType may be null and is forwarded unchanged along with the locale values; no defaults
        // are filled in here.
        return apiService.dataScienceApi.getFrequentlyPurchasedTogether(currencyCode,
            countryCode,
            languageCode,
            expType,
            productID).subscribeOn(Schedulers.io())
    }

    override fun getProductDetail(
        pid: String
    ): Observable<ProductDetailBeanV3> {
        // The result is ProductDetailBeanV3, not ProductDetailKt, so callers of this method get
        // the v3 bean type.
        return apiService.catalogV3Api.getProductDetail(pid).subscribeOn(Schedulers.io())
    }

    override fun getMostRecentPurchase(pid: String): Observable<MostRecentPurchaseKt> {
        return apiService.myAccountV2Api.getMostRecentPurchase(pid).subscribeOn(Schedulers.io())
    }

    override fun getQuestions(
        ugcToken: String?,
        pid: String,
        nextPageToken: String?,
        cid: Int?,
        languageCode: String
    ): Observable<Questions> {
        // ugcToken, nextPageToken and cid are nullable and passed through without checks or
        // defaults.
        return apiService.secureUgcApi.getProductQuestions(ugcToken,
            pid,
            nextPageToken,
            cid,
            languageCode).subscribeOn(Schedulers.io())
    }

    /**
     * Returns the raw OkHttp ResponseBody rather than a model, so the caller must read and parse
     * the content and close the body.
     */
    override fun getProductFreeShippingLimit(): Observable<ResponseBody> {
        return apiService.catalogV3Api.getProductFreeShippingLimit().subscribeOn(Schedulers.io())
    }
}
