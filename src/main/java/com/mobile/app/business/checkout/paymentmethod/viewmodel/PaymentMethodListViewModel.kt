/*
 * Drives the payment-method screens by turning calls on an IPaymentMethodService into LiveData
 * results. Each public method starts one reactive request off the main thread and posts a
 * ViewData: SUCCESS with the payload, or ERROR with an HTTP code and, for some calls, a parsed or
 * raw error body. Calls that return a Retrofit Response decide success with isSuccessful inside
 * onNext. Calls that return a plain model learn of HTTP failures through onError as an
 * HttpException. The methods share no state beyond the result holders and the disposable
 * container, so they can be called in any order; observers read the holder that matches the call
 * they made.
 */
package com.mobile.app.business.checkout.paymentmethod.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.api.SecureCheckoutApiInterfaceV3.CustomerPreferences
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.JacksonUtil
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.checkout.paymentmethod.model.BindingInfo
import com.mobile.app.business.checkout.paymentmethod.model.BindingRequest
import com.mobile.app.business.checkout.paymentmethod.model.BindingResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreateAssociationError
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardError
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardRequestModel
import com.mobile.app.business.checkout.paymentmethod.model.CreateCreditCardResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardError
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardListResponse
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardListWithDefaultId
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardShippingAddress
import com.mobile.app.business.checkout.paymentmethod.model.CreditCardsItem
import com.mobile.app.business.checkout.paymentmethod.model.IPaymentMethodService
import com.mobile.app.business.checkout.paymentmethod.model.PaymentAccountsModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentMethodModel
import com.mobile.app.business.checkout.paymentmethod.model.PaymentOptionModel
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.business.shippingaddress.model.ViewData.Status.ERROR
import com.mobile.app.util.validateCpfCnpj
import com.mobile.app.util.schedulers

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

/**
 * The two injected schedulers are used only by observableToMain, so only the methods routed
 * through it can run on test schedulers; the rest are bound to Schedulers.io() and the Android
 * main thread directly.
 */
class PaymentMethodListViewModel(val paymentMethodService: IPaymentMethodService,
                                 private val subscribeOnScheduler: Scheduler,
                                 private val observeOnScheduler: Scheduler) : LifecycleViewModel() {
    /**
     * Each holder receives one ViewData per finished call through postValue, which may be called
     * from any thread and delivers on the main thread. A repeated call overwrites the previous
     * value, so an observer that attaches late sees only the latest result.
     */
    var getCreditCardListResult: MutableLiveData<ViewData<CreditCardListWithDefaultId, String>> = MutableLiveData()
    var deleteCreditCardResult: MutableLiveData<ViewData<Void, Void>> = MutableLiveData()
    var deletePaymentAccountResult: MutableLiveData<ViewData<Void, Void>> = MutableLiveData()
    var updateCreditCardResult: MutableLiveData<ViewData<Void, CreditCardError>> = MutableLiveData()
    var getPaymentOptionsResult: MutableLiveData<ViewData<List<PaymentOptionModel>, String>> = MutableLiveData()
    var getPaymentAccountsResult: MutableLiveData<ViewData<List<PaymentAccountsModel>, String>> = MutableLiveData()
    var getSinglePaymentAccountResult: MutableLiveData<ViewData<PaymentAccountsModel, String>> = MutableLiveData()
    /**
     * Unlike the other holders this carries a bare Boolean: true only when the preferences patch
     * answered 2xx, and false for any other status or a transport failure.
     */
    var patchPreferenceResult: MutableLiveData<Boolean> = MutableLiveData()
    var createAssociationResult: MutableLiveData<ViewData<Void, CreateAssociationError>>
        = MutableLiveData()
    var createCreditCardResult: MutableLiveData<ViewData<CreateCreditCardResponse, CreateCreditCardError>>
        = MutableLiveData()
    var getPaymentMethodsResult: MutableLiveData<ViewData<List<PaymentMethodModel>, String>>
            = MutableLiveData()
    var bindingAccountResult: MutableLiveData<ViewData<BindingResponse, String>>
            = MutableLiveData()
    /**
     * Filled by bindAccountByAuthCode, while bindingAccountResult above is filled by bindAccount.
     */
    var bindingAuthCode: MutableLiveData<ViewData<BindingResponse, String>>
            = MutableLiveData()
    /**
     * Holds the subscription from getCreditCardListWithDefaultId so that onCleared can dispose it.
     */
    private val disposables = CompositeDisposable()

    fun getCreditCardListWithDefaultId(shippingCountryCode: String?) {
        val creditCardList = paymentMethodService.getCreditCardList(shippingCountryCode.orEmpty())
        val customerPreferences = paymentMethodService.getCustomerPreferences()
        // zip waits for both the card list and the customer preferences, pairs their first
        // emissions and builds one CreditCardListWithDefaultId, taking the default card id from
        // the preferences. If either request fails, the combined stream fails and the error branch
        // runs instead. A null shipping country code is sent as an empty string.
        disposables.add(Observable.zip<CreditCardListResponse, CustomerPreferences, CreditCardListWithDefaultId>(creditCardList, customerPreferences,
                BiFunction { t1: CreditCardListResponse, t2: CustomerPreferences -> CreditCardListWithDefaultId(t1, t2.defaultCreditCardId) })
                .compose(observableToMain())
                .subscribe({ id ->
                    getCreditCardListResult.postValue(ViewData(ViewData.Status.SUCCESS, id)) }, { e ->
                    val errorCode = if (e is HttpException) {
                        e.code()
                    } else {
                        null
                    }
                    // Only the HTTP status travels with the error. A 404 from either request gives
                    // httpCode 404, while a timeout or other non-HTTP throwable gives httpCode
                    // null.
                    getCreditCardListResult.postValue(ViewData(ERROR, httpCode = errorCode))
                }))
    }

    fun deleteCreditCard(creditCardId: String) {
        // The service returns a Retrofit Response here, so a non-2xx status still arrives in
        // onNext. For example, a 409 posts ERROR with httpCode 409. Only transport failures reach
        // the error lambda, and they post ERROR without a code.
        paymentMethodService.deleteCreditCard(creditCardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        deleteCreditCardResult.postValue(ViewData(ViewData.Status.SUCCESS))
                    } else {
                        deleteCreditCardResult.postValue(ViewData(ERROR, httpCode = response.code()))
                    }
                }, { _ -> deleteCreditCardResult.postValue(ViewData(ERROR)) })
    }

    fun updateCreditCard(creditCardId: String, item: CreditCardsItem) {
        paymentMethodService.updateCreditCard(creditCardId, item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        updateCreditCardResult.postValue(ViewData(ViewData.Status.SUCCESS))
                    } else {
                        // The error body is parsed into CreditCardError before posting. An OkHttp
                        // body stream can be read only once, so it must not be consumed elsewhere
                        // before this point.
                        val error = JacksonUtil.convertJsonStringToJacksonModel(response.errorBody()?.string(),
                                CreditCardError::class.java)
                        updateCreditCardResult.postValue(ViewData(ERROR, errorBody = error, httpCode = response.code()))
                    }
                }, { _ ->
                    updateCreditCardResult.postValue(ViewData(ERROR)) })
    }

    fun createCreditCard(model: CreateCreditCardRequestModel) {
        // The service emits the created card model directly, so any non-2xx reply surfaces as an
        // HttpException in the error lambda rather than as a Response.
        paymentMethodService.createCreditCard(model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    createCreditCardResult.postValue(ViewData(ViewData.Status.SUCCESS, data = response))
                }, { throwable ->
                    var errorCode: Int? = null
                    var error: CreateCreditCardError? = null
                    if (throwable is HttpException) {
                        errorCode = throwable.code()
                        // Both the status and the JSON body come from the exception's response.
                        // For a non-HTTP throwable both stay null, and the post is a bare ERROR.
                        error = JacksonUtil.convertJsonStringToJacksonModel(throwable.response()?.errorBody()?.string(),
                                CreateCreditCardError::class.java)
                    }
                    createCreditCardResult.postValue(ViewData(ERROR, errorBody = error, httpCode = errorCode)) })
    }

    fun createAssociation(creditCardShippingAddress: CreditCardShippingAddress) {
        // Follows the same Response-based pattern as updateCreditCard, with the error body parsed
        // into CreateAssociationError.
        paymentMethodService.createAssociation(creditCardShippingAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        createAssociationResult.postValue(ViewData(ViewData.Status.SUCCESS))
                    } else {
                        val error = JacksonUtil.convertJsonStringToJacksonModel(response.errorBody()?.string(),
                                CreateAssociationError::class.java)
                        createAssociationResult.postValue(ViewData(ERROR, errorBody = error,
                                httpCode = response.code())) }
                }, { _ ->
                    createAssociationResult.postValue(ViewData(ERROR)) })
    }

    fun getPaymentAccounts(userId: String?, countryCode: String?, currencyCode: String?) {
        // Null user, country and currency values become empty strings, and the request runs on the
        // injected schedulers. On failure, the throwable's localized message is sent as the error
        // body, next to the HTTP status when there is one.
        paymentMethodService.getPaymentAccounts(userId.orEmpty(), countryCode.orEmpty(), currencyCode.orEmpty())
                .compose<List<PaymentAccountsModel>>(observableToMain())
                .subscribe({ paymentAccountList ->
                    getPaymentAccountsResult.postValue(ViewData(ViewData.Status.SUCCESS, paymentAccountList)) }, { e ->
                    val errorCode = if (e is HttpException) {
                        e.code()
                    } else {
                        null
                    }
                    getPaymentAccountsResult.postValue(ViewData(ERROR, errorBody = e.localizedMessage, httpCode = errorCode))
                })
    }

    fun deletePaymentAccount(paymentAccountId: String) {
        // Routed through the injected schedulers but otherwise like deleteCreditCard. Success
        // means a 2xx Response, a non-2xx Response posts its status, and a thrown error posts
        // ERROR with no code.
        paymentMethodService.deletePaymentAccount(paymentAccountId)
                .compose(observableToMain())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        deletePaymentAccountResult.postValue(ViewData(ViewData.Status.SUCCESS))
                    } else {
                        deletePaymentAccountResult.postValue(ViewData(ERROR, httpCode = response.code()))
                    }
                }, { _ -> deletePaymentAccountResult.postValue(ViewData(ERROR)) })
    }

    fun getPaymentAccountById(paymentAccountId: String?) {
        // A null id is sent as an empty string. The result goes to getSinglePaymentAccountResult,
        // which is separate from the list holder, so a single-account lookup does not replace the
        // list.
        paymentMethodService.getPaymentAccountById(paymentAccountId.orEmpty())
                .compose<PaymentAccountsModel>(observableToMain())
                .subscribe({ paymentAccounts ->
                    getSinglePaymentAccountResult.postValue(ViewData(ViewData.Status.SUCCESS,
                            paymentAccounts)) }, { e ->
                    val errorCode = if (e is HttpException) {
                        e.code()
                    } else {
                        null
                    }
                    getSinglePaymentAccountResult.postValue(ViewData(ERROR, errorBody = e.localizedMessage,
                            httpCode = errorCode))
                })
    }

    fun bindAccountByAuthCode(authCode: String, paymentType: String, paymentAccountId: String)
    {
        // The auth code and payment type are wrapped in BindingInfo, while the account id is
        // passed as its own argument.
        val request = BindingInfo(authCode, paymentType)
        // Threading comes from the shared schedulers() helper instead of observableToMain. Errors
        // post only the localized message, with no HTTP code.
        paymentMethodService.bindAccountByAuthCode(paymentAccountId, request)
                .compose(schedulers())
                .subscribe ({ response ->
                    bindingAuthCode.postValue(ViewData(ViewData.Status.SUCCESS, data = response))
                }) { e ->
                    bindingAuthCode.postValue(ViewData(ViewData.Status.ERROR, errorBody = e.localizedMessage))
                }
    }

    fun patchCustomerPreferences(preference: CustomerPreferences) {
        paymentMethodService.patchCustomerPreferences(preference)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> patchPreferenceResult.postValue(response.isSuccessful) }, { _ ->
                    patchPreferenceResult.postValue(false) })
    }

    fun getPaymentOptions(countryCode: String?, currencyCode: String?) {
        // The current session id from MelvoVanAccountManager is read at call time and sent with
        // the country and currency, which default to empty strings when null.
        paymentMethodService.getPaymentOptions(countryCode.orEmpty(), currencyCode.orEmpty(), MelvoVanAccountManager.getSessionID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ paymentOptions ->
                    getPaymentOptionsResult.postValue(ViewData(ViewData.Status.SUCCESS, paymentOptions)) }, { e ->
                    val errorCode = if (e is HttpException) {
                        e.code()
                    } else {
                        null
                    }
                    // The localized message becomes the error body, posted alongside the status
                    // when the failure was an HttpException and with a null code otherwise.
                    getPaymentOptionsResult.postValue(ViewData(ERROR, errorBody = e.localizedMessage, httpCode = errorCode))
                })
    }

    fun getPaymentMethods(countryCode: String?, currencyCode: String?) {
        // Country and currency are passed on as given, nulls included, unlike the other calls,
        // which replace null with an empty string.
        paymentMethodService.getPaymentMethods(countryCode,
                currencyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> getPaymentMethodsResult.postValue(ViewData(ViewData.Status.SUCCESS, response))
                }, { throwable ->
                    var errorCode: Int? = null
                    var errorBody: String? = null
                    if (throwable is HttpException) {
                        errorCode = throwable.code()
                        // The raw error body string is posted unparsed, so observers that need its
                        // fields must parse it themselves.
                        errorBody = throwable.response()?.errorBody()?.string()
                    }
                    getPaymentMethodsResult.postValue(ViewData(ERROR, errorBody = errorBody, httpCode = errorCode)) })
    }

    fun bindAccount(bindingRequest: BindingRequest)
    {
        // A success value is posted only when the response is non-null. The error branch likewise
        // does nothing for a null throwable, which leaves the holder unchanged.
        paymentMethodService.bindAccount(bindingRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> if (response != null) {
                    bindingAccountResult.postValue(ViewData(ViewData.Status.SUCCESS, data = response))
                }
                }) { e ->
                    if (e != null) {
                        var errorCode: Int? = null
                        var errorBody: String? = null
                        if (e is HttpException) {
                            errorCode = e.code()
                            // As in getPaymentMethods, the HTTP status and raw body are forwarded.
                            // Both are null when the failure is not an HttpException.
                            errorBody = e.response()?.errorBody()?.string()
                        }
                        bindingAccountResult.postValue(ViewData(ViewData.Status.ERROR, errorBody = errorBody,
                                httpCode = errorCode))
                    }
                }
    }


    /**
     * Delegates to validateCpfCnpj and returns its verdict unchanged; no request is made.
     */
    fun validateCpf(cpfInput: String): Boolean {
        return validateCpfCnpj(cpfInput)
    }

    override fun onCleared() {
        // clear() disposes the held subscriptions but leaves the container usable, so anything
        // added later is still accepted. super.onCleared runs after it.
        disposables.clear()
        super.onCleared()
    }

    private fun <T> observableToMain(): ObservableTransformer<T, T> {
        // subscribeOn picks where the upstream request runs, whatever its position in the chain.
        // observeOn moves the emissions that follow it, here the subscribe callbacks, onto the
        // observing scheduler.
        return ObservableTransformer<T, T> { upstream -> upstream
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler) }
    }
}
