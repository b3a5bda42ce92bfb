/*
 * Contract for the customs handlers: create and update return the raw HTTP response, get emits the
 * stored string map, and conversion turns that map into view data or null.
 */
package com.mobile.app.business.checkout.orderreview.model.customsinformation.handler

import com.mobile.app.business.checkout.orderreview.model.customsinformation.CustomsViewData
import io.reactivex.Observable
import retrofit2.Response

interface ICustomsDataHandler {
    fun createCustomsData(customsRequest:CustomsRequestInfo,customsData: Map<String,String> ): Observable<Response<Void>>
    fun updateCustomsData(customsRequest:CustomsRequestInfo,customsData: Map<String,String>): Observable<Response<Void>>
    fun getCustomsData(customsRequest: CustomsRequestInfo): Observable<Map<String, String>>
    fun convertToCustomsViewData(customsData:Map<String,String>): CustomsViewData?
}
