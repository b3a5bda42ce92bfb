/*
 * Declares the payment method backend operations as RxJava Single or Observable streams. They
 * cover payment methods and options, saved credit cards, payment accounts and account binding,
 * customer preferences, and linking a card to a shipping address. Calls that return no body give a
 * Retrofit Response<Void>, so callers check its status rather than a payload.
 */
package com.mobile.app.business.checkout.paymentmethod.model

import com.melvovan.api.SecureCheckoutApiInterfaceV3

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.Response

interface IPaymentMethodService {
    fun getPaymentMethods(countryCode: String?, currencyCode: String?): Single<List<PaymentMethodModel>>

    /**
     * Here countryCode and currencyCode are non-null, unlike in getPaymentMethods, while userId
     * may be null.
     */
    fun getPaymentOptions(countryCode: String, currencyCode: String, userId: String?): Observable<List<PaymentOptionModel>>

    fun getCreditCardById(creditCardId: String): Observable<CreditCardsItem>

    fun getCustomerPreferences(): Observable<SecureCheckoutApiInterfaceV3.CustomerPreferences>

    fun getCreditCardList(shippingCountryCode: String): Observable<CreditCardListResponse>


    fun getPaymentAccounts(userId: String, countryCode: String, currencyCode: String): Observable<List<PaymentAccountsModel>>

    fun getPaymentAccountById(paymentAccountId: String): Observable<PaymentAccountsModel>

    fun bindAccount(bindingRequest: BindingRequest): Single<BindingResponse>

    fun bindAccountByAuthCode(paymentAccountId: String, bindingInfo: BindingInfo): Observable<BindingResponse>

    fun deletePaymentAccount(paymentAccountId: String): Observable<Response<Void>>

    fun createCreditCard(createCreditCardRequestModel: CreateCreditCardRequestModel): Single<CreateCreditCardResponse>

    /**
     * Sends the card id together with a whole CreditCardsItem rather than only the changed fields.
     */
    fun updateCreditCard(creditCardId: String, creditCardsItem: CreditCardsItem): Single<Response<Void>>

    fun deleteCreditCard(creditCardId: String): Single<Response<Void>>

    fun patchCustomerPreferences(customerPreferences: SecureCheckoutApiInterfaceV3.CustomerPreferences): Single<Response<Void>>

    fun createAssociation(creditCardShippingAddress: CreditCardShippingAddress): Single<Response<Void>>

}
