/*
 * Implements the phone-number contract by passing each call straight to ApiService endpoints with
 * no mapping or scheduling, so callers choose the threads when they subscribe.
 */
package com.mobile.app.business.myaccount.phoneNumber.model

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoRequest
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse
import com.mobile.app.networkbase.ApiService

import io.reactivex.Single

class PhoneNumberService(val apiService: ApiService) : IPhoneNumberService {
    override fun getCustomerInfo(accessToken: String): Single<CustomerInfoResponse> =
        apiService.getSecureCheckoutWebsiteApi().getCustomerInfoRx(accessToken)

    /**
     * Sends the request to the verify-phone-number endpoint and returns that response unchanged.
     */
    override fun changePhoneNumber(accessToken: String, request: VerifyPhoneNumberRequest): Single<VerifyPhoneNumberResponse> =
        apiService.getSecureCheckoutWebsiteApi().verifyPhoneNumber(
            accessToken,
            request
        )

    override fun patchCustomerInfo(accessToken: String, body: CustomerInfoRequest): Single<CustomerInfoResponse> =
        apiService.getSecureCheckoutWebsiteApi().patchCustomerInfoRx(
            accessToken, body
        )

    /**
     * Uses a different API from the other three methods and takes no access token.
     */
    override fun getCountryCallingCode(): Single<List<CallingCodesResponse>> =
        apiService.secureMyAccountApi.countryCallingCodesList
}
