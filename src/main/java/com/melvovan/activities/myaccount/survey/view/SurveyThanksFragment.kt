/*
 * Shows the thank-you page after a survey and lets the user share the mobile web site. The share
 * button picks one of two string resources, depending on whether a "rewardsCode" preference is
 * stored, and hands the result to the host BaseActivity's sharing methods.
 */
package com.melvovan.activities.myaccount.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindString
import butterknife.BindView
import com.melvovan.R
import com.melvovan.classes.Paths
import com.melvovan.fragments.BaseFragment
import com.melvovan.util.StringUtil

class SurveyThanksFragment: BaseFragment() {

    companion object {
        fun newInstance() = SurveyThanksFragment()
    }

    @BindView(R.id.surveythanks_button_share)
    lateinit var shareButton: View

    @BindString(R.string.checkout_melvovan_at)
    lateinit var shareLabelNoRewardsCode: String

    @BindString(R.string.share_rewards_code)
    lateinit var shareLabelWithRewardsCode: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_survey_thanks, container, false)
        bindView(v)

        shareButton.setOnClickListener {
            // Clicks that arrive after the fragment is detached are ignored, since the code below
            // uses baseActivity.
            if (!isAdded) return@setOnClickListener

            // The "{0}" placeholder in the no-rewards label is replaced by the mobile web URL, and
            // this text is used only in the else branch.
            val shareText = shareLabelNoRewardsCode.replace("{0}", Paths.getMobileWebUrl())
            // A stored, non-empty rewards code switches to the rewards label, which is shared
            // along with the URL plus a trailing slash.
            if (!StringUtil.isNullOrEmpty(baseActivity.preferenceManager.getStringValue("rewardsCode"))) {
                baseActivity.share(shareLabelWithRewardsCode, Paths.getMobileWebUrl() + "/", true)
            } else {
                val subject = ""
                baseActivity.startSharing(shareText, subject)
            }
        }


        return v
    }
}
