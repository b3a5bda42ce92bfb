/*
 * Implements IShippingAddressService by forwarding each call unchanged to the API object returned
 * by apiService.getAddressApi(), which is fetched again on every call. It adds no mapping, caching
 * or error handling, so every result and error reaches the caller as the API's own Observable or
 * Single. The calls cover customer preferences, address create, read, update and delete, and
 * requests tied to a shipping service id.
 */
package com.mobile.app.business.shippingaddress.model

import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

open class ShippingAddressService(val apiService: ApiService) :
    IShippingAddressService {

    override fun getCustomerPreferences(): Observable<SecureCheckoutApiInterfaceV3.CustomerPreferences> = apiService.getAddressApi().getCustomerPreferences()
    /**
     * Returns the raw Response with a Void body, so the caller can judge success only from its
     * status.
     */
    override fun patchCustomerPreferences(customerPreferences: SecureCheckoutApiInterfaceV3.CustomerPreferences): Single<Response<Void>> {
        return apiService.getAddressApi().patchCustomerPreferences(customerPreferences)
    }

    /**
     * The request map is passed through as given, and the reply arrives as a plain String rather
     * than a parsed model.
     */
    override fun getBoxBerryInfo(shippingServiceId: String, boxBerryInfoRequest: Map<String, String>): Observable<String> {
        return apiService.getAddressApi().getBoxBerryInfo(shippingServiceId, boxBerryInfoRequest)
    }

    override fun createPonyExpressInfo(
        shippingServiceId: String,
        ponyExpressLockerInfo: PonyExpressLockerInfo
    ): Observable<String> {
        return apiService.getAddressApi().createPonyExpressInfo(shippingServiceId,ponyExpressLockerInfo)
    }

    /**
     * The ShippingType constant itself is handed to the API, which decides how it is encoded in
     * the request.
     */
    override fun getAllAddressByType(addressType: ShippingType): Observable<List<Address>> = apiService.getAddressApi().getAllAddressByType(addressType)
    override fun deleteAddress(addressId: String): Single<Response<Void>> = apiService.getAddressApi().deleteAddress(addressId)
    override fun getAddressById(addressId: String): Observable<Address> = apiService.getAddressApi().getAddressById(addressId)
    /**
     * Both create methods end in the API's createAddress and differ only in argument type; the
     * body comes back unparsed.
     */
    override fun createAddressByModel(addressRequest: Address): Observable<ResponseBody> = apiService.getAddressApi().createAddress(addressRequest)
    /**
     * The overloads are chosen by argument type: an Address yields a Single, while a map yields an
     * Observable.
     */
    override fun updateAddress(addressId: String, addressRequest: Address): Single<Response<Void>> = apiService.getAddressApi().updateAddress(addressId, addressRequest)
    override fun updateAddress(addressId: String, addressRequest: Map<String, String>): Observable<Response<Void>> = apiService.getAddressApi().updateAddress(addressId, addressRequest)
    override fun createAddress(addressRequest: Map<String, String>): Observable<ResponseBody> = apiService.getAddressApi().createAddress(addressRequest)
}
