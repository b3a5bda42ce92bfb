/*
 * A two-button confirm dialog whose title, body and button labels all come from the argument
 * Bundle under the EXTRA_ keys. The left tv_yes button reports onButton1 and the right tv_cancel
 * button reports onButton2. newInstance sets the arguments and the callback together, so callers
 * build the Bundle with these keys first.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import kotlin.jvm.JvmStatic

class AutoRefundConfirmDialog : WiderDialog() {

    companion object {
        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): AutoRefundConfirmDialog {
            // Stored as fragment arguments, which the framework keeps when it recreates the
            // fragment.
            return AutoRefundConfirmDialog().apply {
                this.arguments = bundle
                setOnDialogAction(onDialogAction)
            }
        }

        /**
         * Bundle keys read by init; any key left out reads back as null.
         */
        const val EXTRA_TITLE = "EXTRA_TITLE"

        const val EXTRA_CONTENT = "EXTRA_CONTENT"

        const val EXTRA_LEFT_BUTTON = "EXTRA_LEFT_BUTTON"

        const val EXTRA_RIGHT_BUTTON = "EXTRA_RIGHT_BUTTON"
    }

    override fun getLayout(): Int {
        return R.layout.auto_refund_dialog
    }

    override fun init() {
        val title: String? =  arguments?.getString(EXTRA_TITLE)
        val content: String? = arguments?.getString(EXTRA_CONTENT)
        val leftButton: String? = arguments?.getString(EXTRA_LEFT_BUTTON)
        val rightButton: String? = arguments?.getString(EXTRA_RIGHT_BUTTON)

        // Show the title only when one was passed in
        title?.let { t ->
            view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
            // Only a null title, meaning an absent key, takes the GONE branch below.
            view!!.findViewById<TextView>(R.id.tv_title)?.run {
                text = t
            }
        }?: run {
            // Also runs when tv_title is missing, because run then returns null; the call is then
            // a no-op.
            view!!.findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
        }

        // Forces start alignment whatever the layout declares; a null content leaves the body
        // empty.
        view!!.findViewById<TextView>(R.id.tv_content)?.run {
            text = content
            gravity = Gravity.START
        }

        // Labels have no fallback: a missing button key replaces the layout's text with empty
        // text.
        view!!.findViewById<TextView>(R.id.tv_yes)?.run {
            text = leftButton
        }

        view!!.findViewById<TextView>(R.id.tv_cancel)?.run {
            text = rightButton
        }

        // Listeners are set after the labels, on the same two views.
        view!!.findViewById<TextView>(R.id.tv_yes)?.setOnClickListener{
            onDialogAction?.onButton1(this@AutoRefundConfirmDialog)
        }
        view!!.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener{
            onDialogAction?.onButton2(this@AutoRefundConfirmDialog)
        }
    }

}
