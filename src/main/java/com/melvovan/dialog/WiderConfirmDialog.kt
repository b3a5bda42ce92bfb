/*
 * Builds a confirm dialog from a Bundle. newInstance stores the bundle as the fragment arguments
 * and attaches the listener. init then reads the four EXTRA_ keys to fill the title, body and two
 * buttons of the wider layout. The title view is hidden when no title was supplied, and the body
 * is start-aligned. The left button reports to onButton1 and the right button to onButton2.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.melvovan.R
import com.melvovan.classes.OnDialogAction

import kotlin.jvm.JvmStatic

class WiderConfirmDialog : WiderDialog() {

    companion object {

        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): WiderConfirmDialog {
            val dialog = WiderConfirmDialog()
            dialog.arguments = bundle
            dialog.setOnDialogAction(onDialogAction)
            return dialog
        }

        /**
         * Callers must use these Bundle keys when they build the arguments, and all four are read
         * as strings.
         */
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_LEFT_BUTTON = "EXTRA_LEFT_BUTTON"
        const val EXTRA_RIGHT_BUTTON = "EXTRA_RIGHT_BUTTON"
    }

    override fun getLayout(): Int {
        return R.layout.cart_ume_confirm_dialog
    }

    /**
     * This must run once the view exists, because every lookup goes through requireView, which
     * throws when there is no view. Missing extras leave those views without text.
     */
    override fun init() {

        val title = arguments?.getString(EXTRA_TITLE)
        val content = arguments?.getString(EXTRA_CONTENT)
        val leftButton = arguments?.getString(EXTRA_LEFT_BUTTON)
        val rightButton = arguments?.getString(EXTRA_RIGHT_BUTTON)

        // title
        if (title != null) {
            requireView().findViewById<TextView>(R.id.tvTitle)?.visibility = View.VISIBLE
            requireView().findViewById<TextView?>(R.id.tvTitle)?.text = title
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle)?.visibility = View.GONE
        }
        // content
        val tvContent = requireView().findViewById<TextView>(R.id.tvContent)
        tvContent?.apply {
            text = content
            gravity = Gravity.START
        }
        // button
        requireView().findViewById<TextView>(R.id.tvCancel)?.text = leftButton
        requireView().findViewById<TextView>(R.id.tvConfirm)?.text = rightButton

        requireView().findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            onDialogAction?.onButton1(this)
        }
        requireView().findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
            onDialogAction?.onButton2(this)
        }
    }
}
