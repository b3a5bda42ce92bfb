/*
 * Loads a customer's communication preferences into a LiveData and sends requests that change
 * them. Each write method builds the same JSON body from the device id and the push registration
 * id, runs the request on the io scheduler and handles the result on the main thread. Most writes
 * that get an accepted status code trigger a fresh fetch, so observers of commsPreferenceData see
 * the server's new state instead of a local edit. Callers learn the outcome of a write only
 * through the optional onFail and onSuccess callbacks.
 */
package com.mobile.app.business.communicationprefs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.mobile.app.LifecycleViewModel
import com.mobile.app.business.communicationprefs.model.CommsPreferenceModel
import com.mobile.app.business.communicationprefs.model.PushPreferencesBody
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData
import com.mobile.app.business.communicationprefs.viewmodel.data.RewardsOptInModel
import com.mobile.app.networkbase.ApiService
import com.mobile.app.util.schedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response

class NotificationViewModel(
        val apiService: ApiService

) : LifecycleViewModel() {

    /**
     * Collects the subscriptions made by the fetch and the three single-request write methods;
     * optInSubscribe and rewardsOptInSubscribe do not add theirs here.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Every fetch replaces the value with a status wrapper: SUCCESS with the model, EMPTY when the
     * response is null, or ERROR with the failure message.
     */
    val commsPreferenceData = MutableLiveData<CommsPreferenceData>()

    /**
     * Also called after successful writes, so the UI is refreshed by observing this LiveData
     * rather than from the write's own response.
     */
    fun fetchCommsPreferenceData(customId: String) {
        compositeDisposable.add(
            apiService.commsPreferenceApi.getCommsPreference(customId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onFetchCommsPreferenceDataSuccess, ::onFetchCommsPreferenceDataError)
        )
    }

    private fun onFetchCommsPreferenceDataSuccess(commsPreference: CommsPreferenceModel?) {
        // A null result is reported as EMPTY, not as an error.
        if(null==commsPreference) {
            commsPreferenceData.value = CommsPreferenceData(STATUS.EMPTY, data = null, errorMessage = null)
        }else {
            commsPreferenceData.value = CommsPreferenceData(STATUS.SUCCESS, commsPreference, null)
        }
    }

    private fun onFetchCommsPreferenceDataError(throwable: Throwable) {
        // The message may itself be null, and data is null here, so observers must check the
        // status before reading data.
        commsPreferenceData.value = CommsPreferenceData(STATUS.ERROR, null, throwable.message)
    }

    fun subscribeAll(customId: String,
                     channel: String,
                     deviceId: String?,
                     onFail: (() -> Unit)?) {
        val gson = Gson()
        // The device id may be null; the registration id is read from the account manager each
        // time, so a token that changes between calls is picked up.
        val pushPreferencesBody = PushPreferencesBody(deviceId, 1, MelvoVanAccountManager.getPushNotificationRegistrationId(), 0)
        val json = gson.toJson(pushPreferencesBody)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        compositeDisposable.add(
                apiService.commsPreferenceApi.subscribeAll(customId, channel, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            // A null response is handled like a rejected status code: onFail is
                            // called and no refetch happens.
                            it?.let {
                                // Only 200 or 201 count as success. For example, a 204 goes to
                                // onFail here, while subscribe also accepts 204.
                                if (setOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED).contains(it.code())) {
                                    fetchCommsPreferenceData(customId)
                                } else {
                                    onFail?.invoke()
                                }
                            } ?: kotlin.run { onFail?.invoke() }
                        }, Consumer {
                            // Transport or parsing failures only print the stack trace and call
                            // onFail; commsPreferenceData keeps its previous value.
                            it.printStackTrace()
                            onFail?.invoke()
                        })
        )
    }

    fun unsubscribeAll(customId: String,
                       channel: String,
                       deviceId: String?,
                       onFail: (() -> Unit)?) {
        val gson = Gson()
        val pushPreferencesBody = PushPreferencesBody(deviceId, 1, MelvoVanAccountManager.getPushNotificationRegistrationId(), 0)
        val json = gson.toJson(pushPreferencesBody)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        compositeDisposable.add(
                apiService.commsPreferenceApi.unsubscribeAll(customId, channel, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            it?.let {
                                // Uses the same acceptance rule as subscribeAll, 200 or 201 only,
                                // and then refetches.
                                if (setOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED).contains(it.code())) {
                                    fetchCommsPreferenceData(customId)
                                } else {
                                    onFail?.invoke()
                                }
                            } ?: kotlin.run { onFail?.invoke() }
                        }, Consumer {
                            it.printStackTrace()
                            onFail?.invoke()
                        })
        )
    }

    /**
     * Turns one named notification on or off for a store on a channel, depending on activated;
     * both callbacks default to null.
     */
    fun subscribe(customId: String,
                  channel: String,
                  storeId: String,
                  notificationName: String,
                  activated: Boolean,
                  deviceId: String?,
                  onFail: (() -> Unit)?= null,
                  onSuccess: (() -> Unit)?= null) {
        val gson = Gson()
        val pushPreferencesBody = PushPreferencesBody(deviceId, 1, MelvoVanAccountManager.getPushNotificationRegistrationId(), 0)
        val json = gson.toJson(pushPreferencesBody)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        compositeDisposable.add(
                apiService.commsPreferenceApi.subscribe(customId,
                        channel,
                        storeId,
                        notificationName,
                        activated,
                        body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            it?.let {
                                // Accepts 200, 201 or 204. onSuccess runs before the refetch
                                // starts, so inside onSuccess commsPreferenceData still holds the
                                // old value.
                                if (setOf(HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_NO_CONTENT).contains(it.code())) {
                                    onSuccess?.invoke()
                                    fetchCommsPreferenceData(customId)
                                } else {
                                    onFail?.invoke()
                                }
                            } ?: kotlin.run { onFail?.invoke() }
                        }, Consumer {
                            it.printStackTrace()
                            onFail?.invoke()
                        })
        )
    }

    /**
     * Activates the transactional notification and then the promotion notification on the given
     * channel. Neither result is reported to the caller, and no refetch follows.
     */
    fun optInSubscribe(customId: String,
                       channel: String,
                       storeId: String,
                      deviceId: String?) {
        val gson = Gson()
        val pushPreferencesBody = PushPreferencesBody(deviceId, 1, MelvoVanAccountManager.getPushNotificationRegistrationId(), 0)
        val json = gson.toJson(pushPreferencesBody)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        // concat subscribes to the promotion request only after the transactional one completes.
        // onErrorReturn turns a transactional failure into a successful response with a null body,
        // so promotion is still attempted. A promotion failure is only printed.
        Observable.concat(
                apiService.commsPreferenceApi.subscribe(customId,
                        channel,
                        storeId,
                        "transactional",
                        true,
                        body).onErrorReturn { Response.success(null) },
                apiService.commsPreferenceApi.subscribe(customId,
                        channel,
                        storeId,
                        "promotion",
                        true,
                        body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
    }

    /**
     * Enables the rewards notification on both the push and the email channel, and reports one
     * combined outcome; commsPreferenceData is not refreshed.
     */
    fun rewardsOptInSubscribe(customId: String,
                              storeId: String,
                              deviceId: String?,
                              onFail: (() -> Unit)?= null,
                              onSuccess: (() -> Unit)?= null) {
        val gson = Gson()
        val pushPreferencesBody = PushPreferencesBody(deviceId, 1, MelvoVanAccountManager.getPushNotificationRegistrationId(), 0)
        val json = gson.toJson(pushPreferencesBody)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)

        // zip pairs the push and email responses into one RewardsOptInModel. If either request
        // errors, the combined stream errors and the second handler calls onFail.
        Observable.zip(
                apiService.commsPreferenceApi.subscribe(customId,
                        "push",
                        storeId,
                        "rewards",
                        true,
                        body),
                apiService.commsPreferenceApi.subscribe(customId,
                        "email",
                        storeId,
                        "rewards",
                        true,
                        body), BiFunction<Response<Void>, Response<Void>, RewardsOptInModel> { t1, t2 -> RewardsOptInModel(t1, t2) })
                .compose(schedulers())
                .subscribe({
                    val pushRewardsResponse = it.pushRewardsResponse
                    val emailRewardsResponse = it.emailRewardsResponse
                    // isSuccessful accepts any 2xx code, which is wider than the fixed code sets
                    // used above. Both channels must succeed: for example, a 201 for push and a
                    // 500 for email leads to onFail.
                    if(pushRewardsResponse?.isSuccessful == true && emailRewardsResponse?.isSuccessful == true){
                        onSuccess?.invoke()
                        return@subscribe
                    }
                    onFail?.invoke()
                }, {
                    onFail?.invoke()
                })
    }
}
