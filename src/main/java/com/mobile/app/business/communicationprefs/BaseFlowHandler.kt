/*
 * Runs a prompt flow over communication preferences for one fragment. Its dialogs are built by
 * DialogFactory and shown on the fragment's activity. Each show method first dismisses any dialog
 * already under the same tag, so only one copy is on screen. Button callbacks and subscription
 * results call postData, which sets a ProcessStatus on the current typeStatus and reposts
 * typeStatusList to liveData so its observer can move the flow on. Callers must assign typeStatus
 * and typeStatusList beforehand; until both are set, no status is posted. Analytics events and
 * preference timestamps are recorded along the way.
 */
package com.mobile.app.business.communicationprefs

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.melvovan.dialog.DialogFactory
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import org.koin.java.KoinJavaComponent
import java.lang.ref.WeakReference

/**
 * The fragment is held through a WeakReference, so every method that needs its activity returns
 * silently once the fragment or its activity is gone.
 */
open class BaseFlowHandler(
    val fragmentRef: WeakReference<BaseFragment>,
    val liveData: MutableLiveData<ArrayList<CommunicationTypeStatus>>,
    val notificationPermissionCallback: (() -> Unit)?,
) {

    /**
     * These tags let each show method find and dismiss an earlier dialog. The SMS and push enable
     * dialogs share one tag, so showing either one dismisses the other.
     */
    companion object {
        private const val TAG_COMMUNICATION_ENABLE_DIALOG = "COMMUNICATION_ENABLE_DIALOG"
        private const val TAG_COMMUNICATION_CHOICE_DIALOG = "COMMUNICATION_CHOICE_DIALOG"
        private const val TAG_COMMUNICATION_SUCCESS_DIALOG = "COMMUNICATION_SUCCESS_DIALOG"
        private const val TAG_COMMUNICATION_NEED_SELECT_DIALOG =
            "COMMUNICATION_NEED_SELECT_DIALOG"
    }

    /**
     * postData changes this object in place and then posts typeStatusList, so observers see the
     * change only when this object is an element of that list.
     */
    var typeStatus: CommunicationTypeStatus? = null
    var typeStatusList: ArrayList<CommunicationTypeStatus>? = null

    /**
     * Resolved from the Koin container when the handler is constructed, rather than passed in by
     * the caller.
     */
    private val notificationViewModel: NotificationViewModel = KoinJavaComponent.get(
        NotificationViewModel::class.java
    )

    val notificationTool: INotificationTool = KoinJavaComponent.get(INotificationTool::class.java)

    /**
     * The bundle normally comes from getChoiceDialogBundle. Button presses go straight to the
     * caller's action, so this dialog posts no status itself.
     */
    fun showCommunicationChoiceDialog(bundle: Bundle, action: OnDialogAction) {
        val host = fragmentRef.get()?.activity ?: return
        val fm = host.supportFragmentManager
        val dialog = fm.findFragmentByTag(TAG_COMMUNICATION_CHOICE_DIALOG) as? AppCompatDialogFragment
        dialog?.dismiss()

        val fragment = DialogFactory.getDialogWithBundle(
            DialogFactory.COMMUNICATION_CHOICE_DIALOG,
            bundle,
            action
        )
        fragment.show(host.supportFragmentManager, TAG_COMMUNICATION_CHOICE_DIALOG)
    }

    /**
     * Its only working button just dismisses the dialog. No status is posted, so the flow stays
     * where it was.
     */
    fun showCommunicationNeedSelectDialog() {
        val host = fragmentRef.get()?.activity ?: return
        val fm = host.supportFragmentManager
        val dialog = fm.findFragmentByTag(TAG_COMMUNICATION_NEED_SELECT_DIALOG) as? AppCompatDialogFragment
        dialog?.dismiss()

        val fragment = DialogFactory.getDialog(
            DialogFactory.COMMUNICATION_NEED_SELECT_DIALOG,
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                }

                override fun onButton2(dialogFragment: DialogFragment?) {}
                override fun onButton3(dialogFragment: DialogFragment?) {}
            })
        fragment.show(host.supportFragmentManager, TAG_COMMUNICATION_NEED_SELECT_DIALOG)
    }

    /**
     * "Not now" marks the current type DONE, saves the current time under timeKey and logs the
     * deny event. "Sign up" opens CustomNotificationActivity on tab index 2 through
     * LoginUtil.launchSecureActivity, marks DONE and logs the sign-up event. The time is saved
     * only on the deny path.
     */
    private fun showSmsEnableDialog(
        timeKey: String,
        denyEventType: AnalyticsEvent.EventType,
        signUpEventType: AnalyticsEvent.EventType
    ) {
        val host = fragmentRef.get()?.activity ?: return
        val fm = host.supportFragmentManager
        val dialog = fm.findFragmentByTag(TAG_COMMUNICATION_ENABLE_DIALOG) as? AppCompatDialogFragment
        dialog?.dismiss()

        val bundle = Bundle().apply {
            putString("EXTRA_CONTENT", host.getString(R.string.go_to_cp))
            putString("EXTRA_LEFT_BUTTON", host.getString(R.string.not_now))
            putString("EXTRA_RIGHT_BUTTON", host.getString(R.string.sign_up))
        }

        val fragment = DialogFactory.getDialogWithBundle(
            DialogFactory.COMMUNICATION_ENABLE_DIALOG,
            bundle,
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                    postData(ProcessStatus.DONE)
                    logCurrentTime(timeKey)
                    logEvent(denyEventType)
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                    val intent = Intent(host, CustomNotificationActivity::class.java).apply {
                        putExtra("EXTRA_SELECT_TAB", 2)
                    }
                    LoginUtil.launchSecureActivity(host, intent)
                    postData(ProcessStatus.DONE)
                    logEvent(signUpEventType)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {}
            })
        fragment.show(host.supportFragmentManager, TAG_COMMUNICATION_ENABLE_DIALOG)
    }

    /**
     * Cancel marks the current type DONE and logs the deny event. Enable does not post any status,
     * so moving the flow on depends on whatever notificationPermissionCallback does. When that
     * callback is null, pressing Enable only dismisses the dialog.
     */
    fun showEnableDialog() {
        val host = fragmentRef.get()?.activity ?: return
        val fm = host.supportFragmentManager
        val dialog = fm.findFragmentByTag(TAG_COMMUNICATION_ENABLE_DIALOG) as? AppCompatDialogFragment
        dialog?.dismiss()

        val bundle = Bundle().apply {
            putString(
                "EXTRA_CONTENT",
                host.getString(R.string.sys_push_reminder)
            )
            putString(
                "EXTRA_LEFT_BUTTON",
                host.getString(R.string.btn_cancel)
            )
            putString(
                "EXTRA_RIGHT_BUTTON",
                host.getString(R.string.enable)
            )
        }

        val fragment = DialogFactory.getDialogWithBundle(
            DialogFactory.COMMUNICATION_ENABLE_DIALOG,
            bundle,
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                    postData(ProcessStatus.DONE)
                    logEvent(AnalyticsEvent.EventType.E_SYSTEMPUSH_DENY)
                }

                override fun onButton2(dialogFragment: DialogFragment?) {
                    // The permission callback runs before the dialog is dismissed.
                    notificationPermissionCallback?.invoke()
                    dialogFragment?.dismiss()
                    logEvent(AnalyticsEvent.EventType.E_SYSTEMPUSH_ENABLE)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {}
            })
        fragment.show(host.supportFragmentManager, TAG_COMMUNICATION_ENABLE_DIALOG)
    }

    /**
     * A null bundle shows nothing. Since getSuccessDialogBundle returns null for an empty list,
     * passing its result straight here skips the dialog when there are no items.
     */
    fun showCommunicationSuccessDialog(bundle: Bundle?) {
        val host = fragmentRef.get()?.activity ?: return
        val data = bundle ?: return
        val fm = host.supportFragmentManager
        val dialog = fm.findFragmentByTag(TAG_COMMUNICATION_SUCCESS_DIALOG) as? AppCompatDialogFragment
        dialog?.dismiss()

        val fragment = DialogFactory.getDialogWithBundle(
            DialogFactory.COMMUNICATION_SUCCESS_DIALOG,
            data,
            object : OnDialogAction {
                override fun onButton1(dialogFragment: DialogFragment?) {
                    dialogFragment?.dismiss()
                    postData(ProcessStatus.DONE)
                }

                // Opens the settings screen without dismissing this dialog or posting a status.
                override fun onButton2(dialogFragment: DialogFragment?) {
                    LoginUtil.launchSecureActivity(host, CustomNotificationActivity::class.java)
                }

                override fun onButton3(dialogFragment: DialogFragment?) {
                }
            })
        fragment.show(host.supportFragmentManager, TAG_COMMUNICATION_SUCCESS_DIALOG)
    }

    /**
     * Returns null for an empty list rather than an empty bundle.
     */
    fun getSuccessDialogBundle(list: ArrayList<CommunicationItem>): Bundle? {
        if (list.isEmpty()) return null
        return Bundle().apply {
            putParcelableArrayList("EXTRA_LAYOUT_ITEMS", list)
        }
    }

    /**
     * Only the IDLE status shows the SMS dialog. Any other status, such as DONE, is reposted as
     * DONE so the observer moves on. A null typeStatus also takes this branch, but postData then
     * does nothing.
     */
    fun handleSMSStatus(
        timeKey: String,
        denyEventType: AnalyticsEvent.EventType,
        signUpEventType: AnalyticsEvent.EventType
    ) {
        when (typeStatus?.processStatus) {
            ProcessStatus.IDLE -> {
                showSmsEnableDialog(timeKey, denyEventType, signUpEventType)
            }

            else -> {
                postData(ProcessStatus.DONE)
            }
        }
    }

    /**
     * Returns without posting anything when the activity or the session ID is missing, which
     * leaves the flow waiting. Both result callbacks post the same processStatus; only the second
     * one also logs eventType.
     */
    fun callApi(
        channel: String,
        notificationName: String,
        processStatus: ProcessStatus,
        eventType: AnalyticsEvent.EventType
    ) {
        val host = fragmentRef.get()?.activity ?: return
        val session = MelvoVanAccountManager.getSessionID() ?: return

        notificationViewModel.subscribe(
            session,
            channel,
            "0",
            notificationName,
            true,
            Utils.getDeviceID(host),
            {
                postData(processStatus = processStatus)
            },
            {
                postData(processStatus = processStatus)
                logEvent(eventType)
            })
    }

    /**
     * Puts the banner drawable, content text and items under the keys that the choice dialog is
     * given through showCommunicationChoiceDialog.
     */
    fun getChoiceDialogBundle(
        drawableId: Int,
        content: String,
        itemList: ArrayList<CommunicationItem>
    ): Bundle {
        return Bundle().apply {
            putInt("EXTRA_BANNER_DRAWABLE", drawableId)
            putString("EXTRA_CONTENT", content)
            putParcelableArrayList("EXTRA_LAYOUT_ITEMS", itemList)
        }
    }

    /**
     * Null entries are dropped and the order is kept. For example, [A, null, B] gives two IDLE
     * entries, one for A and one for B.
     */
    fun getStatusTypeList(checkedTypes: ArrayList<CommunicationPrefsType?>): ArrayList<CommunicationTypeStatus> {
        val result = arrayListOf<CommunicationTypeStatus>()
        checkedTypes.filterNotNull().forEach {
            result += CommunicationTypeStatus(it, ProcessStatus.IDLE)
        }
        return result
    }

    /**
     * Both typeStatus and typeStatusList must be non-null, or the call is a no-op. postValue can
     * be called from any thread. If several posts happen before the main thread runs, observers
     * receive only the last value.
     */
    fun postData(processStatus: ProcessStatus) {
        typeStatus ?: return
        val list = typeStatusList ?: return
        typeStatus?.processStatus = processStatus
        liveData.postValue(list)
    }

    fun logEvent(eventType: AnalyticsEvent.EventType) {
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
                .asType(eventType)
                .build()
        )
    }

    /**
     * Stores the current epoch time in milliseconds under key, replacing any earlier value.
     */
    fun logCurrentTime(key: String) {
        PreferenceManager.getInstance()
            .setLongValue(key, System.currentTimeMillis())
    }
}
