/*
 * Implements IShippingMethodService by calling apiService.getShippingMethodApi() on every request
 * and passing the arguments to the matching API method. The class is open, so it can be
 * subclassed.
 */
package com.mobile.app.business.shippingmethod.model

import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import okhttp3.ResponseBody

open class ShippingMethodService(val apiService: ApiService) : IShippingMethodService {

    override fun getShippingMethodInfoByCountryCode(countryCode: String?): Observable<ResponseBody> {
        // A null countryCode is sent as an empty string through orEmpty.
        return apiService.getShippingMethodApi().getShippingMethodInfoByCountryCode(countryCode.orEmpty())
    }

    override fun getCurrencies(): Observable<List<CurrencyModel>> {
        return apiService.getShippingMethodApi().getCurrencies()
    }

    override fun getShippingMethodListByCountryCode(
        countryCode: String?,
        zipCode: String?
    ): Observable<List<ShippingMethodModel>> {
        // Unlike the country-info call, countryCode and zipCode are passed through as given,
        // including null.
        return apiService.getShippingMethodApi().getAllMethodsByCountryCode(countryCode, zipCode)
    }

    override fun getShippingMethodListByAddressId(addressId: String?): Observable<List<ShippingMethodModel>> {
        return apiService.getShippingMethodApi().getAllMethodsByAddressId(addressId)
    }

    override fun getCustomsForm(
        serviceName: String?,
        countryCode: String?
    ): Observable<ResponseBody> {
        // Only serviceName is defaulted to an empty string here; countryCode can still reach the
        // API as null.
        return apiService.getShippingMethodApi().getCustomsForm(serviceName.orEmpty(), countryCode)
    }
}
