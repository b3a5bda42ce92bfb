/*
 * Contract for reading the customer's profile and updating it, with each call returning an RxJava
 * Single of the profile response.
 */
package com.melvovan.api.repository

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse

import io.reactivex.Single

interface CustomerRepository {
    fun getCustomerInfo(): Single<CustomerInfoResponse>

    fun patchCustomerInfo(fullName: String, emailAddress: String?, currentPassword: String): Single<CustomerInfoResponse>
}
