/*
 * Contract for the phone-number calls, each returned as an Rx Single: fetching and patching
 * customer info, submitting a phone-number change, and loading country calling codes.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoRequest
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse

import io.reactivex.Single

interface IPhoneNumberService {
    fun getCustomerInfo(accessToken: String): Single<CustomerInfoResponse>
    fun changePhoneNumber(accessToken: String, request: VerifyPhoneNumberRequest): Single<VerifyPhoneNumberResponse>
    fun patchCustomerInfo(accessToken: String, body: CustomerInfoRequest): Single<CustomerInfoResponse>
    fun getCountryCallingCode(): Single<List<CallingCodesResponse>>
}
