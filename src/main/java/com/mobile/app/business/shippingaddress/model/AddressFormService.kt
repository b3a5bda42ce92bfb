/*
 * Loads the address form definition for a country code by handing the call to the address API that
 * the injected ApiService supplies.
 */
package com.mobile.app.business.shippingaddress.model

import com.mobile.app.business.checkout.model.AddressFormModel
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

class AddressFormService(val apiService: ApiService) :
    IAddressFormService {

    override fun getAddressForm(countryCode: String): Observable<AddressFormModel> {
        // The API handle is looked up on each call instead of being kept in a field.
        return apiService.getAddressApi().getAddressForm(countryCode)
    }
}
