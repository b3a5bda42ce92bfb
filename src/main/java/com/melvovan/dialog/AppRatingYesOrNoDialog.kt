/*
 * A yes/no/maybe-later rating question whose clicks are passed, with this dialog, to
 * OnDialogAction: yes calls onButton1, no calls onButton2, and maybe-later calls onButton3. init
 * wires these on the layout from getLayout.
 */
package com.melvovan.dialog

import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class AppRatingYesOrNoDialog : WiderDialog() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val agreeDialog = AppRatingYesOrNoDialog()
            agreeDialog.setOnDialogAction(onDialogAction)
            return agreeDialog
        }
    }

    override fun getLayout(): Int = R.layout.app_rating_yes_or_no_dialog

    override fun init() {

        // view!! throws if init runs before the view exists; a missing id is skipped by ?.let and
        // leaves that option unwired.
        view!!.findViewById<TextView>(R.id.tv_yes)?.let { tv_yes ->

            tv_yes.setOnClickListener {
                onDialogAction?.onButton1(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_no)?.let { tv_no ->

            tv_no.setOnClickListener {
                onDialogAction?.onButton2(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_maybe_later)?.let { tv_maybe_later ->

            tv_maybe_later.setOnClickListener {
                // With no callback attached, the click is ignored.
                onDialogAction?.onButton3(this)
            }
        }

    }

}
