/*
 * Shows a message taken from the arguments bundle, with tappable links, in a WiderDialog, and
 * reports taps on tv_ok to the listener. newInstance attaches both the listener and the bundle.
 * init then reads the "message" key and wires the button, and getLayout selects this dialog's
 * layout.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.mobile.app.exts.toSpannedString

class EligibleSubtotalDialog : WiderDialog() {

    companion object Factory {
        fun newInstance(
            onDialogAction: OnDialogAction,
            bundle: Bundle
        ): CustomDialogFragment2 {
            val dialog =
                EligibleSubtotalDialog()
            dialog.onDialogAction = onDialogAction
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun init() {

        // view!! throws if init runs before the fragment's view exists. The later ?. calls guard
        // only against findViewById returning null.
        val message = view!!.findViewById<TextView>(R.id.message)
        // LinkMovementMethod makes link spans in the text respond to taps. A missing "message" key
        // passes null to toSpannedString.
        message?.movementMethod = LinkMovementMethod.getInstance()
        message?.text = arguments?.getString("message").toSpannedString()

        val premium = view!!.findViewById<TextView>(R.id.tv_ok)
        // The tap goes to onButton3 and does not dismiss the dialog.
        premium?.setOnClickListener {
            onDialogAction?.onButton3(this)
        }
    }

    override fun getLayout(): Int {
        return R.layout.eligible_subtotal_dialog
    }


}
