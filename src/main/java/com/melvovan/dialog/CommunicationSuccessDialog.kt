/*
 * Lists the chosen CommunicationItems from EXTRA_LAYOUT_ITEMS as icon-and-text rows, with a 16dp
 * Space between neighbours and none after the last. If the list is absent, the container stays
 * empty. Below the rows it builds a two-line description: the first line is gray, and the second
 * is green, medium-weight and clickable, reporting through onButton2. The OK button reports
 * through onButton1.
 */
package com.melvovan.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.melvovan.R
import com.melvovan.classes.OnDialogAction
import com.melvovan.util.Utils
import com.mobile.app.business.communicationprefs.CommunicationItem

class CommunicationSuccessDialog : WiderDialog() {
    override fun init() {
        arguments?.getParcelableArrayList<CommunicationItem>(EXTRA_LAYOUT_ITEMS)?.let {
            for (i in it.indices) {
                // Rows are inflated without a parent, so they get the container's default layout
                // params when added.
                val item = layoutInflater?.inflate(R.layout.communication_success_item, null)?.apply {
                    findViewById<ImageView>(R.id.iv_icon)?.setImageResource(it[i].icon)
                    findViewById<TextView>(R.id.tv_content)?.text = it[i].content
                }
                item?.let { i ->
                    view!!.findViewById<LinearLayout>(R.id.ll_container)?.addView(i)
                }

                if (i < it.size - 1) {
                    context?.let { c ->
                        view!!.findViewById<LinearLayout>(R.id.ll_container)?.addView(Space(c)?.apply {
                            minimumHeight = Utils.dip2px(c, 16f)
                        })
                    }
                }
            }
        }

        val goToCP = getString(R.string.lbl_go_to_cp)
        val changeCP = getString(R.string.communication_preference_page)
        // Span offsets follow the joined text. If goToCP is 10 characters, its color covers 0 to
        // 10, the newline at 10 stays unstyled, and the link spans 11 to the end.
        val message = SpannableString(goToCP + "\n" + changeCP)
        // Second line is a link that opens the communication preferences page
        message?.apply {
            setSpan(ForegroundColorSpan(Utils.getColor(context, R.color.gray35)), 0, goToCP.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Utils.getColor(context, R.color.green_pdp)), goToCP.length + 1, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    onDialogAction?.onButton2(this@CommunicationSuccessDialog)
                }
            }, goToCP.length + 1, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The medium typeface covers the same range as the link and its color, so the whole
            // second line reads as one link.
            setSpan(TypefaceSpan("sans-serif-medium"), goToCP.length + 1, message.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        view!!.findViewById<TextView>(R.id.tv_des)?.text = message
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan, so the
        // link would not fire.
        view!!.findViewById<TextView>(R.id.tv_des)?.movementMethod = LinkMovementMethod.getInstance()

        view!!.findViewById<TextView>(R.id.tv_ok)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onDialogAction?.onButton1(this@CommunicationSuccessDialog)
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.communication_success_dialog
    }

    companion object {
        const val EXTRA_LAYOUT_ITEMS = "EXTRA_LAYOUT_ITEMS"

        @JvmStatic
        fun newInstance(onDialogAction: OnDialogAction, bundle: Bundle): CommunicationSuccessDialog =
                CommunicationSuccessDialog().apply {
                    arguments = bundle
                    this.onDialogAction = onDialogAction
                }
    }
}
