/*
 * A rating dialog with only two options, rate mapped to onButton1 and maybe-later mapped to
 * onButton2; onButton3 is never raised here. init wires both on the layout from getLayout, passing
 * this dialog.
 */
package com.melvovan.dialog

import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class AppRatingPositiveDialog : WiderDialog() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val agreeDialog = AppRatingPositiveDialog()
            agreeDialog.setOnDialogAction(onDialogAction)
            return agreeDialog
        }
    }

    override fun getLayout(): Int = R.layout.app_rating_positive_dialog

    override fun init() {

        // view!! throws if init runs before the view exists; a missing id is skipped by ?.let, so
        // that option does nothing.
        view!!.findViewById<TextView>(R.id.tv_rate)?.let { tv_rate ->

            tv_rate.setOnClickListener {
                onDialogAction?.onButton1(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_maybe_later)?.let { tv_maybe_later ->

            tv_maybe_later.setOnClickListener {
                onDialogAction?.onButton2(this)
            }
        }

    }

}
