/*
 * Web view screen for rewards info whose bottom button shares a link. What it does depends on
 * whether a rewards code is stored in preferences: with a code it shares the mobile web URL
 * directly, and without one it first shows a forced dialog.
 */
package com.melvovan.activities.webview

import android.view.View

import androidx.fragment.app.DialogFragment

import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.Paths
import com.melvovan.dialog.DialogFactory
import com.melvovan.util.DialogUtil
import com.melvovan.util.StringUtil

class WebViewRewardsInfoActivity : WebView2Activity() {
    fun bottomButton_OnClick(v: View) {
        // A null or empty value here both count as having no code.
        val rewardsCode: String? = preferenceManager.getStringValue("rewardsCode")
        // The "{0}" placeholder in the string resource is replaced with the mobile web URL. This
        // message is only used on the no-code path.
        val message = getString(R.string.checkout_melvovan_at).replace("{0}", Paths.getMobileWebUrl())
        val hasCode = !StringUtil.isNullOrEmpty(rewardsCode)
        val title: String
        if (hasCode) {
            title = getString(R.string.share_rewards_code)
            share(title, Paths.getMobileWebUrl() + "/", true)
        } else {
            // Dialog 65 comes from DialogFactory. Only its first button acts: it shares the
            // message and then dismisses the dialog. The other two buttons do nothing.
            DialogUtil.showForceDialog(
                this, DialogFactory.getDialog(
                    65,
                    object : OnDialogAction {
                        override fun onButton1(dialogFragment: DialogFragment) {
                            startSharing(message, "")
                            dialogFragment.dismiss()
                        }

                        override fun onButton2(dialogFragment: DialogFragment) {}
                        override fun onButton3(dialogFragment: DialogFragment) {}
                    })
            )
        }
    }
}
