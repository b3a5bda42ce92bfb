/*
 * Shows a titled popup from the arguments bundle: "message" becomes spanned text and
 * "messageTitle" plain text, and tapping OK reports onButton3 to the callback when one is set.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.mobile.app.exts.toSpannedString

class GLPopupMsgDialog : WiderDialog() {
	override fun init() {
		// LinkMovementMethod lets links inside the spanned message respond to taps, which plain
		// TextView text would not do.
		view!!.findViewById<TextView>(R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
		view!!.findViewById<TextView>(R.id.message)?.text = arguments?.getString("message").toSpannedString()
		view!!.findViewById<TextView>(R.id.title)?.text = arguments?.getString("messageTitle")
		view!!.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener {
			if (onDialogAction != null) {
				onDialogAction!!.onButton3(this)
			}
		}
	}
	
	override fun getLayout(): Int  = R.layout.cart_gl_popup_msg_dialog
	
	companion object Factory {
		fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CustomDialogFragment2 {
			val fragment = GLPopupMsgDialog()
			fragment.setOnDialogAction(onDialogAction)
			fragment.arguments = bundle
			return fragment
		}
	}
}
