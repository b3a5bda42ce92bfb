/*
 * Opens a 152 dp wide popup in the centre of the view's window, with actions to move the product
 * to the wish list or remove it from the cart. Each action reports to the supplied callback and
 * closes the popup only after it has called the callback. The popup is returned to the caller.
 */
package com.mobile.app.business.cart.helper

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.melvovan.R
import com.mobile.app.business.cart.CartProductCardAdapter

internal fun View.showLongClickPopUp(context: Context, pid: String?, callback: CartProductCardAdapter.CartProductCardCallback): PopupWindow {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val popUpView = inflater.inflate(R.layout.cart_long_press_popup, null, true) as ViewGroup
    // Converts 152 dp to pixels for the current screen density.
    val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152f, context.resources.displayMetrics).toInt()
    val pw = PopupWindow(popUpView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    popUpView.findViewById<TextView>(R.id.cart_move_to_list).setOnClickListener {
        // With a null pid, tapping does nothing and the popup stays open.
        pid?.let {
            callback.moveToWishList(it)
            pw.dismiss()
        }
    }
    popUpView.findViewById<TextView>(R.id.cart_remove).setOnClickListener {
        pid?.let {
            // Removal takes a numeric id: a pid such as "abc" fails toIntOrNull, so the callback
            // is not called and the popup stays open.
            pid.toIntOrNull()?.let {
                callback.deleteSingleItem(it)
                pw.dismiss()
            }
        }
    }
    pw.showAtLocation(this, Gravity.CENTER, 0, 0)
    return pw
}
