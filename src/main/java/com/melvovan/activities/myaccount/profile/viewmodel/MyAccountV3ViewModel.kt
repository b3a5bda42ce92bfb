/*
 * Loads and updates the signed-in account's profile and avatar through MyAccountRepository and
 * exposes each request's state as view data in two LiveData fields. Each request subscribes on the
 * io_thread scheduler, delivers results on the main_thread scheduler, and keeps its subscription
 * in one shared CompositeDisposable. Views observe profileInfoLiveData and avatarInfoLiveData,
 * which go through LOADING to SUCCESS or ERROR for each fetch, and signOut resets both to EMPTY.
 */
package com.melvovan.activities.myaccount.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fasterxml.jackson.annotation.JsonProperty
import com.melvovan.api.myaccount.MyAccountRepository
import com.melvovan.classes.STATUS
import com.melvovan.models.ProfileModel
import com.melvovan.models.ProfilePictureJsonModel
import com.melvovan.util.LoginUtil

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import timber.log.Timber

class MyAccountV3ViewModel @Inject constructor(
    private var myAccountRepository: MyAccountRepository,
    @Named("io_thread") val subscribeOnScheduler: Scheduler,
    @Named("main_thread") val observeOnScheduler: Scheduler
) : ViewModel() {

    val profileInfoLiveData = MutableLiveData<ProfileViewData>()
    val avatarInfoLiveData = MutableLiveData<AvatarViewData>()
    private val compositeDisposable = CompositeDisposable()

    fun fetchProfile() {
        // Setting value rather than posting makes LOADING visible at once, but LiveData requires
        // this call to come from the main thread.
        profileInfoLiveData.value = ProfileViewData(STATUS.LOADING)
        val single = myAccountRepository.getProfile()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
        compositeDisposable.add(single.subscribe(::onProfileFetchSuccess, ::onProfileFetchError))

    }

    private fun onProfileFetchSuccess(profile: ProfileModel) {
        profileInfoLiveData.value = ProfileViewData(STATUS.SUCCESS, profile)
    }

    private fun onProfileFetchError(throwable: Throwable) {
        profileInfoLiveData.value =
            ProfileViewData(STATUS.ERROR, errorMessage = throwable.localizedMessage)
        Timber.w(throwable)
    }

    /**
     * The defaults give an EMPTY state with no profile and no message. SUCCESS fills data, and
     * ERROR fills errorMessage from the throwable's localized message.
     */
    data class ProfileViewData(
        val status: STATUS = STATUS.EMPTY,
        val data: ProfileModel? = null,
        val errorMessage: String? = null
    )


    fun fetchAvatar() {
        /**
         * postValue hands the update to the main thread, so observers may see LOADING only after
         * this method returns.
         */
        avatarInfoLiveData.postValue(AvatarViewData(STATUS.LOADING))
        val single = myAccountRepository.getAvatar()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
        compositeDisposable.add(single.subscribe(::onAvatarFetchSuccess, ::onAvatarFetchError))
    }

    private fun onAvatarFetchSuccess(avatar: ProfilePictureJsonModel) {
        avatarInfoLiveData.postValue(AvatarViewData(STATUS.SUCCESS, avatar))
    }

    private fun onAvatarFetchError(throwable: Throwable) {
        // This error state carries no errorMessage, unlike the profile error path.
        avatarInfoLiveData.value = AvatarViewData(STATUS.ERROR)
        Timber.w(throwable)
    }


    fun putAvatar(imgBase64: String) {
        val data = AvatarData(imgBase64)
        val single = myAccountRepository.putAvatar(data)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
        compositeDisposable.add(single.subscribe({
            // A successful upload fills imgBase64 and leaves data null, so the view must check
            // both fields.
            avatarInfoLiveData.value = AvatarViewData(STATUS.SUCCESS, imgBase64 = imgBase64)
        }, ::onAvatarPutError))
    }

    /**
     * Upload failures are only logged, and avatarInfoLiveData keeps its previous state.
     */
    private fun onAvatarPutError(throwable: Throwable) {
        Timber.w(throwable)
    }

    fun signOut() {
        val single = myAccountRepository.revokeLoginToken()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
        compositeDisposable.add(single.subscribe(::onSignOutSuccess, ::onSignOutError))
        // Local session is cleared right away, without waiting for the token revocation result
        LoginUtil.removeLoginCredentials()
        // Both streams return to EMPTY so observers drop the signed-out user's data.
        avatarInfoLiveData.value = AvatarViewData(STATUS.EMPTY)
        profileInfoLiveData.value = ProfileViewData(STATUS.EMPTY)
    }

    private fun onSignOutSuccess(responseBody: ResponseBody) {

    }

    private fun onSignOutError(e: Throwable) {
        Timber.w(e)
    }


    /**
     * This is the request body for putAvatar, and Jackson writes the string under the JSON key
     * imgStr.
     */
    data class AvatarData(@JsonProperty("imgStr") val imgStr: String)

    data class AvatarViewData(
        val status: STATUS = STATUS.EMPTY,
        val data: ProfilePictureJsonModel? = null,
        val imgBase64: String? = null,
        val errorMessage: String? = null
    )
}
