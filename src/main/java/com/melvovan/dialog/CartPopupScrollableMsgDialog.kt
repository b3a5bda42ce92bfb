/*
 * Shows a wide message dialog with a scrollable layout. The message text from the arguments gets
 * clickable links, the title is copied as given, and the dismiss tap reports onButton3 to the
 * OnDialogAction set by newInstance.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.mobile.app.exts.toSpannedString
import kotlinx.android.synthetic.main.cart_ume_scroll_popup_dialog.*

class CartPopupScrollableMsgDialog : WiderDialog() {
    override fun init() {
        message?.setMovementMethod(LinkMovementMethod.getInstance())
        message?.text = arguments?.getString("message").toSpannedString()
        // Unlike the non-scrolling popup, the title is never hidden; a missing "messageTitle" sets
        // null text, so the view shows empty.
        title?.text = arguments?.getString("messageTitle")

        tv_dismiss?.setOnClickListener { onDialogAction?.onButton3(this) }
    }

    override fun getLayout(): Int  = R.layout.cart_ume_scroll_popup_dialog

    companion object Factory {
        fun newInstance(
            onDialogAction: OnDialogAction,
            args: Bundle
        ): CustomDialogFragment2 = CartPopupScrollableMsgDialog().apply {
            this.onDialogAction = onDialogAction
            arguments = args
        }
    }
}
