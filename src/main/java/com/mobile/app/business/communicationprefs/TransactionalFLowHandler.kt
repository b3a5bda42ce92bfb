/*
 * Runs the opt-in flow for transactional push and SMS messages. showChoiceDialog asks the user to
 * pick push and/or SMS and posts the chosen types as a status list to the shared liveData.
 * handleTransactionalFlow is then called with one CommunicationTypeStatus and the whole list. It
 * stores both in inherited fields and dispatches by type. For push, each call handles the current
 * ProcessStatus and posts the next one. Both dialog paths stop silently if the weakly held
 * fragment is gone.
 */
package com.mobile.app.business.communicationprefs

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsEvent.EventType
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData
import java.lang.ref.WeakReference

class TransactionalFLowHandler(
    fragmentRef: WeakReference<BaseFragment>,
    liveData: MutableLiveData<ArrayList<CommunicationTypeStatus>>,
    private val commsPreferenceData: CommsPreferenceData,
    notificationPermissionCallback: (() -> Unit)?
) : BaseFlowHandler(fragmentRef, liveData, notificationPermissionCallback) {

    fun showChoiceDialog() {
        fragmentRef.get()?.let { fragment ->

            val disablePush =
                commsPreferenceData.data?.push?.transactional?.get("0")?.transactional ?: true
            // Both flags come from the "0" entry of each map. A missing map, entry or flag counts
            // as true, so the dialog appears only when both flags are present and false.
            val disableSms =
                commsPreferenceData.data?.sms?.transactional?.get("0")?.transactional ?: true

            // Only prompt when neither push nor SMS transactional messages are enabled
            if (disablePush || disableSms) return

            val content = fragment.getString(R.string.app_txt_optin_trans_desc)
            val types = arrayListOf(
                CommunicationItem(
                    R.drawable.lined_notification,
                    fragment.getString(R.string.option_push),
                    CommunicationPrefsType.PUSH_TRANSACTIONAL
                ),
                CommunicationItem(
                    R.drawable.lined_cellphone,
                    fragment.getString(R.string.option_sms),
                    CommunicationPrefsType.SMS_TRANSACTIONAL
                )
            )

            // The dialog shows the banner, the description and the two selectable items built
            // above.
            showCommunicationChoiceDialog(getChoiceDialogBundle(R.drawable.banner, content, types),
                object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment?) {
                        // The dialog reports the user's picks through its own arguments under this
                        // key.
                        val selectedItems =
                            dialogFragment?.arguments?.getParcelableArrayList<CommunicationPrefsType>(
                                "EXTRA_SELECTED_ITEMS"
                            )
                        // With nothing picked, the choice dialog stays open and a prompt asks for
                        // a selection; it is dismissed only once the selection is non-empty.
                        if (selectedItems.isNullOrEmpty()) {
                            showCommunicationNeedSelectDialog()
                            return
                        }

                        dialogFragment?.dismiss()
                        // postValue can be called from any thread, and the observer receives the
                        // list on the main thread.
                        liveData.postValue(getStatusTypeList(selectedItems))
                    }

                    override fun onButton2(dialogFragment: DialogFragment?) {
                        dialogFragment?.dismiss()

                        // "Later" records the current time under the transactional property and
                        // logs the event, but posts no status.
                        logCurrentTime("PROPERTY_COMMUNICATION_TRANSACTIONAL")

                        logEvent(EventType.E_TRANSACTIONAL_POPUP_LATER)
                    }

                    // The third button is left without action.
                    override fun onButton3(dialogFragment: DialogFragment?) {}
                })
        }
    }

    fun handleTransactionalFlow(
        typeStatus: CommunicationTypeStatus,
        typeStatusList: ArrayList<CommunicationTypeStatus>
    ) {
        // These fields must be set before dispatch because the handlers below read them rather
        // than taking parameters.
        this.typeStatusList = typeStatusList
        this.typeStatus = typeStatus

        // Any other type, or a null status, ends the flow with DONE.
        when (this.typeStatus?.type) {
            CommunicationPrefsType.PUSH_TRANSACTIONAL -> handlePushTransactionalStatus()
            CommunicationPrefsType.SMS_TRANSACTIONAL -> handleSMSStatus(
                "PROPERTY_COMMUNICATION_TRANSACTIONAL",
                EventType.E_TRANSACTIONAL_SMS_DENY,
                EventType.E_TRANSACTIONAL_SMS_SIGNUP
            )
            else -> postData(ProcessStatus.DONE)
        }
    }

    private fun handlePushTransactionalStatus() {
        fragmentRef.get()?.let { fragment ->

            if (typeStatusList.isNullOrEmpty()) return

            when (typeStatus?.processStatus) {
                // For example, an IDLE push status is first moved to CALL_API.
                ProcessStatus.IDLE -> postData(ProcessStatus.CALL_API)
                // callApi receives the "push"/"transactional" keys, CHECK_PERMISSION as the
                // following step and the push opt-in event.
                ProcessStatus.CALL_API -> callApi("push",
                    "transactional",
                    ProcessStatus.CHECK_PERMISSION,
                    EventType.E_PUSH_TRANSACTIONAL_OPTIN
                )
                ProcessStatus.CHECK_PERMISSION -> {
                    // If notifications are already allowed, the enable dialog is skipped.
                    if (notificationTool.isNotificationEnabled()) {
                        postData(ProcessStatus.SHOW_ALL_ENABLE)
                    } else {
                        showEnableDialog()
                    }
                }
                ProcessStatus.SHOW_ALL_ENABLE -> {
                    // The success dialog shows only when push is the sole selection. For [PUSH] it
                    // shows the dialog; for [PUSH, SMS], with size 2, it posts DONE instead.
                    if (typeStatus?.type == CommunicationPrefsType.PUSH_TRANSACTIONAL &&
                        typeStatusList?.size == 1
                    ) {
                        val pushType = arrayListOf(
                            CommunicationItem(
                                R.drawable.lined_notification,
                                fragment.getString(R.string.option_push),
                                CommunicationPrefsType.PUSH_TRANSACTIONAL
                            )
                        )
                        showCommunicationSuccessDialog(getSuccessDialogBundle(pushType))
                    } else {
                        postData(ProcessStatus.DONE)
                    }
                }
                else -> postData(ProcessStatus.DONE)
            }
        }
    }
}
