package com.mobile.app.business.communicationprefs

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsEvent
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData
import java.lang.ref.WeakReference

/**
 * Runs the promotional opt-in for push, SMS and email. Each selected channel passes through
 * processStatus steps, and allEnabledList collects the results into one success dialog.
 */
class PromotionFlowHandler(
    fragmentRef: WeakReference<BaseFragment>,
    liveData: MutableLiveData<ArrayList<CommunicationTypeStatus>>,
    private val commsPreferenceData: CommsPreferenceData,
    notificationPermissionCallback: (() -> Unit)?,
) : BaseFlowHandler(
    fragmentRef = fragmentRef,
    liveData = liveData,
    notificationPermissionCallback = notificationPermissionCallback,
) {
    /**
     * Holds the channels enabled so far in one opt-in run, so that a later channel can show them
     * all in one success dialog.
     */
    private val allEnabledList = ArrayList<CommunicationItem>()


    /**
     * Displays the promotional opt-in choice dialog.
     *
     * The dialog is only displayed if:
     * 1. The associated fragment is still active (not null)
     * 2. Neither push promotion nor SMS marketing is opted-in
     *
     * Every channel (push, SMS, email) that is not yet opted-in is offered as an option.
     * Nothing is shown if fewer than two options remain.
     */
    fun showChoiceDialog() {
        // Exit early if fragment reference is no longer valid
        val fragment = fragmentRef.get() ?: return

        // Extract current marketing preference states from the communication preference data
        // Default to true (enabled) if the data is unavailable
        val isPushPromotionDisabled =
            commsPreferenceData.data?.push?.marketing?.get("0")?.promotion ?: true
        // A missing value counts as true. When push or SMS data is missing, the dialog is not
        // shown. When email data is missing, email is left out of the options.
        val isEmailMarketingDisabled =
            commsPreferenceData.data?.email?.marketing?.get("0")?.marketing ?: true
        val isSmsMarketingDisabled =
            commsPreferenceData.data?.sms?.marketing?.get("0")?.marketing ?: true

        // Only show the dialog if neither push nor SMS is opted-in for marketing
        if (!isPushPromotionDisabled && !isSmsMarketingDisabled) {
            val list = ArrayList<CommunicationItem>()
            // Add push notification option if it's not already enabled
            if (!isPushPromotionDisabled) {
                list.add(
                    CommunicationItem(
                        icon = R.drawable.lined_notification,
                        content = fragment.getString(R.string.option_push),
                        type = CommunicationPrefsType.PUSH_PROMOTION
                    )
                )
            }

            // Add SMS option if SMS marketing is not already enabled
            if (!isSmsMarketingDisabled) {
                list.add(
                    CommunicationItem(
                        icon = R.drawable.lined_cellphone,
                        content = fragment.getString(R.string.option_sms),
                        type = CommunicationPrefsType.SMS_PROMOTION
                    )
                )
            }

            // Add email option if email marketing is not already enabled
            if (!isEmailMarketingDisabled) {
                list.add(
                    CommunicationItem(
                        icon = R.drawable.lined_email,
                        content = fragment.getString(R.string.option_email),
                        type = CommunicationPrefsType.EMAIL_PROMOTION
                    )
                )
            }
            if (list.size <= 1) {
                return
            }
            // Cleared before each new dialog so that items from an earlier run don't appear in
            // this run's success dialog.
            allEnabledList.clear()

            // Two options use banner and three options use banner2.
            val image = if (list.size == 2) R.drawable.banner else R.drawable.banner2
            val desc = fragment.getString(R.string.ids_app_txt_optin_mkt_desc)

            showCommunicationChoiceDialog(
                bundle = getChoiceDialogBundle(
                    drawableId = image,
                    content = desc,
                    itemList = list
                ),
                action = object : OnDialogAction {
                    override fun onButton1(dialogFragment: DialogFragment?) {
                        // User clicked on enable button
                        val selectedList =
                            dialogFragment?.arguments?.getParcelableArrayList<CommunicationPrefsType>(
                                "EXTRA_SELECTED_ITEMS"
                            )
                        // Pressing enable with nothing selected keeps this dialog open and asks
                        // the user to select a channel.
                        if (selectedList.isNullOrEmpty()) {
                            showCommunicationNeedSelectDialog()
                        } else {
                            dialogFragment?.dismiss()
                            // Swaps SMS into the last slot. For example, [SMS, PUSH, EMAIL]
                            // becomes [EMAIL, PUSH, SMS], so the order of the other items can
                            // change too.
                            val selectedStatusList = getStatusTypeList(selectedList)
                            //Rearrange the selectedStatusList to ensure that sms is processed last.
                            moveSmsToLast(selectedStatusList)
                            // Posting the list hands the selected channels on to be processed. The
                            // list is only posted when at least one channel was chosen.
                            liveData.postValue(selectedStatusList)
                        }
                    }

                    override fun onButton2(dialogFragment: DialogFragment?) {
                        //User chose later: remember when the dialog was dismissed.
                        dialogFragment?.dismiss()
                        // Stores the dismissal time under the promotion property.
                        logCurrentTime("PROPERTY_COMMUNICATION_PROMOTION")
                        logEvent(AnalyticsEvent.EventType.E_PROMOTIONAL_POPUP_LATER)
                    }

                    override fun onButton3(dialogFragment: DialogFragment?) {
                        //no op
                    }
                }
            )
        }
    }

    /**
     * Stores the current item and the whole list for the per-channel handlers, which read both
     * fields. Any type other than the three promotion types finishes at once with DONE.
     */
    fun handlePromotionFlow(
        typeStatus: CommunicationTypeStatus,
        typeStatusList: ArrayList<CommunicationTypeStatus>
    ) {
        this.typeStatusList = typeStatusList
        this.typeStatus = typeStatus
        when (typeStatus.type) {
            CommunicationPrefsType.PUSH_PROMOTION -> {
                handlePushPromotionStatus()
            }

            CommunicationPrefsType.SMS_PROMOTION -> {
                handleSMSStatus(
                    timeKey = "PROPERTY_COMMUNICATION_PROMOTION",
                    denyEventType = AnalyticsEvent.EventType.E_PROMOTIONAL_SMS_DENY,
                    signUpEventType = AnalyticsEvent.EventType.E_PROMOTIONAL_SMS_SIGNUP
                )
            }

            CommunicationPrefsType.EMAIL_PROMOTION -> {
                handleEmailPromotionStatus()
            }

            else -> {
                postData(ProcessStatus.DONE)
            }
        }
    }

    private fun handlePushPromotionStatus() {
        // Exit early if fragment reference is no longer valid
        val fragment = fragmentRef.get() ?: return

        // Exit early if typeStatusList is not initialized or empty
        if (typeStatusList?.isEmpty() != false) return

        // Push runs IDLE → CALL_API → CHECK_PERMISSION → SHOW_ALL_ENABLE → DONE. Each step posts
        // the next status instead of running it directly.
        when (typeStatus?.processStatus) {
            ProcessStatus.IDLE -> {
                postData(ProcessStatus.CALL_API)
            }

            ProcessStatus.CALL_API -> {
                callApi(
                    channel = "push",
                    notificationName = "promotion",
                    processStatus = ProcessStatus.CHECK_PERMISSION,
                    eventType = AnalyticsEvent.EventType.E_PUSH_PROMOTIONAL_OPTIN
                )
            }

            ProcessStatus.CHECK_PERMISSION -> {
                // While system notifications are off, the flow stops here and shows the enable
                // dialog instead of moving on to SHOW_ALL_ENABLE.
                if (notificationTool.isNotificationEnabled()) {
                    postData(ProcessStatus.SHOW_ALL_ENABLE)
                } else {
                    showEnableDialog()
                }
            }

            ProcessStatus.SHOW_ALL_ENABLE -> {
                // If push is the only item in typeStatusList, show the success dialog for push alone.
                if (typeStatusList?.size == 1) {
                    val successList = ArrayList<CommunicationItem>()
                    successList.add(
                        CommunicationItem(
                            icon = R.drawable.lined_notification,
                            content = fragment.getString(R.string.option_push),
                            type = CommunicationPrefsType.PUSH_PROMOTION
                        )
                    )
                    showCommunicationSuccessDialog(getSuccessDialogBundle(successList))

                    // Otherwise add push to the allEnabledList without showing the popup.
                } else {
                    // Push is only queued here, so the success dialog shown later for email can
                    // list it together with email.
                    allEnabledList.add(
                        CommunicationItem(
                            R.drawable.lined_notification,
                            content = fragment.getString(R.string.option_push),
                            type = CommunicationPrefsType.PUSH_PROMOTION
                        )
                    )
                    postData(ProcessStatus.DONE)
                }

            }

            else -> {
                postData(ProcessStatus.DONE)
            }
        }
    }

    private fun handleEmailPromotionStatus() {
        // Exit early if fragment reference is no longer valid
        val fragment = fragmentRef.get() ?: return

        // Exit early if typeStatusList is not initialized or empty
        if (typeStatusList?.isEmpty() != false) return

        // Email has no permission step and goes straight from CALL_API to SHOW_ALL_ENABLE.
        when (typeStatus?.processStatus) {
            ProcessStatus.IDLE -> {
                postData(ProcessStatus.CALL_API)
            }

            ProcessStatus.CALL_API -> {
                callApi(
                    channel = "email",
                    notificationName = "marketing",
                    processStatus = ProcessStatus.SHOW_ALL_ENABLE,
                    eventType = AnalyticsEvent.EventType.E_EMAIL_PROMOTIONAL_OPTIN
                )
            }

            ProcessStatus.SHOW_ALL_ENABLE -> {
                // If email is the only item left in typeStatusList, add it to the allEnabledList
                // and show the success dialog for everything enabled so far.
                if (typeStatusList?.size == 1) {
                    allEnabledList.add(
                        CommunicationItem(
                            icon = R.drawable.lined_email,
                            content = fragment.getString(R.string.option_email),
                            type = CommunicationPrefsType.EMAIL_PROMOTION
                        )
                    )
                    // allEnabledList may already hold push from earlier in the same run, so this
                    // one dialog can list both channels.
                    showCommunicationSuccessDialog(getSuccessDialogBundle(allEnabledList))

                    // Otherwise reset the allEnabledList without showing the popup.
                } else {
                    allEnabledList.clear()
                    postData(ProcessStatus.DONE)
                }
            }

            else -> {
                postData(ProcessStatus.DONE)
            }
        }
    }

    //Rearrange the selectedStatusList to ensure that sms is processed last.
    private fun moveSmsToLast(statusTypeList: ArrayList<CommunicationTypeStatus>) {
        // Only the first SMS item is moved. If the list has no SMS item, it is left unchanged.
        val sms = statusTypeList.firstOrNull { it.type == CommunicationPrefsType.SMS_PROMOTION }
            ?: return

        val index = statusTypeList.indexOf(sms)
        // When SMS is already last, nothing is swapped. Otherwise SMS trades places with the last
        // item, for example index 0 and index 2 in a list of three.
        if (index < statusTypeList.size - 1) {
            statusTypeList[index] = statusTypeList[statusTypeList.size - 1]
            statusTypeList[statusTypeList.size - 1] = sms
        }
    }
}
