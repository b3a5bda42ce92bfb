/*
 * Contract for the product detail data a screen loads, with every call returning an RxJava
 * Observable. Most calls are keyed by the product id string pid, while
 * getFrequentlyPurchasedTogether takes locale codes plus productID. getProductFreeShippingLimit
 * takes no product and yields a raw ResponseBody that the caller must parse.
 */
package com.melvovan.refactor.business.myaccountv3.model

import com.melvovan.questionanswer.models.Questions
import com.mobile.app.business.pdp.model.FrequentlyPurchasedTogether
import com.mobile.app.business.pdp.model.MostRecentPurchaseKt
import com.mobile.app.business.pdp.model.RecommendationRelated
import com.mobile.app.business.pdp.model.data.ComboOffer
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3

import io.reactivex.Observable

import okhttp3.ResponseBody

interface IProductDetailService {
    fun getProductDetailGrouping(pid: String): Observable<List<GroupAttrValue>>
    fun getProductDetailComboOffer(pid: String): Observable<List<ComboOffer>>
    fun getProductFreeShippingLimit(): Observable<ResponseBody>
    fun getMostRecentPurchase(pid: String): Observable<MostRecentPurchaseKt>
    fun getFrequentlyPurchasedTogether(currencyCode: String, countryCode: String, languageCode: String, expType: String?, productID: String) : Observable<FrequentlyPurchasedTogether>
    fun getRecommendationRelated(pid: String, page: Int): Observable<RecommendationRelated>
    /**
     * ugcToken, nextPageToken and cid are nullable, so callers may omit them. Paging here uses a
     * token, unlike the Int page of getRecommendationRelated.
     */
    fun getQuestions(ugcToken: String?, pid: String, nextPageToken: String?, cid: Int?, languageCode: String): Observable<Questions>
    fun getProductDetail(pid: String) : Observable<ProductDetailBeanV3>
}
