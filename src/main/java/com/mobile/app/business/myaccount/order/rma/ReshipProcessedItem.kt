/*
 * Extends the common RMA view for reshipped returns by adding a tappable link to the replacement
 * order. initItem first lets CommonRmaItem fill the shared fields. Then, when a reship order
 * number exists, it builds highlighted text and adds a clickable TextView to the extra container.
 */
package com.mobile.app.business.myaccount.order.rma

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.activities.myaccount.orderdetails.view.OrderDetailActivity
import com.melvovan.util.navigation.NavigationUtil

class ReshipProcessedItem(context: Context) : CommonRmaItem(context) {

    override fun initItem(orderNumber: String, status: RmaInfo): CommonRmaItem {
        super.initItem(orderNumber, status)

        val reshipOrderNumber = status.reshipOrderNumber

        // A null or empty number leaves the item with only the common fields and no link.
        if (reshipOrderNumber.isNullOrEmpty()) return this

        val text = "${context.getText(R.string.ids_app_btn_order)} #${status.reshipOrderNumber}"

        // Each call adds one more link view, so calling initItem twice on one instance shows the
        // link twice.
        findViewById<LinearLayout>(R.id.ll_extra_view).addView(createOrderNumberView(getHighLightContent(text), status.reshipOrderNumber ?: ""))

        return this
    }

    private fun getHighLightContent(content: String): SpannableStringBuilder {
        return SpannableStringBuilder(content).apply {
            // The colour and the underline both cover the whole text, from index 0 to its length.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.green_rma)), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val underlineSpan = UnderlineSpan()
            setSpan(underlineSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createOrderNumberView(content: CharSequence, reshipOrderNumber: String): View {
        return TextView(context).apply {
            text = content
            // A tap opens OrderDetailActivity for the reship order, passing the number under the
            // "orderNumber" extra.
            setOnClickListener {
                val intent = Intent(context, OrderDetailActivity::class.java)
                intent.putExtra("orderNumber", reshipOrderNumber)
                NavigationUtil.startActivityWithOnlyHomeActivityInHistory(context, intent)
            }
        }
    }
}
