/*
 * Shows a communication-preferences prompt for one flow type, transactional or promotion, at most
 * once per 120-day window, for a fragment. initData checks the stored timestamp and observes the
 * view model's preference data. On the first SUCCESS result it builds the matching flow handler
 * and shows its choice dialog. A shared MutableLiveData holds a queue of CommunicationTypeStatus
 * entries. Each new value goes to refreshData, which drops finished entries at the head and passes
 * the current head to the flow handler. initData and destroy do nothing once the weakly held
 * fragment is gone.
 */
package com.mobile.app.business.communicationprefs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.classes.STATUS
import com.melvovan.fragments.BaseFragment
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData

import java.lang.ref.WeakReference

import org.koin.java.KoinJavaComponent

class CommunicationDialogHandler(val type: CommunicationFlowType, baseFragment: BaseFragment,
                                 private val notificationPermissionCallback: (() -> Unit)? = null) {
    companion object {
        //120 days
        const val TIME_PERIOD = 120L

        /**
         * True when more than 120 days (120 * 24 * 3600 * 1000 = 10,368,000,000 ms) have passed
         * since the time stored under key. A missing key reads as 0, so with the current time a
         * key that was never stored counts as out of period.
         */
        fun isOutOfTimePeriod(key: String, time: Long): Boolean {
            val interval = time - PreferenceManager.getInstance().getLongValue(key, 0L)
            return interval > (TIME_PERIOD * 24 * 3600 * 1000L)
        }
    }

    var promotionFlowHandler: PromotionFlowHandler? = null
    var transactionalFlowHandler: TransactionalFLowHandler? = null
    private val notificationViewModel: NotificationViewModel = KoinJavaComponent.get(NotificationViewModel::class.java)
    /**
     * Queue of per-channel statuses, also handed to the flow handlers in their constructors. The
     * entry at index 0 is the one being processed.
     */
    var liveData: MutableLiveData<ArrayList<CommunicationTypeStatus>> = MutableLiveData()

    /**
     * Held weakly so this handler does not keep the fragment alive. The flow handlers receive this
     * same reference.
     */
    private var fragmentRef = WeakReference(baseFragment)

    fun initData() {
        fragmentRef.get()?.also { fragment ->
            if (type == CommunicationFlowType.TYPE_TRANSACTIONAL) {
                // Returning early skips both observers and the fetch, so no dialog appears inside
                // the 120-day window.
                if (!isOutOfTimePeriod("PROPERTY_COMMUNICATION_TRANSACTIONAL",
                                System.currentTimeMillis())) {
                    return
                }
            }

            if (type == CommunicationFlowType.TYPE_PROMOTION) {
                if (!isOutOfTimePeriod("PROPERTY_COMMUNICATION_PROMOTION",
                                System.currentTimeMillis())) {
                    return
                }
            }
            //observe api data
            notificationViewModel.commsPreferenceData.observe(fragment, Observer { commsPreferenceData: CommsPreferenceData? ->
                commsPreferenceData ?: return@Observer
                // Every non-null result removes this fragment's observers, whatever its status, so
                // a later emission cannot rebuild a handler or reopen the dialog.
                when (commsPreferenceData.status) {
                    STATUS.SUCCESS -> {
                        when (type) {
                            CommunicationFlowType.TYPE_TRANSACTIONAL -> {
                                transactionalFlowHandler = TransactionalFLowHandler(fragmentRef, liveData, commsPreferenceData,
                                        notificationPermissionCallback)
                                transactionalFlowHandler?.showChoiceDialog()
                                notificationViewModel.commsPreferenceData.removeObservers(fragment)
                            }
                            CommunicationFlowType.TYPE_PROMOTION -> {
                                promotionFlowHandler = PromotionFlowHandler(fragmentRef, liveData, commsPreferenceData,
                                        notificationPermissionCallback)
                                promotionFlowHandler?.showChoiceDialog()
                                notificationViewModel.commsPreferenceData.removeObservers(fragment)
                            }
                            else -> notificationViewModel.commsPreferenceData.removeObservers(fragment)
                        }
                    }
                    else -> notificationViewModel.commsPreferenceData.removeObservers(fragment)
                }
            })

            // Values posted by refreshData come back through here, so finished entries are skipped
            // one post at a time.
            liveData.observe(fragment,
                    Observer<ArrayList<CommunicationTypeStatus>> {
                        refreshData(it)
                    })

            // The fetch starts only when a session ID exists. Without one, the observers stay
            // registered but this call triggers no result.
            MelvoVanAccountManager.getSessionID()?.let {
                notificationViewModel.fetchCommsPreferenceData(it)
            }
        }
    }

    /**
     * Re-runs the current queue head from the last value without posting a new one. It does
     * nothing while liveData has no value.
     */
    fun refresh() {
        liveData.value?.run {
            refreshData(this)
        }
    }

    fun destroy() {
        fragmentRef.get()?.also { fragment ->
            liveData.removeObservers(fragment)
            notificationViewModel.commsPreferenceData.removeObservers(fragment)
        }
    }

    /**
     * A DONE head is removed, and the shortened list is posted back into the queue. For example,
     * [DONE, IDLE] posts [IDLE], and the observer then gives the IDLE entry to the flow handler.
     * If the handler is still null, before a SUCCESS result, the call has no effect.
     */
    private fun refreshData(typeStatusList: ArrayList<CommunicationTypeStatus>) {
        if (typeStatusList.isNullOrEmpty()) {
            return
        }
        val firstItem = typeStatusList[0]
        if (firstItem.processStatus == ProcessStatus.DONE) {
            //next one
            typeStatusList.removeAt(0)
            // The same list instance is mutated and re-posted. postValue delivers later on the
            // main thread, not synchronously.
            liveData.postValue(typeStatusList)
            return
        }

        when (type) {
            CommunicationFlowType.TYPE_TRANSACTIONAL -> {
                transactionalFlowHandler?.handleTransactionalFlow(firstItem, typeStatusList)
            }
            CommunicationFlowType.TYPE_PROMOTION -> {
                promotionFlowHandler?.handlePromotionFlow(firstItem, typeStatusList)
            }
        }
    }
}
