/*
 * Shows a two-button dialog whose title, body and button labels all come from string extras in the
 * argument bundle. The left button calls onButton1 and the right calls onButton2, each passing
 * this dialog.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class CommunicationEnableDialog : WiderDialog() {
    override fun init() {
        val title = arguments?.getString(EXTRA_TITLE)
        val content = arguments?.getString(EXTRA_CONTENT)
        val leftButton = arguments?.getString(EXTRA_LEFT_BUTTON)
        val rightButton = arguments?.getString(EXTRA_RIGHT_BUTTON)

        // The title view is hidden only when the extra is null; an empty string still leaves it
        // visible with no text. The run block yields Unit, so the elvis branch never fires for a
        // present title.
        title?.run {
            view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_title)?.text = this
        } ?: let {
            view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
        }
        // A missing body or button extra sets null text on its view, which shows as empty rather
        // than a default.
        view!!.findViewById<TextView>(R.id.tv_content)?.text = content
        view!!.findViewById<TextView>(R.id.tv_left)?.text = leftButton
        view!!.findViewById<TextView>(R.id.tv_right)?.text = rightButton

        view!!.findViewById<TextView>(R.id.tv_left)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onDialogAction?.onButton1(this@CommunicationEnableDialog)
            }
        })
        view!!.findViewById<TextView>(R.id.tv_right)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onDialogAction?.onButton2(this@CommunicationEnableDialog)
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.communication_enable_dialog
    }

    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_LEFT_BUTTON = "EXTRA_LEFT_BUTTON"
        const val EXTRA_RIGHT_BUTTON = "EXTRA_RIGHT_BUTTON"

        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CommunicationEnableDialog =
                CommunicationEnableDialog().apply {
                    arguments = bundle
                    this.onDialogAction = onDialogAction
                }
    }
}
