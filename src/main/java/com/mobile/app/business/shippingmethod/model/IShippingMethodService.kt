/*
 * Declares the shipping-method calls as RxJava Observables. Country info and customs forms come
 * back as raw response bodies that callers must parse, while currencies and shipping methods come
 * back as typed lists.
 */
package com.mobile.app.business.shippingmethod.model

import io.reactivex.Observable
import okhttp3.ResponseBody

interface IShippingMethodService {
    fun getShippingMethodInfoByCountryCode(countryCode: String?): Observable<ResponseBody>

    fun getCurrencies(): Observable<List<CurrencyModel>>

    fun getShippingMethodListByCountryCode(countryCode: String?, zipCode: String?): Observable<List<ShippingMethodModel>>

    fun getShippingMethodListByAddressId(addressId: String?): Observable<List<ShippingMethodModel>>

    fun getCustomsForm(serviceName: String?, countryCode: String?): Observable<ResponseBody>
}
