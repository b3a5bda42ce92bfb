/*
 * Declares the shipping address operations: listing addresses by shipping type, fetching one
 * address, and creating, updating and deleting addresses, plus locker calls and reading and
 * patching customer preferences. Deletion, the model-based update and the preference patch return
 * Singles wrapping a bodiless Retrofit Response, so callers must check the status code themselves.
 */
package com.mobile.app.business.shippingaddress.model

import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.mobile.app.business.checkout.orderreview.model.orderreview.PonyExpressLockerInfo

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

interface IShippingAddressService {
    fun getAllAddressByType(addressType: ShippingType): Observable<List<Address>>
    fun getAddressById(addressId: String): Observable<Address>
    fun deleteAddress(addressId: String): Single<Response<Void>>
    /**
     * This map-based overload emits on an Observable, while the Address-based overload returns a
     * Single.
     */
    fun updateAddress(
        addressId: String,
        addressRequest: Map<String, String>
    ): Observable<Response<Void>>

    fun updateAddress(addressId: String, addressRequest: Address): Single<Response<Void>>

    /**
     * Both create methods emit the raw ResponseBody, so any result must be parsed by the caller.
     */
    fun createAddress(addressRequest: Map<String, String>): Observable<ResponseBody>
    fun createAddressByModel(addressRequest: Address): Observable<ResponseBody>

    fun getBoxBerryInfo(
        shippingServiceId: String,
        boxBerryInfoRequest: Map<String, String>
    ): Observable<String>

    fun createPonyExpressInfo(
        shippingServiceId: String,
        ponyExpressLockerInfo: PonyExpressLockerInfo
    ): Observable<String>

    fun patchCustomerPreferences(customerPreferences: SecureCheckoutApiInterfaceV3.CustomerPreferences): Single<Response<Void>>
    fun getCustomerPreferences(): Observable<SecureCheckoutApiInterfaceV3.CustomerPreferences>
}
