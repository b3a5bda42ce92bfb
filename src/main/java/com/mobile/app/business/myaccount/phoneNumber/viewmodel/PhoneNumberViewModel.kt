/*
 * Loads the customer's profile together with the list of country calling codes, asks the service
 * to verify a new phone number, and saves a number with a temporary code through a customer-info
 * patch. Each request method reads the access token from the account manager and calls the
 * injected service. It then runs the call through singleToMain and posts a ViewData with SUCCESS
 * or ERROR to the LiveData belonging to that method, for the screen to observe. The three methods
 * share no state besides the service, so each can be called on its own.
 */
package com.mobile.app.business.myaccount.phoneNumber.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoRequest
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse
import com.melvovan.classes.MelvoVanAccountManager
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.myaccount.phoneNumber.model.CallingCodesResponse
import com.mobile.app.business.myaccount.phoneNumber.model.CustomerInfoAndCallingCodes
import com.mobile.app.business.myaccount.phoneNumber.model.IPhoneNumberService
import com.mobile.app.business.myaccount.phoneNumber.model.VerifyPhoneNumberRequest
import com.mobile.app.business.myaccount.phoneNumber.model.VerifyPhoneNumberResponse
import com.mobile.app.model.ViewData
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class PhoneNumberViewModel(val phoneNumberService: IPhoneNumberService) : LifecycleViewModel() {
    /**
     * Receives the result of changePhoneNumber, including the raw server error body when the call
     * fails with an HTTP error.
     */
    val verifyPhoneNumberLiveData =
        MutableLiveData<ViewData<VerifyPhoneNumberResponse>>()
    /**
     * Receives the result of updatePhoneNumber, with the same error-body handling as the verify
     * call.
     */
    val updatePhoneNumberLiveData: MutableLiveData<ViewData<CustomerInfoResponse>> =
        MutableLiveData()

    /**
     * Receives the zipped profile and calling-code list from getCustomerInfo.
     */
    val getCustomerInfoLiveData: MutableLiveData<ViewData<CustomerInfoAndCallingCodes>> =
        MutableLiveData()

    @SuppressLint("CheckResult")
    fun getCustomerInfo() {
        val accessToken = MelvoVanAccountManager.getAccessToken()
        val getCustomerInfo = phoneNumberService.getCustomerInfo(accessToken)
        val getCountryCallingCode = phoneNumberService.getCountryCallingCode()
        // zip emits only after both requests succeed; if either fails, the error callback runs
        // once and any result from the other request is dropped.
        Single.zip<CustomerInfoResponse, List<CallingCodesResponse>, CustomerInfoAndCallingCodes>(
            getCustomerInfo,
            getCountryCallingCode,
            BiFunction { t1: CustomerInfoResponse, t2: List<CallingCodesResponse> ->
                CustomerInfoAndCallingCodes(t1, t2)
            }).compose(singleToMain())
            .subscribe(
                {
                    getCustomerInfoLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
                },
                {
                    // No message or data is attached, so an observer cannot tell which of the two
                    // requests failed.
                    getCustomerInfoLiveData.postValue(ViewData(ViewData.Status.ERROR))
                }
            )
    }

    @SuppressLint("CheckResult")
    fun changePhoneNumber(phoneNumber: String, phoneCountryCode: String) {
        // The request constructor takes the country code first, the reverse of this method's
        // parameter order.
        val verifyPhoneNumberRequest = VerifyPhoneNumberRequest(phoneCountryCode, phoneNumber)
        val accessToken = MelvoVanAccountManager.getAccessToken()
        phoneNumberService.changePhoneNumber(accessToken, verifyPhoneNumberRequest)
            .compose(singleToMain())
            .subscribe(
                {
                    verifyPhoneNumberLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
                },
                {
                    // Only an HttpException carries a server response. For other failures, such as
                    // a lost connection, the message stays null.
                    var errorMessage: String? = null
                    if(it is HttpException) {
                        errorMessage = it.response()?.errorBody()?.string()
                    }

                    verifyPhoneNumberLiveData.postValue(
                        ViewData(
                            status = ViewData.Status.ERROR,
                            errorMessage = errorMessage
                        )
                    )
                }
            )
    }

    @SuppressLint("CheckResult")
    fun updatePhoneNumber(temporaryCode: String, phoneNumber: String, phoneCountryCode: String) {
        // Named arguments bind each value to its field, so the parameter order here does not
        // matter.
        val patchCustomerInfoRequest = CustomerInfoRequest(
            phoneNumber = phoneNumber,
            phoneCountryCode = phoneCountryCode,
            temporaryCode = temporaryCode
        )
        val accessToken = MelvoVanAccountManager.getAccessToken()
        phoneNumberService.patchCustomerInfo(accessToken, patchCustomerInfoRequest)
            .compose(singleToMain())
            .subscribe(
                {
                    updatePhoneNumberLiveData.postValue(ViewData(ViewData.Status.SUCCESS, it))
                },
                {
                    var errorMessage: String? = null
                    if(it is HttpException) {
                        errorMessage = it.response()?.errorBody()?.string()
                    }

                    updatePhoneNumberLiveData.postValue(
                        ViewData(
                            status = ViewData.Status.ERROR,
                            errorMessage = errorMessage
                        )
                    )
                }
            )
    }

    // Runs the upstream on the io scheduler and delivers results on the main thread.
    private fun <T> singleToMain(): SingleTransformer<T, T> {
        // Because subscribeOn sits on the upstream, the service call itself runs on the io
        // scheduler, and both callbacks then run on the main thread.
        return SingleTransformer { upstream ->
            upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
