/*
 * Builds a two-button refund dialog from the "title", "body" and "message" arguments, stacks its
 * buttons vertically and shows the extra message entirely in orange beneath the body.
 */
package com.melvovan.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.os.Bundle
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.Utils

class InstantRefundRmaDialog: CustomDialogFragment2() {

    override fun init() {
        setButtonContainerVertical()
        super.setTitle(arguments?.getString("title"))
        super.setMessage(arguments?.getString("body"))
        val s = SpannableString(arguments?.getString("message"))
        // The span runs from 0 to s.length, so a 12-character message is colored at indices 0 to
        // 12. Exclusive ends keep text inserted at either edge uncolored.
        s.setSpan(ForegroundColorSpan(Utils.getColor(activity, R.color.md_orange_500)), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        super.setMessage2(s)
        super.setButton0(getString(R.string.continue_shopping))
        super.setButton1(getString(R.string.view_return_status))
    }

    companion object Factory {
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CustomDialogFragment2 {
            val fragment = InstantRefundRmaDialog()
            fragment.setOnDialogAction(onDialogAction)
            fragment.arguments = bundle
            return fragment
        }
    }
}
