/*
 * Loads and updates the user's page data through MyPageRepository and exposes the results to
 * observers. Each fetch method runs its repository call on the injected io scheduler, switches to
 * the main scheduler, and posts a view-data object with a STATUS to its own LiveData. Failures are
 * logged and posted with STATUS.ERROR and the throwable's localized message. Update methods report
 * results either to caller-supplied callbacks or to private handlers, and every subscription goes
 * into one CompositeDisposable owned by the view model.
 */
package com.melvovan.activities.myaccount.mypage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvovan.activities.myaccount.mypage.model.ErrorModel
import com.melvovan.activities.myaccount.mypage.model.MyPageRepository
import com.melvovan.activities.myaccount.mypage.model.PageInformationModel
import com.melvovan.activities.myaccount.mypage.model.ProfileInfoModel
import com.melvovan.activities.myaccount.mypage.model.UrlNameModel
import com.melvovan.classes.STATUS

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

import timber.log.Timber

class MyPageViewModel @Inject constructor(
        private var myPageRepository: MyPageRepository,
        @Named("io_thread") val subscribeOnScheduler: Scheduler,
        @Named("main_thread") val observeOnScheduler: Scheduler
) : ViewModel() {

    /**
     * Stays null until the first fetchMyPageProfile call finishes, after which it holds only the
     * latest outcome.
     */
    val myPageProfileLiveData = MutableLiveData<MyPageProfileViewData>()
    /**
     * Only fetchMyPageInfo writes this; updateMyPageInfo leaves it unchanged, so callers must
     * fetch again to see saved values.
     */
    val myPageInfoLiveData = MutableLiveData<MyPageInfoViewData>()

    /**
     * Every subscription created here is added to this one container so they can be disposed
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    fun fetchMyPageProfile() {
        compositeDisposable.add(
                myPageRepository.getProfileInfo()
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(::onProfileFetchSuccess, ::onProfileFetchError)
        )
    }

    private fun onProfileFetchSuccess(response: ProfileInfoModel) {
        // Assigning value directly requires the main thread, which holds only because observeOn
        // switches to observeOnScheduler before this callback runs.
        myPageProfileLiveData.value = MyPageProfileViewData(
                STATUS.SUCCESS,
                response
        )
    }

    private fun onProfileFetchError(error: Throwable) {
        Timber.w(error)
        // localizedMessage can be null, so an ERROR value may carry no message at all.
        myPageProfileLiveData.value = MyPageProfileViewData(
                STATUS.ERROR,
                errorMessage = error.localizedMessage
        )
    }

    /**
     * Every construction in this class passes a status, so the EMPTY default appears only when a
     * value is built without arguments.
     */
    data class MyPageProfileViewData(
            val status: STATUS = STATUS.EMPTY,
            val profile: ProfileInfoModel? = null,
            val errorMessage: String? = null
    )

    val showRankLiveData = MutableLiveData<ShowProfileRankViewData>()

    fun fetchShowProfileRank() {
        compositeDisposable.add(
                myPageRepository.getShowProfileRank()
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(::onShowRankFetchSuccess, ::onShowRankFetchError)
        )
    }

    private fun onShowRankFetchSuccess(response: Boolean) {
        // The repository's boolean is copied into showRank unchanged.
        showRankLiveData.value = ShowProfileRankViewData(
                STATUS.SUCCESS,
                response
        )
    }

    private fun onShowRankFetchError(error: Throwable) {
        Timber.w(error)
        showRankLiveData.value = ShowProfileRankViewData(
                STATUS.ERROR,
                errorMessage = error.localizedMessage
        )
    }

    /**
     * showRank defaults to false, so an observer must check status before treating false as the
     * stored setting.
     */
    data class ShowProfileRankViewData(
            val status: STATUS = STATUS.EMPTY,
            val showRank: Boolean = false,
            val errorMessage: String? = null
    )

    fun fetchMyPageInfo() {
        compositeDisposable.add(
                myPageRepository.getPageInfo()
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(::onInfoFetchSuccess, ::onInfoFetchError)
        )
    }

    private fun onInfoFetchSuccess(response: PageInformationModel) {
        myPageInfoLiveData.value = MyPageInfoViewData(
                STATUS.SUCCESS,
                response
        )
    }

    private fun onInfoFetchError(error: Throwable) {
        Timber.w(error)
        myPageInfoLiveData.value = MyPageInfoViewData(
                STATUS.ERROR,
                errorMessage = error.localizedMessage
        )
    }

    /**
     * Results bypass LiveData and go straight to the caller's lambdas, which run on
     * observeOnScheduler.
     */
    fun updateMyPageInfo(
            info: PageInformationModel,
            successHandler: (ResponseBody) -> Unit,
            errorHandler: (Throwable) -> Unit
    ) {
        compositeDisposable.add(
                myPageRepository.setPageInfo(info)
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(
                                { successHandler(it) },
                                { errorHandler(it) }
                        )
        )
    }

    private fun onMyInfoUpdateError(error: Throwable) {
        Timber.w(error)
    }

    /**
     * Neither handler updates showRankLiveData, so observers keep the previous value until
     * fetchShowProfileRank runs again.
     */
    fun updateShowProfileRank(shouldShowRank: Boolean) {
        compositeDisposable.add(
                myPageRepository.setShowProfileRank(shouldShowRank)
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(::onProfileRankUpdateSuccess, ::onProfileRankUpdateError)
        )
    }

    /**
     * The success callback receives the repository's ErrorModel as is; this method does not
     * inspect it, so interpreting it is left to the caller.
     */
    fun updateUrlName(
            urlName: UrlNameModel,
            successHandler: (ErrorModel) -> Unit,
            errorHandler: (Throwable) -> Unit
    ) {
        compositeDisposable.add(
                myPageRepository.setUrlName(urlName)
                        .subscribeOn(subscribeOnScheduler)
                        .observeOn(observeOnScheduler)
                        .subscribe(
                                { successHandler(it) },
                                { errorHandler(it) }
                        )
        )
    }

    /**
     * Logging is the only reaction to a failed rank update; nothing reaches the UI.
     */
    private fun onProfileRankUpdateError(it: Throwable) {
        Timber.w(it)
    }

    private fun onProfileRankUpdateSuccess(it: ResponseBody) {
    }

    /**
     * Same shape as MyPageProfileViewData, with the page information in place of the profile.
     */
    data class MyPageInfoViewData(
            val status: STATUS = STATUS.EMPTY,
            val pageInfo: PageInformationModel? = null,
            val errorMessage: String? = null
    )
}
