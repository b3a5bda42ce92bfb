/*
 * Fills the shared RMA item layout from an RmaInfo with a status title, a message, a return label
 * with the RMA number, and a request date line. initItem writes all four text views and returns
 * the same view so callers can chain. getDateText supplies the date line and does not throw.
 */
package com.mobile.app.business.myaccount.order.rma

import android.content.Context
import android.widget.TextView
import com.melvovan.R
import com.melvovan.activities.myaccount.orderdetails.models.RmaInfo
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils

open class CommonRmaItem(context: Context) : RmaItem(context) {
    override fun initItem(orderNumber: String, status: RmaInfo): CommonRmaItem {
        //status
        findViewById<TextView>(R.id.tv_title).text = status.status

        //message
        findViewById<TextView>(R.id.tv_message).text = status.message

        //order number
        val orderNumberText = "${context.getString(R.string.ids_lbl_return)} # ${status.rmaNumber}"
        findViewById<TextView>(R.id.tv_order_number).text = orderNumberText

        findViewById<TextView>(R.id.tv_requested_date).text = getDateText(status)

        return this
    }

    private fun getDateText(status: RmaInfo): String {
        // Starts with the label alone. If parsing or formatting throws, the label comes back with
        // no date and the failure is only logged.
        val buffer = StringBuffer(context.getString(R.string.ids_txt_request_on))
        try {
            val longDate = Utils.longDateFormat.parse(status.dateCreated)
            val simpleDate = Utils.MONTH_DAY_AND_YEAR_FORMAT.format(longDate)
            buffer.append(" ")
            buffer.append(simpleDate)
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logEvent("Failed to parse RMA ${status.rmaNumber} requested date: ${status.dateCreated}, error: ${e.message}")
        }
        return buffer.toString()
    }
}
