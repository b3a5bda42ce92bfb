/*
 * Drives the customer profile screen. Each public call first posts LOADING to its own LiveData,
 * runs the repository Single on the io scheduler, then posts SUCCESS or ERROR on the main
 * scheduler. Fetch and update results go to separate streams with their own view-data types. A
 * successful update also pushes the new name, email and international phone number into the
 * account manager. All subscriptions share one CompositeDisposable, which is cleared when the
 * ViewModel is cleared.
 */
package com.melvovan.api.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvovan.api.checkout.models.customerinfo.CustomerInfoErrorResponse
import com.melvovan.api.checkout.models.customerinfo.CustomerInfoResponse
import com.melvovan.api.repository.CustomerRepository
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.melvovan.util.JacksonUtil

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import retrofit2.HttpException

import timber.log.Timber

class CustomerViewModel @Inject constructor(
    private var customerRepository: CustomerRepository,
    @Named("io_thread") val subscribeOnScheduler: Scheduler,
    @Named("main_thread") val observeOnScheduler: Scheduler
) : ViewModel() {

    /**
     * Written through .value, which LiveData allows only on the main thread, so observeOnScheduler
     * must be the main thread.
     */
    val getCustomerInfoLiveData = MutableLiveData<CustomerInfoViewData>()
    val patchCustomerInfoLiveData = MutableLiveData<PatchCustomerInfoViewData>()

    /**
     * Holds every in-flight request so onCleared can drop them and no late callback writes to
     * these LiveData fields.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * fetch profile information on user
     */
    fun getCustomerInfo() {
        // Set before subscribing, so observers see LOADING even if the result arrives at once.
        getCustomerInfoLiveData.value = CustomerInfoViewData(status = STATUS.LOADING)
        compositeDisposable.add(
            customerRepository.getCustomerInfo()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { onGetCustomerInfoSuccess(it) },
                    { onGetCustomerInfoError(it) }
                )
        )
    }

    private fun onGetCustomerInfoSuccess(response: CustomerInfoResponse) {
        getCustomerInfoLiveData.value = CustomerInfoViewData(status = STATUS.SUCCESS, data = response)
    }

    private fun onGetCustomerInfoError(throwable: Throwable) {
        // Only the message reaches the UI; the full throwable goes to the log.
        getCustomerInfoLiveData.value = CustomerInfoViewData(status = STATUS.ERROR, errorMessage = throwable.localizedMessage)
        Timber.w(throwable)
    }

    /**
     * update profile information
     * @param fullName as user's current full name during update
     * @param emailAddress as user's new email address
     * @param currentPassword user's current password in order for update to be successful
     */
    fun patchCustomerInfo(
        fullName: String,
        emailAddress: String?,
        currentPassword: String
    ) {
        patchCustomerInfoLiveData.value = PatchCustomerInfoViewData(status = STATUS.LOADING)
        compositeDisposable.add(
            customerRepository.patchCustomerInfo(fullName, emailAddress, currentPassword)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribe(
                    { onPatchCustomerInfoSuccess(it) },
                    { onPatchCustomerInfoError(it) }
                )
        )
    }

    private fun onPatchCustomerInfoSuccess(response: CustomerInfoResponse?) {
        // The display name joins the non-empty first and last names with a space. For example,
        // "Ann" and null give "Ann". A null response passes null for every argument.
        MelvoVanAccountManager.setUserInfo(
            response?.let { listOf(it.firstName, it.lastName).filterNot { part -> part.isNullOrEmpty() }.joinToString(" ") },
            response?.firstName,
            response?.lastName,
            response?.emailAddress,
            response?.phoneNumber?.international
        )
        patchCustomerInfoLiveData.value = PatchCustomerInfoViewData(status = STATUS.SUCCESS, data = response)
    }

    private fun onPatchCustomerInfoError(throwable: Throwable) {
        Timber.w(throwable)
        if (throwable is HttpException) {
            // The raw error body is read as a string; a missing response or body leaves this null
            // before parsing.
            val errorResponse = throwable.response()?.errorBody()?.string()
            val errorBody: CustomerInfoErrorResponse? = JacksonUtil
                .convertJsonStringToJacksonModel(errorResponse, CustomerInfoErrorResponse::class.java)
            // The parsed server error is handed to the UI, where it may be null if parsing
            // produced nothing.
            patchCustomerInfoLiveData.value = PatchCustomerInfoViewData(status = STATUS.ERROR, errorBody = errorBody)
        } else {
            // Failures other than HTTP error responses carry no error body.
            patchCustomerInfoLiveData.value = PatchCustomerInfoViewData(status = STATUS.ERROR)
        }
    }

    override fun onCleared() {
        // Disposes current subscriptions before the ViewModel goes away.
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Fields that do not apply to the current status stay null; EMPTY is only the default.
     */
    data class CustomerInfoViewData(
        val status: STATUS = STATUS.EMPTY,
        val data: CustomerInfoResponse? = null,
        val errorMessage: String? = null
    )

    data class PatchCustomerInfoViewData(
        val status: STATUS = STATUS.EMPTY,
        val data: CustomerInfoResponse? = null,
        val errorBody: CustomerInfoErrorResponse? = null
    )
}
