/*
 * Shows a fingerprint check in one of five visual states, kept in currentType. init reapplies the
 * stored state and wires tv_yes to onButton1 and tv_cancel to onButton2, and callers then move the
 * dialog between states with setType. Each handled state sets the banner and the visibility of the
 * title, description and both buttons, so the new state overwrites the last one. The success state
 * hides every button and dismisses itself after one second.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import kotlin.jvm.JvmStatic

class FingerprintProcessDialog: WiderDialog() {
	/**
	 * Starts as TYPE_INIT, and setType updates it, so a later init shows the last state that was
	 * set.
	 */
	var currentType = TYPE_INIT
	
	override fun init() {
		// Runs before the listeners are bound. Because setType dereferences view!!, init must run
		// once the view exists.
		setType(currentType)
		view!!.findViewById<TextView>(R.id.tv_yes)?.setOnClickListener {
			onDialogAction?.onButton1(this)
		}
		view!!.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
			onDialogAction?.onButton2(this)
		}
	}
	override fun getLayout(): Int = R.layout.fingerprint_process_dialog
	/**
	 * A value outside the five constants still updates currentType but changes no view, because
	 * the when has no else branch.
	 */
	fun setType(type: Int) {
		currentType = type
		when(type) {
			TYPE_INIT -> {
				view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(R.drawable.fingerprint_verifying)
				view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_des)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_app_verify_fingerprint)
				}
				view!!.findViewById<TextView>(R.id.tv_yes)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_cancel)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.cancel)
				}
			}
			// The only state that shows both buttons, so the user can retry through tv_yes
			// (onButton1) or cancel.
			TYPE_TRY_AGAIN -> {
				view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(R.drawable.fingerprint_verifying)
				view!!.findViewById<TextView>(R.id.tv_title)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_lbl_fingerprint)
				}
				view!!.findViewById<TextView>(R.id.tv_des)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_msg_try_again_a)
				}
				view!!.findViewById<TextView>(R.id.tv_yes)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_app_tryagain_fingerprint)
				}
				view!!.findViewById<TextView>(R.id.tv_cancel)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.cancel)
				}
			}
			// Produces the same screen as TYPE_INIT: the verifying banner, no title, the verify
			// prompt and only Cancel.
			TYPE_VERIFY_AGAIN -> {
				view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(R.drawable.fingerprint_verifying)
				view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_des)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_app_verify_fingerprint)
				}
				view!!.findViewById<TextView>(R.id.tv_yes)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_cancel)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.cancel)
				}
			}
			// Swaps in the not-recognized banner and shows only the title and Cancel.
			TYPE_NOT_RECOGNIZED -> {
				view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(R.drawable.fingerprint_not_recognized)
				view!!.findViewById<TextView>(R.id.tv_title)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_app_fingerprint_not_recog)
				}
				view!!.findViewById<TextView>(R.id.tv_des)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_yes)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_cancel)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.cancel)
				}
			}
			TYPE_SUCCESS -> {
				view!!.findViewById<ImageView>(R.id.iv_banner)?.setImageResource(R.drawable.lined_check_c)
				view!!.findViewById<TextView>(R.id.tv_title)?.apply {
					visibility = View.VISIBLE
					text = getString(R.string.ids_lbl_fingerprint)
				}
				view!!.findViewById<TextView>(R.id.tv_des)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_yes)?.visibility = View.GONE
				view!!.findViewById<TextView>(R.id.tv_cancel)?.visibility = View.GONE
				// Handler() posts to the current thread's Looper. The isAdded check skips the
				// dismissal if the fragment was removed within the second, and
				// dismissAllowingStateLoss does not fail once state is saved.
				Handler().postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 1000)
			}
		}
	}
	
	companion object {
		/**
		 * These state codes, 0 to 4, are the only values setType draws anything for.
		 */
		const val TYPE_INIT = 0
		const val TYPE_TRY_AGAIN = 1
		const val TYPE_VERIFY_AGAIN = 2
		const val TYPE_NOT_RECOGNIZED = 3
		const val TYPE_SUCCESS = 4
		
		@JvmStatic
		fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): FingerprintProcessDialog {
			val dialog = FingerprintProcessDialog()
			dialog.setOnDialogAction(onDialogAction)
			dialog.arguments = bundle
			return dialog
		}
	}
}
