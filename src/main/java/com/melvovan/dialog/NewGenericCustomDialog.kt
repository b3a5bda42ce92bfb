/*
 * Generic single-button message dialog on the cart_gl_popup_msg_dialog layout, with title, message
 * and button label all taken from the bundle keys "messageTitle", "message" and "button1". The
 * message is shown as spanned text with clickable links, and the button reports onButton1 with
 * this dialog.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.mobile.app.exts.toSpannedString

class NewGenericCustomDialog : WiderDialog() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CustomDialogFragment2 {
            val dialog = NewGenericCustomDialog()
            dialog.onDialogAction = onDialogAction
            dialog.arguments = bundle
            return dialog
        }
    }
    override fun getLayout(): Int {
        return R.layout.cart_gl_popup_msg_dialog
    }

    override fun init() {
        // Without LinkMovementMethod, link spans in the message would render but not respond to
        // taps.
        requireView().findViewById<TextView>(R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        // toSpannedString is called on a possibly null String, so that extension accepts a
        // nullable receiver.
        requireView().findViewById<TextView>(R.id.message)?.text = arguments?.getString("message").toSpannedString()
        requireView().findViewById<TextView>(R.id.title)?.text = arguments?.getString("messageTitle")
        requireView().findViewById<TextView>(R.id.tv_ok)?.text = arguments?.getString("button1")
        requireView().findViewById<TextView>(R.id.tv_ok)?.setOnClickListener {
            onDialogAction?.onButton1(this@NewGenericCustomDialog)
        }
    }


}
