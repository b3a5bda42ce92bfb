/*
 * Implements the checkout payment service by forwarding each call to an API interface reached
 * through the injected ApiService, returning its RxJava stream unchanged. Credit card and payment
 * option calls go through paymentMethodApi, payment methods and payment accounts through
 * paymentApi, and customer preferences through whatever getAddressApi returns. Nothing here adds
 * caching, threading or error handling, so subscription, scheduling and failures are left to the
 * caller.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

/**
 * The class is open, so a subclass can replace any single call while keeping the rest.
 */
open class PaymentMethodService(val apiService: ApiService) :
    IPaymentMethodService {

    override fun createCreditCard(model: CreateCreditCardRequestModel): Single<CreateCreditCardResponse> {
        return apiService.paymentMethodApi.createCreditCard(model)
    }

    override fun createAssociation(creditCardShippingAddress: CreditCardShippingAddress): Single<Response<Void>> {
        return apiService.paymentMethodApi.createAssociation(creditCardShippingAddress)
    }

    override fun getCreditCardList(shippingCountryCode: String): Observable<CreditCardListResponse> {
        return apiService.paymentMethodApi.getCreditCardList(shippingCountryCode)
    }

    override fun getCreditCardById(creditCardId: String): Observable<CreditCardsItem> {
        return apiService.paymentMethodApi.getCreditCardById(creditCardId)
    }

    override fun deleteCreditCard(creditCardId: String): Single<Response<Void>> {
        return apiService.paymentMethodApi.deleteCreditCard(creditCardId)
    }

    override fun updateCreditCard(
        creditCardId: String,
        creditCardsItem: CreditCardsItem
    ): Single<Response<Void>> {
        return apiService.paymentMethodApi.updateCreditCard(creditCardId, creditCardsItem)
    }

    override fun getPaymentOptions(
        countryCode: String,
        currencyCode: String,
        userId: String?,
    ): Observable<List<PaymentOptionModel>> {
        // A null userId is sent as an empty string rather than omitted, so the API always receives
        // all three arguments.
        return apiService.paymentMethodApi.getPaymentOptions(
            countryCode,
            currencyCode,
            userId.orEmpty()
        )
    }

    override fun getCustomerPreferences(): Observable<SecureCheckoutApiInterfaceV3.CustomerPreferences> {
        // getAddressApi is called on every request rather than stored here, so whatever it returns
        // at call time is used.
        return apiService.getAddressApi().getCustomerPreferences()
    }

    override fun patchCustomerPreferences(customerPreferences: SecureCheckoutApiInterfaceV3.CustomerPreferences): Single<Response<Void>> {
        return apiService.getAddressApi().patchCustomerPreferences(customerPreferences)
    }

    override fun getPaymentMethods(countryCode: String?, currencyCode: String?): Single<List<PaymentMethodModel>> {
        // Null country or currency codes are likewise turned into empty strings before the request
        // is made.
        return apiService.paymentApi.getPaymentMethods(countryCode.orEmpty(), currencyCode.orEmpty())
    }

    override fun getPaymentAccounts(userId: String, countryCode: String, currencyCode: String): Observable<List<PaymentAccountsModel>> {
        return apiService.paymentApi.getPaymentAccounts(userId, countryCode, currencyCode)
    }

    override fun getPaymentAccountById(paymentAccountId: String): Observable<PaymentAccountsModel> {
        return apiService.paymentApi.getPaymentAccountById(paymentAccountId)
    }

    override fun bindAccountByAuthCode(
        paymentAccountId: String,
        bindingInfo: BindingInfo
    ): Observable<BindingResponse> {
        return apiService.paymentApi.bindAccountByAuthCode(paymentAccountId, bindingInfo)
    }

    /**
     * Unlike deleteCreditCard, which returns a Single, this returns an Observable of the raw
     * Response, so callers must handle each stream type as declared.
     */
    override fun deletePaymentAccount(paymentAccountId: String): Observable<Response<Void>> {
        return apiService.paymentApi.deletePaymentAccount(paymentAccountId)
    }

    override fun bindAccount(bindingRequest: BindingRequest): Single<BindingResponse> {
        return apiService.paymentApi.bindAccount(bindingRequest)
    }
}
