/*
 * A three-option rating prompt whose layout comes from getLayout and whose init forwards each
 * click to the shared OnDialogAction: rate goes to onButton1, leave-a-message to onButton2, and
 * cancel to onButton3, each passing this dialog.
 */
package com.melvovan.dialog

import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class AppRatingAndFeedbackDialog : WiderDialog() {

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction): CustomDialogFragment2 {
            val agreeDialog = AppRatingAndFeedbackDialog()
            agreeDialog.setOnDialogAction(onDialogAction)
            return agreeDialog
        }
    }

    override fun getLayout(): Int = R.layout.app_rating_and_feedback_dialog

    override fun init() {

        // view!! throws if init runs before the fragment's view exists; a TextView id missing from
        // the layout is skipped by ?.let, leaving that option unwired.
        view!!.findViewById<TextView>(R.id.tv_rate)?.let { tv_rate ->

            tv_rate.setOnClickListener {
                // With no callback attached, the click is ignored.
                onDialogAction?.onButton1(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_leave_a_message)?.let { tv_leave_a_message ->

            tv_leave_a_message.setOnClickListener {
                onDialogAction?.onButton2(this)
            }
        }

        view!!.findViewById<TextView>(R.id.tv_cancel)?.let { tv_cancel ->

            tv_cancel.setOnClickListener {
                onDialogAction?.onButton3(this)
            }
        }

    }

}
