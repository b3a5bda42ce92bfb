/*
 * A follow-up rating dialog with three text options, each passing this dialog to the shared
 * OnDialogAction: the message option calls onButton1, chat calls onButton2, and maybe-later calls
 * onButton3. init wires these listeners on the layout returned by getLayout.
 */
package com.melvovan.dialog

import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class AppRatingNegativeDialog: WiderDialog() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val agreeDialog = AppRatingNegativeDialog()
            agreeDialog.setOnDialogAction(onDialogAction)
            return agreeDialog
        }
    }

    override fun getLayout(): Int = R.layout.app_rating_msg_dialog

    override fun init() {

        // view!! throws if init runs before the view exists; a missing id is skipped by ?.let and
        // that option stays inert.
        view!!.findViewById<TextView>(R.id.tv_msg)?.let { tv_msg ->

            tv_msg.setOnClickListener {
                onDialogAction?.onButton1(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_chat)?.let { tv_chat ->

            tv_chat.setOnClickListener {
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
