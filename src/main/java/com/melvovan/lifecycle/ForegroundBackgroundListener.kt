/*
 * Observes the app lifecycle and runs three handlers on each ON_START: a silent token refresh, a
 * config API domain check, and a Firebase registration token check. The domain check saves a
 * changed domain to preferences, sets gotNewConfig, and calls application.refresh only once at
 * least 3600 milliseconds have passed since the last refresh; otherwise the flag stays set for a
 * later start. The token check reads the Firebase instance ID asynchronously and posts a changed
 * token through the repository on an io scheduler when logged in, storing it only after success.
 */
package com.melvovan.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.firebase.iid.FirebaseInstanceId
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.cloudmessaging.repository.PushNotificationRepository
import com.melvovan.util.LoginUtil
import com.melvovan.util.StringUtil
import com.melvovan.util.getConfigApiDomain

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

class ForegroundBackgroundListener @Inject constructor(private val preferenceManager: PreferenceManager,
                                                       private val application: MelvoVanApplication,
                                                       private val pushNotificationRepository: PushNotificationRepository) : LifecycleObserver {

  private var disposable: Disposable? = null
  /**
   * Stays true across starts until a refresh actually runs, so a throttled domain change is
   * retried.
   */
  private var gotNewConfig : Boolean = false
  /**
   * -1 makes the first check pass: at time 1,000,000 the difference is 1,000,001, which is at
   * least 3600.
   */
  private var lastTimeFetchDomainConfig: Long = -1

  //try refreshing tokens here
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun tryRefreshingToken() {
    LoginUtil.refreshToken(application, null, LoginUtil.REFRESH_TOKEN_TYPE.SILENT)
  }
  
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun checkRemoteConfigDomain(){
    Timber.d("checkRemoteConfigDomain, start")

    if(application.isUnitTest()){
      //Don't make call if running unit test
      return
    }

    val configDomain = getConfigApiDomain()
    val currentSavedDomain = preferenceManager.getConfigApiDomain()
    if(configDomain != currentSavedDomain){
      preferenceManager.setConfigApiDomain(configDomain)
      gotNewConfig = true
    }
    if(gotNewConfig){
      // The difference is in milliseconds: a change seen 2000 ms after the last refresh leaves
      // gotNewConfig true and waits for another ON_START.
      if((System.currentTimeMillis() - lastTimeFetchDomainConfig) >= 3600L){
        lastTimeFetchDomainConfig = System.currentTimeMillis()
        gotNewConfig = false
        application.refresh()
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun checkForNewFcmRegistrationId() {
    Timber.d("checkForNewFcmRegistrationId, start")

    val instanceId = FirebaseInstanceId.getInstance()
    instanceId.instanceId.addOnCompleteListener { task ->
      if (!task.isSuccessful) {
        Timber.d(task.exception, "checkForNewFcmRegistrationId, getInstanceId failed")
        return@addOnCompleteListener
      }

      if (task.result == null) {
        Timber.d("checkForNewFcmRegistrationId, task.getResult() is null")
        return@addOnCompleteListener
      }

      if (StringUtil.isNullOrEmpty(task.result!!.token)) {
        Timber.d("checkForNewFcmRegistrationId, task.getResult().getToken() is null or empty")
        return@addOnCompleteListener
      }

      val registrationId = task.result!!.token

      Timber.d("checkForNewFcmRegistrationId, device registered, registration ID: %s", registrationId)

      // Send the registration ID to your application server
      postNewFcmIdToServer(registrationId)
    }
  }
  
  private fun postNewFcmIdToServer(registrationId: String) {
    Timber.d("postNewFcmIdToServer, start, registrationId: $registrationId")

    // Skipped when the token matches the stored ID or the user is logged out; nothing is stored
    // then, so the next start compares again.
    if (MelvoVanAccountManager.getPushNotificationRegistrationId() != registrationId) {
      Timber.d("postNewFcmIdToServer, new registrationId")
      if (MelvoVanAccountManager.isLoggedIn()) {
        Timber.d("postNewFcmIdToServer, logged in, making API call")
        val single = pushNotificationRepository.updateRegistrationId(registrationId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
        
        // The stored ID is updated only on success, so a failed post keeps the old ID and a later
        // start retries.
        disposable = single.subscribe({ responseBody ->
          postNewFcmIdOnSuccess(registrationId)
        }, {
          postNewFcmIdOnFailure(it)
        })
      }
    }
  }

  private fun postNewFcmIdOnSuccess(registrationId: String) {
    Timber.d("postNewFcmIdOnSuccess, start")
    MelvoVanAccountManager.setPushNotificationRegistrationId(application, registrationId)
  }

  private fun postNewFcmIdOnFailure(error: Throwable) {
    Timber.d(error, "postNewFcmIdOnFailure, start")
  }
}
