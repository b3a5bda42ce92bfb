/*
 * Keeps one MyAccountViewState in a BehaviorSubject and shows it to the screen as a read-only
 * stream that skips repeated states. Login status changes from the account manager reset that
 * state, and a login also starts an avatar fetch. Intents that arrive through accept start a
 * refresh, an avatar upload or a sign-out. Every request runs on the io scheduler, delivers on the
 * main thread and is held in one CompositeDisposable, which onCleared disposes. Success handlers
 * drop their results when the state no longer shows a login, so a response that arrives after
 * logout does not fill the state again.
 */
package com.mobile.app.business.myaccount

import android.os.Build
import androidx.lifecycle.ViewModel
import com.melvovan.activities.myaccount.profile.viewmodel.MyAccountV3ViewModel
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.models.ProfileModel
import com.melvovan.models.ProfilePictureJsonModel
import com.melvovan.util.ImageUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.isAndroidRecentOrderEnable
import com.mobile.app.business.myaccount.fingerprint.FingerprintFlowManager
import com.mobile.app.business.myaccount.fingerprint.IFingerprintFlowManager
import com.mobile.app.business.myaccount.menu.recentorders.OrderHistoryRequestModel
import com.mobile.app.business.myaccount.menu.recentorders.RecentOrderItemModel
import com.mobile.app.business.myaccount.model.AvatarModel
import com.mobile.app.business.myaccount.model.LogoutIntent
import com.mobile.app.business.myaccount.model.MyAccountIntent
import com.mobile.app.business.myaccount.model.NewMessageCounts
import com.mobile.app.business.myaccount.model.RefreshIntent
import com.mobile.app.business.myaccount.model.UpdateAvatarIntent
import com.mobile.app.extensions.addSafely
import com.mobile.app.extensions.updateViewState
import com.mobile.app.networkbase.ApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class MyAccountViewModel(val apiService: ApiService) : ViewModel(), Consumer<MyAccountIntent> {

	private val compositeDisposable = CompositeDisposable()
	/**
	 * Seeded with a default state, so value is never empty for updateViewState and new subscribers
	 * get the current state at once.
	 */
	internal val viewStateSubject: BehaviorSubject<MyAccountViewState> = BehaviorSubject.createDefault(MyAccountViewState())
	/**
	 * distinctUntilChanged drops a state equal to the one before it, and hide stops callers from
	 * casting the stream back to the subject to push states.
	 */
	val viewStateObservable: Observable<MyAccountViewState> = viewStateSubject.distinctUntilChanged().hide()

	private val loginStatusConsumer = Consumer<Boolean> { status ->
		Timber.v("status = $status")
		// A login status change resets the whole view state
		viewStateSubject.updateViewState { it.copy(status, 0, null, null, null, null) }
		if (status == true) {
			getAvatar()
		}
	}

	init {
		// Subscribed from construction, so login events are handled for the whole life of the view
		// model until onCleared disposes the subscription.
		compositeDisposable.addSafely(MelvoVanAccountManager.loginStateObservable.subscribeOn(Schedulers.single()).subscribe(loginStatusConsumer))
	}

	private fun getProfile() {
		compositeDisposable.addSafely(apiService.secureMyAccountApi.getProfileRx(MelvoVanAccountManager.getAccessToken())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onProfileFetchSuccess, ::onProfileFetchError))
	}

	private fun onProfileFetchSuccess(profileModel: ProfileModel?) {
		// Ignores a profile that arrives after the user has logged out.
		if (viewStateSubject.value?.isLogin == true) {
			profileModel?.prf?.custInfo?.apply {
				// The user info is copied into the account manager only when the whole
				// prf.custInfo chain is non-null.
				MelvoVanAccountManager.setUserInfo(fullName, firstName, lastName, email, phoneNumber)
			}
			viewStateSubject.updateViewState { it.copy(profileModel = profileModel, errorMessage = null) }
		}
	}

	private fun onProfileFetchError(throwable: Throwable) {
		viewStateSubject.updateViewState { it.copy(errorMessage = throwable.localizedMessage) }
		Timber.w(throwable)
	}

	private fun getAvatar() {
		compositeDisposable.addSafely(apiService.secureMyAccountApi.getProfilePictureRx(MelvoVanAccountManager.getAccessToken())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onAvatarFetchSuccess, ::onAvatarFetchError))
	}

	private fun onAvatarFetchSuccess(profilePictureModel: ProfilePictureJsonModel?) {
		if (viewStateSubject.value?.isLogin == true) {
			// Holds the server picture with no local base64; putAvatar fills the opposite slot.
			viewStateSubject.updateViewState { it.copy(avatarModel = AvatarModel(profilePictureModel, null), errorMessage = null) }
		}
	}

	private fun onAvatarFetchError(throwable: Throwable) {
		viewStateSubject.updateViewState { it.copy(errorMessage = throwable.localizedMessage) }
		Timber.w(throwable)
	}

	private fun putAvatar(imgBase64: String) {
		val avatarData = MyAccountV3ViewModel.AvatarData(imgBase64)
		compositeDisposable.addSafely(
			apiService.secureMyAccountApi
				.putProfilePicture(MelvoVanAccountManager.getAccessToken(), avatarData)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{
						if (viewStateSubject.value?.isLogin == true) {
							// After a successful upload, the uploaded base64 is shown directly and
							// the picture is not fetched again.
							viewStateSubject.updateViewState { it.copy(avatarModel = AvatarModel(null, imgBase64), errorMessage = null) }
						}
					},
					::onAvatarPutError
				)
		)
	}

	/**
	 * A failed upload is only logged, and the view state and errorMessage stay unchanged.
	 */
	private fun onAvatarPutError(throwable: Throwable) {
		Timber.w(throwable)
	}

	private fun getNewMessageCount() {
		compositeDisposable.addSafely(apiService.secureMyAccountApi
			.getNewMessagesCounts(MelvoVanAccountManager.getAccessToken())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(::onNewMessageSuccess, ::onNewMessageError))
	}

	private fun onNewMessageSuccess(model: NewMessageCounts) {
		if (viewStateSubject.value?.isLogin != true) return
		var count = 0
		// The three counts are summed only when all are present, for example 2, 1 and 3 give 6. If
		// any one is null, the count stays 0.
		if (model.Account != null && model.Important != null && model.Order != null) {
			count = model.Account!!.plus(model.Important!!).plus(model.Order!!)
		}
		viewStateSubject.updateViewState { it.copy(newMessagesCount = count, errorMessage = null) }
	}

	private fun onNewMessageError(throwable: Throwable) {
		viewStateSubject.updateViewState { it.copy(errorMessage = throwable.message) }
	}

	private fun signOut() {
		// The fingerprint check runs only on API 23 and up. The Koin instance is cast to the
		// concrete FingerprintFlowManager, so any other bound implementation would fail the cast.
		val isFingerprintServiceOpened = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			(KoinJavaComponent.get<IFingerprintFlowManager>(IFingerprintFlowManager::class.java) as FingerprintFlowManager).getFingerprintOpened()
		} else {
			false
		}
		// With fingerprint login open, credentials are cleared locally without revoking the refresh token
		if (!isFingerprintServiceOpened) {
			compositeDisposable.addSafely(apiService.getSecureCheckoutWebsiteApi()
				.authRevokeTokenRx(MelvoVanAccountManager.getRefreshToken(), "refresh_token", "global.android")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::onSignOutSuccess, ::onSignOutError))
		} else
			onSignOutSuccess()
	}

	/**
	 * The default null lets the fingerprint branch call this directly without a response.
	 */
	private fun onSignOutSuccess(response: ResponseBody? = null) {
		LoginUtil.removeLoginCredentials()
	}

	private fun onSignOutError(e: Throwable) {
		// Credentials are cleared even when revocation fails, so sign-out always finishes locally.
		LoginUtil.removeLoginCredentials()
	}

	override fun onCleared() {
		super.onCleared()
		compositeDisposable.dispose()
	}

	override fun accept(intent: MyAccountIntent?) {
		intent?.let { intent ->
			when (intent) {
				is RefreshIntent -> if (viewStateSubject.value?.isLogin == true) {
					getRefreshableData()
				}
				is UpdateAvatarIntent -> putAvatar(intent.imgBase64)
				is LogoutIntent -> signOut()
			}
		}
	}

	/**
	 * Starts three independent requests that each update their own field. They can finish in any
	 * order.
	 */
	private fun getRefreshableData() {
		getProfile()
		getNewMessageCount()
		if (isAndroidRecentOrderEnable()) {
			getRecentOrders()
		}
	}

	private fun getRecentOrders() {
		// No request is made when no language code is stored.
		val languageCode = PreferenceManager.getInstance().getStringValue("languageCode") ?: return
		val toDate = Date()
		val fromDate = GregorianCalendar().apply {
			this.time = toDate
			// fromDate is 30 calendar days before toDate, at the same time of day.
			this.add(Calendar.DATE, -30)
		}.time

		// The session ID is sent as the customer ID, and no request is made when it is null.
		MelvoVanAccountManager.getSessionID()?.let {
			val request = OrderHistoryRequestModel(customerId = it, fromDate = fromDate, toDate = toDate, languageCode = languageCode)

			compositeDisposable.addSafely(apiService.secureMyAccountApi
				.getOrderHistory(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val items = arrayListOf<RecentOrderItemModel>()

					// Flattens the groups into one item per order, with group fields copied onto
					// each item. A group with two orders gives two items that share orderNumber
					// and orderDate.
					it?.orderGroups?.forEach { group ->
						group.orders?.forEach { order ->
							val item = RecentOrderItemModel().apply {
								orderNumber = group.orderNumber
								orderDate = group.orderDate
								updatedDeliveryDate = group.updatedDeliveryDate
								orderStatus = order.orderStatus
								orderStatusDisplay = order.orderStatusDisplay
								trackingUrl = order.trackingUrl
								trackingNumber = order.trackingNumber
								countryCode = order.countryCode
								pids = arrayListOf()
								imageUrls = arrayListOf()
							}
							order.lineItems?.forEach { lineItem ->
								item.pids?.add(lineItem.productId)
								// Replaces the {SIZE} placeholder with the medium size code. A
								// null URL adds a null entry, which keeps imageUrls aligned with
								// pids.
								item.imageUrls?.add(lineItem.productImageUrl?.replace("{SIZE}", ImageUtil.ImageSize.M.code))
							}
							items.add(item)
						}
					}
					// A response with no groups gives an empty list, not null.
					viewStateSubject.updateViewState { it.copy(recentOrdersModels = items, errorMessage = null) }
				}) {
					// On failure the list is set to null, unlike the empty list of a successful
					// response with no orders.
					viewStateSubject.updateViewState { vs -> vs.copy(recentOrdersModels = null, errorMessage = it.localizedMessage) }
					Timber.w(it)
				})
		}
	}
}
