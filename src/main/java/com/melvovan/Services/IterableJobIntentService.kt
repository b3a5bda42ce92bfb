/*
 * Fetches in-app messages for the current session, keeps the ones the app can show, and saves them
 * to preferences as JSON. onCreate injects the repository and preference manager. onHandleWork
 * then subscribes on the io scheduler and blocks on a latch until onSuccess or onFailure has run.
 * The subscription handle is shared with onDestroy, which disposes it.
 */
package com.melvovan.Services

import android.content.Context
import android.content.Intent
import androidx.core.app.IHerbJobIntentService
import com.fasterxml.jackson.databind.ObjectMapper
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.iterable.IterableRepositoryImpl
import com.melvovan.iterable.models.InAppMessage
import com.melvovan.util.IterableUtil
import com.melvovan.util.NetworkUtil
import com.melvovan.util.StringUtil
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import timber.log.Timber

class IterableJobIntentService : IHerbJobIntentService() {

    @Inject
    lateinit var iterableRepository: IterableRepositoryImpl

    @Inject
    lateinit var preferenceManager: PreferenceManager

    var disposable : Disposable?=null

    override fun onCreate() {
        super.onCreate()
        Timber.d("service started")
       (application as MelvoVanApplication).apiManagerComponent.inject(this)
    }

    override fun onHandleWork(intent: Intent) {
        if(!isStopped) {
            val sessionId = MelvoVanAccountManager.getSessionID()
            // Without a session id nothing is fetched, and any stored messages stay as they are.
            if (!StringUtil.isNullOrEmpty(sessionId)) {
                // The id is upper-cased before the request, and at most ten messages are asked
                // for.
                val singleCall =  iterableRepository
                        .getInAppMessages(userId = sessionId!!.toUpperCase(),
                                count = 10)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())

                // Runs on the io scheduler and waits for the result; keeping the handle lets
                // onDestroy dispose it.
                val latch = CountDownLatch(1)
                // doFinally runs after the success or failure handler returns, so the latch
                // releases only once onSuccess has stored its result or onFailure has logged.
                disposable = singleCall.doFinally { latch.countDown() }
                        .subscribe(this::onSuccess, this::onFailure)
                latch.await()
            }
            else
                Timber.d("service session id is null ")
        }
    }

    /**
     * Stores the union of two lists: complete non-conditional messages at a known location, and
     * conditional force-update messages that pass the version check.
     */
    private fun onSuccess(messages: List<InAppMessage>) {
        val appVersion = NetworkUtil.getAppVersion(applicationContext)
        // non-conditional messages shown at a known location
        val filtered = messages.filter { message ->
            message.messageId != null
                    && message.content != null
                    && message.content!!.payload != null
                    && message.content!!.payload!!.type != null
                    && message.content!!.payload!!.location != null

                    && message.content!!.payload!!.type != IterableUtil.IN_APP_TYPE.CONDITIONAL.type
                    && IterableUtil.Location.values().any {
                // The location is lower-cased before it is compared, so an enum type matches only
                // if it is written in lower case.
                it.type == message.content!!.payload!!.location?.toLowerCase()
            }
        }
        // force-update messages whose condition matches this app version
        val conditionallyFiltered = messages.filter { message ->
            message.content?.payload?.type.equals(IterableUtil.IN_APP_TYPE.CONDITIONAL.type, true)
                    && message.content!!.payload!!.conditionalInfo.let {
                // A null conditionalInfo gives a null name, which a case-insensitive equals counts
                // as no match, so such a message is dropped; a null value is passed on as an empty
                // string.
                IterableUtil.ConditionName.FORCE_UPDATE_ANDROID.type.equals(it?.name, true)
                        && IterableUtil.evaluate(it?.type, appVersion,
                        it?.value ?: "")
            }
        }
        //union
        val merged: Set<InAppMessage> = conditionallyFiltered.union(filtered)

        // An empty result writes nothing, so a list stored earlier stays in preferences.
        if (merged.isNotEmpty()) {
            val rawMessages = ObjectMapper()
                    .writeValueAsString(merged)
            preferenceManager.setStringValue("PROPERTY_ITERABLE_MESSAGES", rawMessages)
            Timber.d("service combined list is $merged")
        } else {
            Timber.d("service iterable filtered list is empty")
        }
    }

    private fun onFailure(error: Throwable) {
        Timber.d("service ; failure iterable ")
    }

    override fun onStopCurrentWork(): Boolean {
        Timber.d("service stopped")
        return super.onStopCurrentWork()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {

        var JOB_ID = 1000
            private set

        fun enqueueWork(context: Context, work: Intent) {
            IHerbJobIntentService.enqueueWork(context, IterableJobIntentService::class.java, JOB_ID, work)
        }
    }

}
