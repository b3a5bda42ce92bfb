/*
 * Shows a wide popup message built from the argument bundle given to newInstance, with an optional
 * title and an optional "never show again" action. init reads the "message", "messageTitle" and
 * "neverShowAgain" keys. It hides the title when no title string is given. The dismiss tap goes to
 * onButton3 of the supplied OnDialogAction, and the never-show-again tap goes to onButton2.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.view.isVisible
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.mobile.app.exts.toSpannedString
import kotlinx.android.synthetic.main.cart_ume_gl_popup_msg_dialog.*

class CartPopupMsgDialog : WiderDialog() {
    override fun init() {
        // LinkMovementMethod makes the link spans produced by toSpannedString respond to taps;
        // without it, links in the message would show but not react.
        message?.setMovementMethod(LinkMovementMethod.getInstance())
        message?.text = arguments?.getString("message").toSpannedString()
        // A missing "messageTitle" key, or a null arguments bundle, falls to the run branch and
        // hides the title view.
        arguments?.getString("messageTitle")?.let {
            title?.text = it
            title?.isVisible = true
        } ?: run {
            title?.isVisible = false
        }

        tv_dismiss?.setOnClickListener { onDialogAction?.onButton3(this) } // on ok

        // Only an explicit true shows the option: Bundle.getBoolean gives false for a missing key,
        // and a null bundle gives null, which is not equal to true.
        if (arguments?.getBoolean("neverShowAgain") == true) {
            tv_never_show_again.isVisible = true
            tv_never_show_again?.setOnClickListener { onDialogAction?.onButton2(this) } // on never
        } else {
            tv_never_show_again.isVisible = false
            // An empty listener makes taps on the hidden view do nothing.
            tv_never_show_again?.setOnClickListener {  }
        }
    }

    override fun getLayout() = R.layout.cart_ume_gl_popup_msg_dialog

    companion object Factory {
        fun newInstance(
            onDialogAction: OnDialogAction,
            args: Bundle
        ): CustomDialogFragment2 = CartPopupMsgDialog().apply {
            this.onDialogAction = onDialogAction
            arguments = args
        }
    }
}
