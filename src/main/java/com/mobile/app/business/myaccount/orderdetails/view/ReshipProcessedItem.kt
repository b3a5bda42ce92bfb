/*
 * Extends the common return item with a tappable link to the reshipped order when the return has a
 * reship order number. initItem lets the parent fill its content first, then appends a green,
 * underlined text view to the ll_extra_view container, and a tap on that view opens the order
 * detail screen for the reship number.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melvovan.R
import com.melvovan.util.navigation.NavigationUtil
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo

class ReshipProcessedItem(context: Context) : CommonRMAItem(context) {
    override fun initItem(orderNumber: String?, status: RmaInfo): CommonRMAItem {
        super.initItem(orderNumber, status)
        // With a null or empty reship number the item keeps only the parent's content.
        if (status.reshipOrderNumber.isNullOrEmpty()) {
            return this
        }
        // The localized order label, then "#" and the number; for example label "Order" and number
        // "12345" give "Order #12345".
        val source = "${context.getText(R.string.ids_app_btn_order)} #${status.reshipOrderNumber}"
        val linearLayout = findViewById<LinearLayout>(R.id.ll_extra_view)
        linearLayout.addView(
            createOrderNumberView(
                getHighLightContent(source),
                status.reshipOrderNumber
            )
        )
        return this
    }

    private fun getHighLightContent(content: String): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(content)
        // Both spans run from 0 to the full length, and the exclusive flags stop them from growing
        // when text is inserted at either end.
        spannableBuilder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_rma)),
            0, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.setSpan(UnderlineSpan(), 0, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableBuilder
    }

    private fun createOrderNumberView(content: CharSequence, reshipOrderNumber: String?): View {
        val orderNumberView = TextView(context)
        orderNumberView.text = content
        orderNumberView.setOnClickListener {
            val intent = OrderDetailActivityKT.newIntent(context)
            reshipOrderNumber?.let { intent.putExtra("orderNumber", it) }
            NavigationUtil.startActivityWithOnlyHomeActivityInHistory(context, intent)
        }
        return orderNumberView
    }
}
