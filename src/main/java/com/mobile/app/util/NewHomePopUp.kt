/*
 * Shows a modal popup with a description and one dismissing button, centred over the window of the
 * given view.
 */
package com.mobile.app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.melvovan.R

/**
 * des and positive are string resource IDs for the description and the button label; the returned
 * window is already showing, so the caller can dismiss it later.
 */
fun showPopUp(context: Context, view: View, des:Int, positive: Int): PopupWindow {
    val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val popupView = inflater.inflate(R.layout.new_home_corner_dialog, null, true) as ViewGroup

    // Width is fixed at 280 dp converted to pixels, e.g. 840 px at a density of 3; height wraps
    // the content.
    val popUpWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280f, context.resources?.displayMetrics).toInt()
    val popupWindow = PopupWindow(popupView, popUpWidth, WindowManager.LayoutParams.WRAP_CONTENT,true)
    popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

    popupView.findViewById<TextView>(com.iherc.R.id.description).text = context.getString(des)
    popupView.findViewById<TextView>(com.iherc.R.id.positive_button).text = context.getString(positive)
    popupView.findViewById<TextView>(com.iherc.R.id.positive_button).setOnClickListener {
        popupWindow.dismiss()
    }
    popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
    return popupWindow
}
