/*
 * Runs address-book and customer-preference requests through the injected IShippingAddressService
 * and publishes each outcome to a MutableLiveData field that the UI observes. Every public method
 * starts one Rx subscription that runs on the IO scheduler and is observed on the Android main
 * thread. Most results are wrapped in ViewData, which carries a status plus, where available, the
 * data, a parsed error body and the HTTP code. Results are delivered with postValue, so an
 * observer sees only the latest value for each field.
 */
package com.mobile.app.business.shippingaddress.viewmodel

import androidx.lifecycle.MutableLiveData

import com.melvovan.api.SecureCheckoutApiInterfaceV3
import com.melvovan.util.JacksonUtil
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.shippingaddress.model.Address
import com.mobile.app.business.shippingaddress.model.AddressBook
import com.mobile.app.business.shippingaddress.model.AddressError
import com.mobile.app.business.shippingaddress.model.IShippingAddressService
import com.mobile.app.business.shippingaddress.model.ShippingType
import com.mobile.app.business.shippingaddress.model.ViewData
import com.mobile.app.util.GsonUtil

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

class ShippingAddressViewModel(val shippingAddressService: IShippingAddressService) :
    LifecycleViewModel() {

    /**
     * Filled by createAddress(Address): the new address id on success, or an AddressError parsed
     * from the HTTP error body on failure.
     */
    var createAddressResult = MutableLiveData<ViewData<String, AddressError>>()

    /**
     * Holds null after a failed fetch, so observers must treat null as an error with no detail.
     */
    var getAddressResult = MutableLiveData<List<Address>>()

    var getShippingAddressBookResult = MutableLiveData<ViewData<AddressBook, String>>()

    var getSingleAddressResult = MutableLiveData<ViewData<Address, String>>()

    /**
     * Carries no data in either case, only the status and, for non-2xx responses, the HTTP code.
     */
    var deleteAddressResult = MutableLiveData<ViewData<Void, Void>>()

    var getPreferenceResult = MutableLiveData<SecureCheckoutApiInterfaceV3.CustomerPreferences>()

    var patchPreferenceResult = MutableLiveData<Boolean>()

    /**
     * Filled by the Map-based createAddress; the error body maps each field name to its list of
     * messages.
     */
    var createAddressResultR = MutableLiveData<ViewData<String, Map<String, List<String>>>>()

    /**
     * Filled by updateAddress, using the same field-to-messages error shape as
     * createAddressResultR.
     */
    var updateAddressResultR = MutableLiveData<ViewData<Void, Map<String, List<String>>>>()

    /**
     * Any failure, HTTP or not, posts null rather than an error wrapper.
     */
    fun getAllAddressByType(addressType: ShippingType) {
        shippingAddressService.getAllAddressByType(
            addressType
        )
            .compose(observableToMain())
            .subscribe(
                { addressList -> getAddressResult.postValue(addressList) },
                { throwable -> getAddressResult.postValue(null) })
    }

    fun getAddressBook(isBillingAddress: Boolean) {

        // Billing and shipping addresses share one request shape and differ only by the
        // ShippingType passed on.
        val actualAddressType = if (isBillingAddress) ShippingType.Billing else ShippingType.Shipping
        val getAllAddress = shippingAddressService.getAllAddressByType(actualAddressType)
        val getDefaultAddressId = shippingAddressService.getCustomerPreferences()

        // zip emits only once both requests have emitted and fails if either fails, so the address
        // list is never shown without its default id. The HTTP code is set only when the failure
        // is an HttpException.
        Observable.zip(getAllAddress,
            getDefaultAddressId,
            BiFunction{ t1: List<Address>, t2: SecureCheckoutApiInterfaceV3.CustomerPreferences ->
                AddressBook(t1, t2.defaultAddressId)
            }
        ).compose(observableToMain())
            .subscribe(
                {addressBook -> getShippingAddressBookResult.postValue(
                    ViewData(ViewData.Status.SUCCESS, addressBook)
                )},
                { throwable-> getShippingAddressBookResult.postValue(ViewData(ViewData.Status.ERROR, httpCode =
                if(throwable is HttpException) {throwable.code()} else null )) })
    }

    /**
     * Because the service returns Response<Void>, a non-2xx reply arrives in onNext and keeps its
     * code, while a network or parse failure reaches onError and posts ERROR with no code.
     */
    fun deleteAddress(addressId: String) {
        shippingAddressService.deleteAddress(addressId).
            subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { t: Response<Void> ->
                            if (t.isSuccessful) {
                                deleteAddressResult.postValue(
                                    ViewData(ViewData.Status.SUCCESS)
                                )
                            } else {
                                deleteAddressResult.postValue(
                                    ViewData(ViewData.Status.ERROR, httpCode = t.code())
                                )
                            }
                        },
                        { e -> deleteAddressResult.postValue(ViewData(ViewData.Status.ERROR)) })
    }

    /**
     * On failure, the exception's localized message is sent as errorBody, and the code is added
     * only for HTTP errors.
     */
    fun getAddressById(addressId: String) {
        shippingAddressService.getAddressById(addressId)
            .compose(observableToMain())
            .subscribe(
                { t -> getSingleAddressResult.postValue(ViewData(ViewData.Status.SUCCESS, t)) },
                { error -> getSingleAddressResult.postValue(
                        ViewData(ViewData.Status.ERROR,errorBody = error.localizedMessage,httpCode =
                        if(error is HttpException){error.code()}else null)) })
    }

    fun createAddress(addressRequest: Address) {
        shippingAddressService.createAddressByModel(addressRequest)
            .compose(observableToMain())
            .subscribe(
                {responseBody ->
                    // The body is a quoted string; strip the surrounding quotes
                    val result = responseBody.string()
                    // Drops the first and last characters, e.g. a body of "\"a1b2\"" becomes a1b2.
                    val addressId = result.substring(1, result.length - 1)
                    createAddressResult.postValue(ViewData(ViewData.Status.SUCCESS, addressId)) },
                { error ->
                    var errorResponse: AddressError? = null
                    var errorCode:Int? = null
                    if(error is HttpException) {
                        errorCode = error.code()
                        // The error body is parsed into AddressError with Jackson; for non-HTTP
                        // failures, both the body and the code stay null.
                        errorResponse= JacksonUtil.convertJsonStringToJacksonModel(error.response()?.errorBody()?.string(),
                            AddressError::class.java)}
                    createAddressResult.postValue(ViewData(ViewData.Status.ERROR, errorBody = errorResponse, httpCode = errorCode)) })
    }

    /**
     * A failure is only logged and nothing is posted, so getPreferenceResult keeps whatever value
     * it held before.
     */
    fun getCustomerPreferences() {
        shippingAddressService.getCustomerPreferences().
            compose(observableToMain()).
                subscribe(
                    { preferences -> getPreferenceResult.postValue(preferences) },
                    { error -> Timber.d("getCustomerPreferences fail")
                        Timber.d(error)}
                )
    }

    /**
     * Posts true only for a 2xx response; an HTTP error status and a transport failure both post
     * false.
     */
    fun patchCustomerPreferences(preference: SecureCheckoutApiInterfaceV3.CustomerPreferences) {
        shippingAddressService.patchCustomerPreferences(preference).
                subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                        subscribe(
                            { response -> patchPreferenceResult.postValue(response.isSuccessful) },
                            { error -> patchPreferenceResult.postValue(false) }
                        )


    }

    /**
     * Shared by most requests through compose. The request runs on the IO scheduler and callbacks
     * run on the main thread.
     */
    private fun <T> observableToMain(): ObservableTransformer<T,T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())}
    }

    /**
     * When needHandleResponse is false, a successful create posts nothing; failures are still
     * posted either way.
     */
    fun createAddress(
        addressRequest: Map<String, String>,
        needHandleResponse: Boolean = true
    ) {
        shippingAddressService.createAddress(addressRequest)
            .compose(observableToMain())
            .subscribe(
                { responseBody ->
                    if(needHandleResponse) {
                        var addressId = responseBody?.string()
                        // Strips the surrounding quotes only when there are at least two
                        // characters. For example, "\"x9\"" becomes x9, while a one-character or
                        // empty body is passed through unchanged.
                        if (!addressId.isNullOrEmpty() && addressId.length > 1) {
                            addressId = addressId.substring(1, addressId.length - 1)
                        }
                        createAddressResultR.postValue(
                            ViewData(
                                ViewData.Status.SUCCESS,
                                addressId
                            )
                        )
                    }
                },
                { error ->
                    var errorCode: Int? = null
                    var errorResponse: Map<String, List<String>>? = null
                    if (error is HttpException) {
                        errorCode = error.code()
                        // The JSON error body is turned into a map with Gson, and entries whose
                        // value is null are removed, so observers only see fields that have
                        // messages.
                        errorResponse = error.response()?.errorBody()?.string()
                            ?.let { GsonUtil.convertStringToMap(it) }
                            ?.filter { (_, value) -> value != null }
                    }
                    createAddressResultR.postValue(
                        ViewData(
                            ViewData.Status.ERROR,
                            errorBody = errorResponse,
                            httpCode = errorCode
                        )
                    )
                })
    }

    /**
     * A non-2xx response posts ERROR together with the parsed field-error map and the response
     * code. An exception posts ERROR with neither, so observers can tell a validation failure from
     * a transport failure.
     */
    fun updateAddress(addressId: String,addressRequest: Map<String, String>) {
        shippingAddressService.updateAddress(addressId, addressRequest)
            .compose(observableToMain())
            .subscribe(
                {response ->
                    if (response.isSuccessful) {
                        updateAddressResultR.postValue(ViewData(ViewData.Status.SUCCESS))
                    } else {
                        // Uses the same null-filtered Gson map conversion as the Map-based
                        // createAddress error path.
                        val responseBody = response.errorBody()?.string()
                            ?.let { GsonUtil.convertStringToMap(it) }
                            ?.filter { (_, value) -> value != null }
                        updateAddressResultR.postValue(
                            ViewData(ViewData.Status.ERROR,null,responseBody,response.code() )) }},
                { error ->
                    updateAddressResultR.postValue(
                        ViewData(
                            ViewData.Status.ERROR
                        )
                    )
                })
    }

}
