/*
 * Implements the customer repository by forwarding each call to the checkout web service,
 * attaching the access token from the account manager every time.
 */
package com.melvovan.api.repository

import com.melvovan.api.SecureCheckoutWebsiteInterface
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoRequest
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse
import com.melvovan.classes.MelvoVanAccountManager

import io.reactivex.Single

import javax.inject.Inject

class CustomerRepositoryImpl @Inject constructor(
    private val checkoutWebService: SecureCheckoutWebsiteInterface
): CustomerRepository {
    override fun getCustomerInfo(): Single<CustomerInfoResponse> {
        // The token is read when this method runs, not when the returned Single is later
        // subscribed.
        return checkoutWebService.getCustomerInfoRx(MelvoVanAccountManager.getAccessToken())
    }

    override fun patchCustomerInfo(
        fullName: String,
        emailAddress: String?,
        currentPassword: String
    ): Single<CustomerInfoResponse> {
        // emailAddress may be null; fullName and currentPassword are passed through unchanged.
        val request = CustomerInfoRequest(
                emailAddress = emailAddress,
                fullName = fullName,
                currentPassword = currentPassword
            )
        return checkoutWebService.patchCustomerInfoRx(MelvoVanAccountManager.getAccessToken(), request)
    }
}
