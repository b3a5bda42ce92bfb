/*
 * Fills a return (RMA) card with its status title, message, return number and requested date from
 * an RmaInfo. initItem writes directly into views found by id and returns the item so calls can be
 * chained.
 */
package com.mobile.app.business.myaccount.orderdetails.view

import android.content.Context
import android.widget.TextView

import com.melvovan.R
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.orderdetails.model.RmaInfo

open class CommonRMAItem(context: Context) : RMAItem(context) {

    override fun initItem(orderNumber: String?, status: RmaInfo): CommonRMAItem {
        findViewById<TextView>(R.id.tv_title).text = status.status
        findViewById<TextView>(R.id.tv_message).text = status.message
        // For example, rmaNumber 123 gives the return label followed by " # 123".
        val rmaNumber = context.getString(R.string.ids_lbl_return) + " # " + status.rmaNumber
        findViewById<TextView>(R.id.tv_order_number).text = rmaNumber
        findViewById<TextView>(R.id.tv_requested_date).text = getDateText(status)
        return this
    }

    /**
     * Starts with the "requested on" label and adds the date only when it can be reformatted, so a
     * bad date still shows the label.
     */
    private fun getDateText(status: RmaInfo): String {
        val builder = StringBuffer()
        builder.append(context.getString(R.string.ids_txt_request_on))
        try {
            // The date is parsed with longDateFormat and then printed in month-day-year form. The
            // space is added only on success, so a failed parse leaves no trailing space.
            val date = Utils.MONTH_DAY_AND_YEAR_FORMAT.format(Utils.longDateFormat.parse(status.dateCreated))
            builder.append(" ").append(date)
        } catch (e: Exception) {
            // Any parse error, such as an unexpected date format, is logged as an analytics event
            // and does not reach the caller.
            AnalyticsUtil.getInstance().logEvent("Failed to parse RMA " + status.rmaNumber + " requested date: " + status.dateCreated + ", error: " + e.message)
        }
        return builder.toString()
    }
}
