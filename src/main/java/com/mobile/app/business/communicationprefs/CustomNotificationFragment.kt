/*
 * Shows and edits the customer's push, email and SMS notification preferences. onViewCreated
 * labels the rows and records each switch as a Line holding its channel, its notification name and
 * how to read its state from a CommsPreferenceModel. It then observes
 * NotificationViewModel.commsPreferenceData and fetches the data for the session. render copies a
 * successful model onto the switches, and a user flip goes through onToggle to the view model.
 * Both lines and binding live only from view creation to onDestroyView.
 */
package com.mobile.app.business.communicationprefs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer

import com.melvovan.R
import com.melvovan.activities.myaccount.PersonalInfoActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.STATUS
import com.melvovan.customview.SwitchAnimView
import com.melvovan.databinding.FragmentCustomNotificationBinding
import com.melvovan.databinding.ViewEditPreferenceItemBinding
import com.melvovan.databinding.ViewTextTitleButtonBinding
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.LoginUtil
import com.melvovan.util.Utils
import com.mobile.app.business.communicationprefs.model.CommsPreferenceModel
import com.mobile.app.business.communicationprefs.viewmodel.NotificationViewModel
import com.mobile.app.business.communicationprefs.viewmodel.data.CommsPreferenceData
import com.mobile.app.business.myaccount.phoneNumber.view.EditPhoneNumberActivity

import org.koin.java.KoinJavaComponent

/**
 * The communication preferences: push, email and SMS panels, each with an "all" switch and one
 * switch per notification, read from and written to the comms preference API through
 * NotificationViewModel. EXTRA_SELECT_TAB (a NotificationType typeInt) opens only that panel.
 */
class CustomNotificationFragment : BaseFragment() {

    companion object {
        /**
         * The bundle becomes the arguments as given, so onViewCreated reads EXTRA_SELECT_TAB from
         * it.
         */
        fun newInstance(bundle: Bundle?): CustomNotificationFragment =
            CustomNotificationFragment().apply { arguments = bundle }
    }

    /**
     * This is fetched from Koin when the fragment object is constructed, so it outlives any single
     * view; the observer is what gets tied to the view's lifecycle.
     */
    private val viewModel: NotificationViewModel = KoinJavaComponent.get(NotificationViewModel::class.java)
    /**
     * Null before onCreateView and after onDestroyView; onViewCreated returns early if it is
     * missing.
     */
    private var binding: FragmentCustomNotificationBinding? = null

    /** One switch: the channel and notification name it writes, and how it reads the model. */
    private class Line(
        val toggle: SwitchAnimView,
        val channel: String,
        val name: String?,
        val read: (CommsPreferenceModel) -> Boolean
    )

    /**
     * Filled in onViewCreated and emptied in onDestroyView; render walks this list to move every
     * switch.
     */
    private val lines = ArrayList<Line>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCustomNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        val push = b.pushNotificationSettingLayout
        val email = b.emailNotificationSettingLayout
        val sms = b.smsNotificationSettingLayout

        initTitle(push.pushNotificationTitle, push.pushNotificationSettings, R.string.option_push)
        initTitle(email.emailNotificationTitle, email.emailNotificationSettings, R.string.option_email)
        initTitle(sms.smsNotificationTitle, sms.smsNotificationSettings, R.string.option_sms)

        push.pushNotificationLineOne.textTitle.setText(R.string.comms_all_push)
        push.pushNotificationLineTwo.textTitle.setText(R.string.comms_promotion)
        push.pushNotificationLineTwo.description.setText(R.string.comms_promotion_desc)
        push.pushNotificationLineThree.textTitle.setText(R.string.comms_order_updates)
        push.pushNotificationLineThree.description.setText(R.string.comms_order_updates_desc)
        push.pushNotificationLineFour.textTitle.setText(R.string.rewards)
        push.pushNotificationLineFive.textTitle.setText(R.string.comms_review_reminders)
        // A null name marks a channel's "all" switch, which onToggle sends to subscribeAll or
        // unsubscribeAll instead of subscribe.
        lines += Line(push.pushNotificationLineOne.toggleButton, "push", null) { it.push?.isEnableAll() == true }
        // Each per-notification reader looks at the entry under key "0" of the marketing or
        // transactional map. A missing channel, map or entry reads as off.
        lines += Line(push.pushNotificationLineTwo.toggleButtonType2, "push", "promotion") { it.push?.marketing?.get("0")?.promotion == true }
        lines += Line(push.pushNotificationLineThree.toggleButtonType2, "push", "transactional") { it.push?.transactional?.get("0")?.transactional == true }
        // Rewards and product review read their own flags from the same push transactional entry
        // that order updates uses, and each writes under its own name.
        lines += Line(push.pushNotificationLineFour.toggleButton, "push", "rewards") { it.push?.transactional?.get("0")?.rewards == true }
        lines += Line(push.pushNotificationLineFive.toggleButton, "push", "productreview") { it.push?.transactional?.get("0")?.productreview == true }

        email.emailNotificationLineOne.textTitle.setText(R.string.comms_all_email)
        email.emailNotificationLineTwo.textTitle.setText(R.string.comms_promotion)
        email.emailNotificationLineThree.textTitle.setText(R.string.comms_review_reminders)
        email.emailNotificationLineFour.textTitle.setText(R.string.rewards)
        email.emailNotificationLineFive.textTitle.setText(R.string.comms_questions_answers)
        lines += Line(email.emailNotificationLineOne.toggleButton, "email", null) { it.email?.isEnableAll() == true }
        // The email promotion switch writes the name "marketing", while the push promotion switch
        // writes "promotion".
        lines += Line(email.emailNotificationLineTwo.toggleButton, "email", "marketing") { it.email?.marketing?.get("0")?.marketing == true }
        lines += Line(email.emailNotificationLineThree.toggleButton, "email", "productreview") { it.email?.transactional?.get("0")?.productreview == true }
        lines += Line(email.emailNotificationLineFour.toggleButton, "email", "rewards") { it.email?.transactional?.get("0")?.rewards == true }
        lines += Line(email.emailNotificationLineFive.toggleButton, "email", "qna") { it.email?.transactional?.get("0")?.qna == true }

        sms.smsNotificationLineOne.textTitle.setText(R.string.comms_all_sms)
        sms.smsNotificationLineTwo.textTitle.setText(R.string.comms_promotion)
        sms.smsNotificationLineTwo.description.setText(R.string.comms_promotion_desc)
        sms.smsNotificationLineThree.textTitle.setText(R.string.comms_order_updates)
        sms.smsNotificationLineThree.description.setText(R.string.comms_order_updates_desc)
        lines += Line(sms.smsNotificationLineOne.toggleButton, "sms", null) { it.sms?.isEnableAll == true }
        lines += Line(sms.smsNotificationLineTwo.toggleButtonType2, "sms", "marketing") { it.sms?.marketing?.get("0")?.marketing == true }
        lines += Line(sms.smsNotificationLineThree.toggleButtonType2, "sms", "transactional") { it.sms?.transactional?.get("0")?.transactional == true }

        // Each listener captures its own Line, so a flip knows which channel and name to write.
        lines.forEach { line -> line.toggle.setOnCheckedChangeListener { _, isChecked -> onToggle(line, isChecked) } }

        // With no saved email, the edit button is hidden and the add button shown; both buttons
        // open the personal info screen.
        initEditArea(email.emailNotificationEditArea, R.drawable.lined_email, MelvoVanAccountManager.getEmailAddress(), R.string.comms_add_email) {
            Intent(context, PersonalInfoActivity::class.java)
        }
        initEditArea(sms.smsNotificationEditArea, R.drawable.lined_cellphone, MelvoVanAccountManager.getPhoneNumber(), R.string.comms_add_phone) {
            EditPhoneNumberActivity.newInstance(requireContext())
        }

        // A selected panel opens alone; without one every panel is open.
        arguments?.takeIf { it.containsKey(CustomNotificationActivity.EXTRA_SELECT_TAB) }?.let {
            // A selected value that matches no NotificationType hides all three panels.
            val selected = it.getInt(CustomNotificationActivity.EXTRA_SELECT_TAB)
            push.pushNotificationSettings.visibility = if (selected == NotificationType.PUSH.typeInt) View.VISIBLE else View.GONE
            email.emailNotificationSettings.visibility = if (selected == NotificationType.EMAIL.typeInt) View.VISIBLE else View.GONE
            sms.smsNotificationSettings.visibility = if (selected == NotificationType.SMS.typeInt) View.VISIBLE else View.GONE
        }

        // The observer is bound to viewLifecycleOwner, so results stop reaching render after
        // onDestroyView and a recreated view observes afresh.
        viewModel.commsPreferenceData.observe(viewLifecycleOwner, Observer { render(it) })
        // Without a session ID nothing is fetched, and every switch keeps its initial state.
        MelvoVanAccountManager.getSessionID()?.let { viewModel.fetchCommsPreferenceData(it) }
    }

    private fun initTitle(title: ViewTextTitleButtonBinding, settings: View, textRes: Int) {
        title.titlePreference.setText(textRes)
        // Tapping a panel title opens or closes it and turns its arrow to 180° when open and 0°
        // when closed.
        title.root.setOnClickListener {
            settings.visibility = if (settings.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            title.expandIcon.rotation = if (settings.visibility == View.VISIBLE) 180f else 0f
        }
    }

    private fun initEditArea(area: ViewEditPreferenceItemBinding, iconRes: Int, value: String?, addRes: Int, intent: () -> Intent) {
        val hasValue = !value.isNullOrEmpty()
        area.preferenceIcon.setImageResource(iconRes)
        area.preferenceContent.text = value
        area.btnEdit.visibility = if (hasValue) View.VISIBLE else View.GONE
        area.btnAdd.visibility = if (hasValue) View.GONE else View.VISIBLE
        area.btnAdd.setText(addRes)
        // With no activity (the fragment is detached) the tap does nothing. The intent is built
        // only at tap time, so requireContext in the phone builder runs while the fragment is
        // attached.
        val open = View.OnClickListener { activity?.let { LoginUtil.launchSecureActivity(it, intent()) } }
        area.btnEdit.setOnClickListener(open)
        area.btnAdd.setOnClickListener(open)
    }

    private fun render(data: CommsPreferenceData?) {
        // Skips null data and results that arrive after the fragment is no longer added.
        if (data == null || !isAdded) {
            return
        }
        when (data.status) {
            STATUS.SUCCESS -> data.data?.let { model ->
                // Listeners are held back while the switches follow the server's state.
                lines.forEach { line ->
                    line.toggle.setOnCheckedChangeListener(null)
                    // If the listener were still attached, this assignment would call onToggle and
                    // send the server's own value back as a new write.
                    line.toggle.isChecked = line.read(model)
                    line.toggle.setOnCheckedChangeListener { _, isChecked -> onToggle(line, isChecked) }
                }
            }
            // A load error only shows a toast; the switches keep what they already showed.
            STATUS.ERROR -> Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    /**
     * Writes one switch; a failed write puts the switch back. A success refetches the preferences,
     * which redraws every switch.
     */
    private fun onToggle(line: Line, isChecked: Boolean) {
        // Without a session the write is not sent, and the switch stays in its new position with
        // no revert.
        val customerId = MelvoVanAccountManager.getSessionID() ?: return
        val deviceId = Utils.getDeviceID(context)
        // The revert detaches the listener so that setting the old value does not start another
        // write. It is skipped once the fragment is no longer added.
        val onFail: () -> Unit = {
            if (isAdded) {
                line.toggle.setOnCheckedChangeListener(null)
                line.toggle.isChecked = !isChecked
                line.toggle.setOnCheckedChangeListener { _, checked -> onToggle(line, checked) }
                Toast.makeText(context, R.string.server_error, Toast.LENGTH_SHORT).show()
            }
        }
        when {
            // Example: turning on the email "all" switch calls subscribeAll(customerId, "email",
            // deviceId, onFail), while turning on the push rewards switch calls subscribe with
            // "push", STORE_ID, "rewards" and true.
            line.name == null && isChecked -> viewModel.subscribeAll(customerId, line.channel, deviceId, onFail)
            line.name == null -> viewModel.unsubscribeAll(customerId, line.channel, deviceId, onFail)
            else -> viewModel.subscribe(customerId, line.channel, CustomNotificationActivity.STORE_ID, line.name,
                isChecked, deviceId, onFail)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the Line objects releases the old view's switches, so a recreated view builds a
        // fresh list instead of adding a second set.
        lines.clear()
        binding = null
    }
}
