/*
 * Shows a two-button confirmation dialog on the communication_enable_dialog layout, taking its
 * title, body and both button labels from the argument bundle. newInstance attaches that bundle
 * and the OnDialogAction callback before the dialog is shown. init then reads the four EXTRA_ keys
 * and fills the views. The left button reports onButton1 and the right button reports onButton2,
 * each passing this dialog, and init itself never dismisses anything.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction

class LocationConfirmDialog : WiderDialog() {

    companion object {

        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): LocationConfirmDialog {
            val dialog = LocationConfirmDialog()
            dialog.arguments = bundle
            // The callback is a plain field, not a bundle entry, so a dialog the framework
            // recreates from its arguments comes back without it; the click handlers then do
            // nothing because they use ?.
            dialog.onDialogAction = onDialogAction
            return dialog
        }

        /**
         * Keys read by init; a key the caller leaves out reads as null for that view.
         */
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_CONTENT = "EXTRA_CONTENT"
        const val EXTRA_LEFT_BUTTON = "EXTRA_LEFT_BUTTON"
        const val EXTRA_RIGHT_BUTTON = "EXTRA_RIGHT_BUTTON"
    }

    override fun getLayout(): Int {
        return R.layout.communication_enable_dialog
    }

    override fun init() {
        val title = arguments?.getString(EXTRA_TITLE)
        val content = arguments?.getString(EXTRA_CONTENT)
        val leftButtonName = arguments?.getString(EXTRA_LEFT_BUTTON)
        val rightButtonName = arguments?.getString(EXTRA_RIGHT_BUTTON)

        // A null title hides tv_title completely instead of leaving an empty header; any non-null
        // title makes it visible again.
        title?.let {
            requireView().findViewById<TextView>(R.id.tv_title)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_title)?.text = title
        } ?: kotlin.run {
            requireView().findViewById<TextView>(R.id.tv_title)?.visibility = View.GONE
        }

        // Content is always start-aligned here, whatever gravity the layout declares.
        requireView().findViewById<TextView>(R.id.tv_content)?.apply {
            text = content
            gravity = Gravity.START
        }

        requireView().findViewById<TextView>(R.id.tv_left)?.text = leftButtonName
        requireView().findViewById<TextView>(R.id.tv_right)?.text = rightButtonName

        // Button labels are set above, so an absent label leaves a clickable but blank button.
        requireView().findViewById<TextView>(R.id.tv_left)?.setOnClickListener {
            onDialogAction?.onButton1(this@LocationConfirmDialog)
        }
        requireView().findViewById<TextView>(R.id.tv_right)?.setOnClickListener {
            onDialogAction?.onButton2(this@LocationConfirmDialog)
        }
    }
}
