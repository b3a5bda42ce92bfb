/*
 * Shows a fixed-width tip popup with the given text, centered in the anchor view's window and
 * closed by its okay button. The constructor inflates the layout, gives it a rounded grey
 * background and builds a focusable PopupWindow around it. show() then displays it only when it
 * isn't already showing, so repeated taps don't stack popups.
 */
package com.mobile.app.business.review.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.Utils

class HelpfulTipPopupWindow {
    private var pw: PopupWindow
    private val anchorView: View

    constructor(context: Context, view: View, content: String) {
        this.anchorView = view

        val parentView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_helpful_tips, null)

        val drawable = GradientDrawable()
        drawable.setColor(Utils.getColor(view.context, R.color.zep_grey_2))
        drawable.cornerRadius = Utils.dpToPx(6).toFloat()
        parentView.background = drawable

        // Converts 280dp to pixels with the display density, e.g. 560 px at density 2.0.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 280f, context.resources.displayMetrics
        ).toInt()
        // The final true makes the popup focusable, so it takes touch and key input while shown.
        pw = PopupWindow(parentView, width,
            ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A transparent window background leaves the rounded grey drawable set above as the
        // visible shape.
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val contentTV = parentView.findViewById<TextView>(R.id.content_tv)
        contentTV.text = content
        parentView.findViewById<View>(R.id.okay_btn).setOnClickListener {
            pw.dismiss()
        }
    }

    fun show() {
        if (!pw.isShowing) {
            // Gravity.CENTER with zero offsets centers the popup in the anchor's window; the
            // anchor gives the window, not the position.
            pw.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        }
    }
}
