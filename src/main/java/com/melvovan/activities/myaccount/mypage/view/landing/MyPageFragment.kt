/*
 * Shows the My Page screen: it loads the user's profile and the "show ranking on profile" setting
 * from a MyPageViewModel and sends the switch state back when the screen stops. onCreateView gets
 * the view model and attaches both observers. onResume disables the switch and starts both
 * fetches. The rank observer re-enables the switch only when the fetch succeeds. onStop writes the
 * value back only while the switch is enabled. A successful profile fetch stores the profile URL
 * in preferences.
 */
package com.melvovan.activities.myaccount.mypage.view.landing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.myaccount.mypage.view.pageinformation.MyPageInfoActivity
import com.melvovan.activities.myaccount.mypage.view.profileinformation.MyPageProfileActivity
import com.melvovan.activities.myaccount.mypage.viewmodel.MyPageViewModel
import com.melvovan.classes.STATUS
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.LoginUtil

import timber.log.Timber

/**
 * Fragment used to display My Page
 */
class MyPageFragment : BaseFragment() {

    /**
     * Obtained from the host activity's provider, so anything else in that activity asking for
     * MyPageViewModel gets this same instance.
     */
    private lateinit var viewModel: MyPageViewModel

    @BindView(R.id.button_profile_information)
    lateinit var profileInfoButton: Button
    @BindView(R.id.switch_show_ranking_on_profile)
    lateinit var showRankingSwitch: Switch
    @BindView(R.id.button_page_information)
    lateinit var pageInfoButton: Button

    @BindString(R.string.share_via) lateinit var shareVia: String
    @BindString(R.string.err_general) lateinit var generalError: String

    /**
     * Ignores null data or a null status. On success it stores the profile URL, passing null when
     * the profile itself is missing.
     */
    private val profileObserver = object: Observer<MyPageViewModel.MyPageProfileViewData> {
        override fun onChanged(data: MyPageViewModel.MyPageProfileViewData?) {
            data?.status?.let {
                when (it) {
                    STATUS.SUCCESS -> {
                        preferenceManager.setStringValue(
                            MyPageActivity.PREF_MYPAGE_URL,
                            data.profile?.profileUrl)
                    }
                    STATUS.ERROR -> {
                        Timber.w(data.errorMessage)
                        Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
                    }
                    else -> {/*No-op*/}
                }
            }
        }
    }

    private val rankSettingObserver = object: Observer<MyPageViewModel.ShowProfileRankViewData> {
        override fun onChanged(data: MyPageViewModel.ShowProfileRankViewData?) {
            data?.status?.let {
                when (it) {
                    STATUS.SUCCESS -> {
                        // Enabling the switch marks that the stored setting has loaded, and onStop
                        // relies on that to decide whether to send it back.
                        showRankingSwitch.isEnabled = true
                        showRankingSwitch.isChecked = data.showRank
                    }
                    STATUS.ERROR -> {
                        Timber.w(data.errorMessage)
                        Toast.makeText(context, generalError, Toast.LENGTH_SHORT).show()
                    }
                    else -> {/*No-op*/}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_page, container, false)
        ButterKnife.bind(this, view)
        activity?.run {
            // This must be assigned before bindToModels runs, which reads viewModel.
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MyPageViewModel::class.java)
        }
        bindToModels()

        return view
    }

    private fun bindToModels() {
        // The observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again when it is recreated.
        viewModel.myPageProfileLiveData.observe(viewLifecycleOwner, profileObserver)
        viewModel.showRankLiveData.observe(viewLifecycleOwner, rankSettingObserver)
    }

    override fun onResume() {
        super.onResume()
        // The switch stays disabled until the rank observer reports success. A stop before fresh
        // data arrives therefore sends nothing rather than a stale value.
        showRankingSwitch.isEnabled = false
        viewModel.fetchMyPageProfile()
        viewModel.fetchShowProfileRank()
        // These run on every resume, and each setOnClickListener call replaces the previous
        // listener instead of stacking another.
        attachNavigationListeners()
    }

    private fun attachNavigationListeners() {
        profileInfoButton.setOnClickListener {
            activity?.run {
                // The slide transition is applied right after the secure launch, so it animates
                // the switch to the next screen.
                LoginUtil
                    .launchSecureActivity(
                        this, MyPageProfileActivity.getIntent(this)
                    )
                activity?.overridePendingTransition(
                    R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
        // Same flow as the profile button, but it builds the Intent directly for the page info
        // screen.
        pageInfoButton.setOnClickListener {
            activity?.run {
                LoginUtil.launchSecureActivity(
                    this, Intent(this, MyPageInfoActivity::class.java))
                activity?.overridePendingTransition(
                    R.anim.slide_in_right,R.anim.slide_out_left)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop once the stored value has loaded, so the switch state is sent back
        // whether or not the user toggled it.
        if (showRankingSwitch.isEnabled) {
            viewModel.updateShowProfileRank(showRankingSwitch.isChecked)
        }
    }

    companion object {
        fun newInstance() = MyPageFragment()
    }
}
