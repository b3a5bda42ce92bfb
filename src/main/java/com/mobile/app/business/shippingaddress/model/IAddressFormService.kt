/*
 * Declares the contract for loading a country's address form as an RxJava Observable.
 */
package com.mobile.app.business.shippingaddress.model

import com.mobile.app.business.checkout.model.AddressFormModel

import io.reactivex.Observable

interface IAddressFormService {
    fun getAddressForm(countryCode: String): Observable<AddressFormModel>
}
