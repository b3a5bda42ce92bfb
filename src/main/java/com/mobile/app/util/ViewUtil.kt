/*
 * View helpers. One sets a view's width in dp. The other styles a TextView as a normal or error
 * banner, shows it, and hides it after a delay.
 */
package com.mobile.app.util

import android.view.View
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.Utils

import org.jetbrains.anko.setBackgroundColorResource
import org.jetbrains.anko.setTextColorResource

class ViewUtil {
    sealed class SnackBarType {
        object Normal : SnackBarType()
        object Error : SnackBarType()
    }

    companion object {
        /**
         * Needs layoutParams already set on the view; reassigning them makes the new width take
         * effect.
         */
        fun setViewWidth(view: View, widthDP: Int) {
            val params = view.layoutParams
            params.width = Utils.dpToPx(widthDP)
            view.layoutParams = params
        }

        fun TextView?.showAsSnackBar(
            type: SnackBarType = SnackBarType.Normal,
            duration: Long = 3000L
        ) {
            // A null receiver makes the call a no-op.
            val view = this ?: return
            when (type) {
                SnackBarType.Normal -> {
                    view.setTextColorResource(R.color.green_pdp)
                    view.setBackgroundColorResource(R.color.toast_normal_background)
                }
                SnackBarType.Error -> {
                    view.setTextColorResource(R.color.toast_error_color)
                    view.setBackgroundColorResource(R.color.toast_error_background)
                }
            }

            view.visibility = View.VISIBLE
            // The hide is posted to the view's queue and runs after duration milliseconds, 3000 by
            // default.
            view.postDelayed({ view.visibility = View.GONE }, duration)
        }
    }
}
