/*
 * Binds the two text buttons of the fingerprint allow layout to the dialog callback: left reports
 * onButton1 and right reports onButton2, each passing this dialog.
 */
package com.melvovan.dialog

import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import kotlin.jvm.JvmStatic

class FingerprintAllowDialog: WiderDialog() {
	override fun init() {
		// view!! throws if init runs before the view exists, while a missing button id just skips
		// that listener.
		view!!.findViewById<TextView>(R.id.tv_left)?.setOnClickListener {
			onDialogAction?.onButton1(this)
		}
		view!!.findViewById<TextView>(R.id.tv_right)?.setOnClickListener {
			onDialogAction?.onButton2(this)
		}
	}
	override fun getLayout(): Int = R.layout.fingerprint_allow_dialog
	
	companion object {
		@JvmStatic
		fun newInstance(onDialogAction: OnDialogAction): FingerprintAllowDialog {
			val dialog = FingerprintAllowDialog()
			dialog.setOnDialogAction(onDialogAction)
			return dialog
		}
	}
}
