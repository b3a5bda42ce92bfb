/*
 * Shows a modal tooltip popup, 280dp wide and as tall as its content, centered in the window of a
 * given view. It fills in a badge image, a title and a description, and closes when its button is
 * tapped. A null context does nothing.
 */
package com.mobile.app.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.Utils

fun Context?.showReviewBadgePopUp(view: View, title: String?, des: String?, imgId: Int) {
    val context = this
    if(context != null) {
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.badge_tooltip_dialog, null, true)
        // If the inflated root is not a ViewGroup, the window gets null content and every lookup
        // below is skipped.
        val popupViewGroup : ViewGroup? = popupView as? ViewGroup
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            280f,
            context.resources.displayMetrics
        ).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupViewGroup, width, height, true)
        // A transparent background, so only the layout's own background shows.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupViewGroup?.findViewById<ImageView>(R.id.iv_badge)?.apply{
            setImageDrawable(Utils.getDrawable(context, imgId))
        }
        popupViewGroup?.findViewById<TextView>(R.id.tv_badge)?.apply{
            text = title
        }
        popupViewGroup?.findViewById<TextView>(com.iherc.R.id.description)?.apply{
            text = des
        }
        popupViewGroup?.findViewById<TextView>(com.iherc.R.id.positive_button)?.apply{
            setOnClickListener {popupWindow.dismiss()}
        }
        // Gravity.CENTER with zero offsets centers the popup in the window that holds view, not
        // over view itself.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    }


}
