/*
 * Shows a rewards info popup whose title comes from the "messageTitle" argument. init sets the
 * title and OK label, renderBody builds two HTML descriptions that each end in a green underlined
 * label, and bindClickListener wires the taps. OK and the close icon both report onButton3 to the
 * callback. Tapping either description opens a page under the stored mobile web domain through the
 * hosting BaseActivity.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.OnDialogAction
import com.melvovan.classes.PreferenceManager
import com.mobile.app.util.DebouncedOnClickListener

class MelvovanRewardsDialog : WiderDialog() {
    override fun init() {
        view!!.findViewById<TextView>(R.id.title)?.text = arguments?.getString("messageTitle")
        view!!.findViewById<TextView>(R.id.tv_ok)?.text = getString(R.string.ids_notification_okay)
        renderBody()
        bindClickListener()
    }
    
    private fun renderBody() {
        val desc1 = getString(R.string.ids_review_rewards_earn_modal_desc)
        val terms = getString(R.string.ids_my_review_terms_and_conditions)
        // Only the terms label is underlined and colored, yet the click listener sits on the whole
        // TextView, so a tap anywhere on desc_1 opens the terms page.
        val desc1Html = "$desc1 <u><font color='#2c7500'>$terms</font></u>"
        
        val desc2 = getString(R.string.ids_review_rewards_how_to_earn)
        val faq = getString(R.string.ids_review_rewards_faq)
        val desc2Html = "$desc2 <u><font color='#2c7500'>$faq</font></u>"
        
        // Html.fromHtml parses the u and font tags into spans so the labels render styled.
        view!!.findViewById<TextView>(R.id.desc_1)?.text = Html.fromHtml(desc1Html)
        view!!.findViewById<TextView>(R.id.desc_2)?.text = Html.fromHtml(desc2Html)
    }
    
    private fun bindClickListener() {
        view!!.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener {
            if (onDialogAction != null) {
                onDialogAction!!.onButton3(this)
            }
        }
        
        view!!.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            if (onDialogAction != null) {
                onDialogAction!!.onButton3(this)
            }
        }
        
        // If the context is not a BaseActivity, the safe cast yields null and the tap does
        // nothing.
        view!!.findViewById<TextView>(R.id.desc_1)?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val baseAct = context as? BaseActivity
                // The path is concatenated straight onto mobileWebDomain, so a domain ending in a
                // slash gives a double slash before ugc.
                baseAct?.launchWebviewFromReview("", PreferenceManager.getInstance().mobileWebDomain + "/ugc/terms")
            }
        })
        
        view!!.findViewById<TextView>(R.id.desc_2)?.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val baseAct = context as? BaseActivity
                // Works like the terms handler but opens the rewards info path, which matches the
                // FAQ label in desc_2.
                baseAct?.launchWebviewFromReview("", PreferenceManager.getInstance().mobileWebDomain + "/ugc/rewardsinfo")
            }
        })
    }
    
    override fun getLayout(): Int = R.layout.melvovan_rewards_popup_msg_dialog
    
    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CustomDialogFragment2 {
            val fragment = MelvovanRewardsDialog()
            fragment.setOnDialogAction(onDialogAction)
            fragment.arguments = bundle
            return fragment
        }
    }
}
