/*
 * Loads chatbot and department settings while showing a progress bar, then routes the user to the
 * chatbot web screen, to live chat, or to a toast with service hours. After each of these
 * outcomes, finishActivity is called. Control flows onViewCreated, getAdaSetting, then
 * saveCustomerSetting or onError, and both of those end in loadCustomerSettings. The subscription
 * is held in a CompositeDisposable that is disposed in onDestroy.
 */
package com.mobile.app.business.ada

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import com.melvovan.R
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.melvovan.util.isChatBoxEnabled
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.ada.chatbot.ChatBotWebActivity
import com.mobile.app.business.ada.chatbot.ChatbotUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

class AdaPreparationFragment : BaseFragment() {

    companion object {
        fun newInstance() = AdaPreparationFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Resolved from Koin when the fragment is constructed, not when the view is created.
     */
    private val apiService: ICustomerService = KoinJavaComponent.get(ICustomerService::class.java)
    private val disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btn_start_chat_remind).text = getString(R.string.lbl_start_chat)
        // Must run after the view exists, since getAdaSetting calls requireView to show the
        // progress bar.
        getAdaSetting()
    }

    fun loadCustomerSettings(settingPair: Pair<AdaSetting, DepartmentSetting>) {
        // A missing flag counts as available, e.g. the empty AdaSetting from onError gives null,
        // so true, and the chatbot opens when the chat box is enabled.
        val isAdaAvailable = settingPair.first.isAdaAvailable ?: true
        val departmentName = settingPair.second.departmentName
        if (isAdaAvailable && isChatBoxEnabled()) {
            launchAda(departmentName)
        } else if (!departmentName.isNullOrBlank()) {
            launchChat(departmentName)
        } else {
            Utils.showToastMessage(activity, "${getString(R.string.online_customer_service)}: ${getString(R.string.online_customer_service_time)}")
        }
        // Runs after whichever branch was taken, including the toast.
        finishActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_ada_prepare_layout, container, false)
        bindView(view)
        return view
    }

    private fun launchAda(departmentName: String?) {
        val activity = activity
        if (activity != null) {
            val context: Context = activity
            // May be null when the host was started without EXTRA_INTENT.
            val chatbotScene = activity.intent?.getStringExtra(AdaPreparationActivity.EXTRA_INTENT)
            val uri = ChatbotUtil.getChatbotUri(context, departmentName, chatbotScene)

            val newIntent = ChatBotWebActivity.newIntent(
                    context,
                    activity.getString(R.string.app_title_chat_bot),
                    uri.toString()
            )
            activity.startActivity(newIntent)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun launchChat(departmentName: String?) {
        // Skipped when the fragment is no longer attached to a context.
        context?.let { NavigationUtil.launchLiveChat(it, departmentName) }
    }

    private fun getAdaSetting() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        val observable = apiService.getCustomerServiceSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Runs only on completion; an error goes to onError without this step.
                    requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.INVISIBLE
                }
        disposable.add(observable
                .subscribe(::saveCustomerSetting, ::onError))
    }

    private fun saveCustomerSetting(it: Pair<AdaSetting, DepartmentSetting>) {
        // A null flag is logged, then still routed, where it is treated as available.
        if(it.first.isAdaAvailable == null) {
            AnalyticsUtil.getInstance().logEvent("Property 'isEnabled' is null from endpoint help/isAdaEnabled :")
        }
        loadCustomerSettings(it);
    }

    private fun onError(t: Throwable) {
        // Falls back to empty settings, so a failed fetch still routes, using the same defaults as
        // missing fields.
        loadCustomerSettings(Pair(AdaSetting(), DepartmentSetting()))
        AnalyticsUtil.getInstance().logEvent("Failed to fetch adaSetting from endpoint help/isAdaEnabled :" + t.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops delivery of a pending result after the fragment is destroyed.
        disposable.dispose()
    }
}
