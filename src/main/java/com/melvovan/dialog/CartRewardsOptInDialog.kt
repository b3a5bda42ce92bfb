/*
 * Shows a cart message dialog that can also offer a rewards opt-in for push and email. init fills
 * the message and title, then, for a logged-in user, observes NotificationViewModel's comms
 * preference data and requests it by session id. The opt-in section is shown only after a
 * successful load in which push and email transactional rewards are not both true. "Sign me up"
 * calls rewardsOptInSubscribe and swaps the set_rewards row for a done row styled by the result.
 * Dismissing clears the preference data before reporting onButton3.
 */
package com.melvovan.dialog

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.STATUS
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.extensions.observe
import com.mobile.app.exts.toSpannedString
import kotlinx.android.synthetic.main.cart_ume_rewards_opt_in_dialog.*
import org.jetbrains.anko.textColor
import org.koin.java.KoinJavaComponent

class CartRewardsOptInDialog : WiderDialog() {
    /**
     * Resolved eagerly from Koin when the dialog object is constructed, since .value is read
     * straight away.
     */
    private val notificationViewModel: NotificationViewModel =
        KoinJavaComponent.inject(NotificationViewModel::class.java).value

    override fun init() {
        message?.setMovementMethod(LinkMovementMethod.getInstance())
        message?.text = arguments?.getString("message").toSpannedString()
        arguments?.getString("messageTitle")?.let {
            title?.text = it
            title?.isVisible = true
        } ?: run {
            title?.isVisible = false
        }

        // If no OnDialogAction was set, the tap does nothing at all; the preference data is not
        // cleared either.
        tv_dismiss?.setOnClickListener {
            if (onDialogAction != null) {
                // Nulls the shared LiveData value, so an observer attached later does not at once
                // receive this dialog's last result.
                clear()
                onDialogAction?.onButton3(this)
            }
        }

        loadDataByLoginState(MelvoVanAccountManager.isLoggedIn())
    }

    override fun getLayout(): Int = R.layout.cart_ume_rewards_opt_in_dialog

    companion object Factory {
        fun newInstance(
            onDialogAction: OnDialogAction,
            args: Bundle
        ): CustomDialogFragment2 = CartRewardsOptInDialog().apply {
            this.onDialogAction = onDialogAction
            arguments = args
        }
    }

    private fun loadDataByLoginState(isLoggedIn: Boolean) {
        when (isLoggedIn) {
            true -> {
                // The observer is attached before the fetch. With no session id nothing is
                // fetched, and the section's visibility is left as it is.
                initObservers()
                MelvoVanAccountManager.getSessionID()?.let { notificationViewModel.fetchCommsPreferenceData(it)  }
            }
            false -> {
                // Logged-out users never see the opt-in section and trigger no preference request.
                hideSettingRewardsSection(true)
            }
        }
    }

    private fun initObservers() {
        observe(notificationViewModel.commsPreferenceData) { result->
            when (result.status) {
                STATUS.SUCCESS -> {
                    // Reads the rewards flag of the transactional entry keyed "0" for each
                    // channel; any missing level counts as false. For example, push true and email
                    // false give hide = false, so the section is shown; both true hides it.
                    var push = result.data?.push?.transactional?.get("0")?.rewards ?: false
                    var email = result.data?.email?.transactional?.get("0")?.rewards ?: false
                    hideSettingRewardsSection(push && email)
                }
                // An error hides the section; any other status, handled by the empty else, leaves
                // it unchanged.
                STATUS.ERROR -> {
                    hideSettingRewardsSection(true)
                }
                else -> {}
            }
        }
    }

    private fun hideSettingRewardsSection(hide: Boolean) {
        when (hide) {
            true -> {
                rewards_opt_in_section.visibility = View.GONE
            }
            false -> {
                rewards_opt_in_section.visibility = View.VISIBLE
                // This adds the underline flag to the existing paint flags.
                thanks.apply { paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG }
                // Listeners are attached only when the section becomes visible; a later success
                // result sets them again, replacing the old ones.
                setClickListeners()
            }
        }
    }

    private fun setClickListeners() {
        thanks.setOnClickListener {
            rewards_opt_in_section.visibility = View.GONE
        }

        sign_me_up.setOnClickListener {
            // Without a session id no subscribe request is sent, and done_set_rewards is never
            // shown.
            MelvoVanAccountManager.getSessionID()?.let {
                notificationViewModel.rewardsOptInSubscribe(
                    customId = it,
                    storeId = "0",
                    deviceId = Utils.getDeviceID(context),
                    onFail = {
                        setDoneTextByResult(false)
                    },
                    onSuccess = {
                        setDoneTextByResult(true)
                    }
                )
            }
            // Both analytics events are logged on every tap, whether or not a request was sent or
            // succeeded.
            logEvent(AnalyticsEvent.EventType.E_PUSH, "reward")
            logEvent(AnalyticsEvent.EventType.E_EMAIL, "reward")
        }
    }

    /**
     * Used as the onSuccess and onFail callback of the subscribe call. It sets the text, start
     * icon and colour for the result, then hides the set_rewards row and shows done_set_rewards.
     */
    fun setDoneTextByResult(success: Boolean) {
        done_set_rewards.apply {
            when (success) {
                true -> {
                    text = getString(R.string.ids_lbl_done_ex)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.getDrawable(context, R.drawable.rewards_check),
                        null,
                        null,
                        null
                    )
                    textColor = Utils.getColor(context, R.color.green_pdp)
                }
                false -> {
                    text = getString(R.string.ids_lbl_sign_me_up_error)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        Utils.getDrawable(context, R.drawable.outlined_error),
                        null,
                        null,
                        null
                    )
                    textColor = Utils.getColor(context, R.color.heavy_red)
                }
            }
            // Applied in both branches, so the icon gap is 4dp whichever result came back.
            compoundDrawablePadding = Utils.dpToPx(4)
        }

        set_rewards.visibility = View.GONE
        done_set_rewards.visibility = View.VISIBLE
    }

    /**
     * Every event shares the same first and third bundle parameters; only the event type and label
     * vary between calls.
     */
    fun logEvent(event: AnalyticsEvent.EventType, label: String) {
        AnalyticsUtil.getInstance().logEvent(
            AnalyticsEvent.Builder()
            .asType(event)
            .withBundle(AnalyticsBundleFactory.getPushEmailSMSEventParams(
                " opt-in",
                label,
                "val_s_cart"))
            .build())
    }

    private fun clear() {
        notificationViewModel.commsPreferenceData.value = null
    }
}
