/*
 * Shows a list of order disclaimers, one row per item, each with a message and an optional "more"
 * button. If an item has both a non-blank tooltip title and a non-blank message, the row takes the
 * primary colour and a light green background, and the button opens an info slideout. Otherwise
 * the button is hidden and the text colour and background go back to the values captured when the
 * holder was created. Both branches set every styled property because a row can be reused for a
 * different item.
 */
package com.melvovan.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.models.OrderDisclaimersItem
import com.melvovan.util.navigation.NavigationUtil
import com.melvovan.util.primaryColor

class OrderDisclaimerAdapter(private val context: Context,
                             private val list: List<OrderDisclaimersItem>) : RecyclerView.Adapter<OrderDisclaimerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.order_disclaimer_item, viewGroup, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val disclaimersItem = list[i]
        viewHolder.mOrderDisclaimerTextView.text = disclaimersItem.message
        // A title with an empty message fails this check, so the row takes the else branch and
        // hides the button.
        if (disclaimersItem.toolTipTitle != null && !disclaimersItem.toolTipTitle!!.isBlank()
                && disclaimersItem.toolTipMessage != null && !disclaimersItem.toolTipMessage!!.isBlank()) {
            // The listener is set only here. After a later else-branch bind it stays attached, but
            // the button is GONE and cannot be clicked.
            viewHolder.mOrderDisclaimerMoreView.setOnClickListener { view ->
                NavigationUtil.launchInfoSlideout(context, disclaimersItem.toolTipTitle, disclaimersItem.toolTipMessage)
            }
            viewHolder.mOrderDisclaimerMoreView.visibility = View.VISIBLE
            // The message and the button text both take the primary colour read from the button.
            viewHolder.mOrderDisclaimerTextView.setTextColor(viewHolder.mOrderDisclaimerMoreView.primaryColor())
            viewHolder.mOrderDisclaimerMoreView.setTextColor(viewHolder.mOrderDisclaimerMoreView.primaryColor())
            viewHolder.mOrdersummaryTextLayout.setBackgroundResource(R.color.primary_green_light_background)
        } else {
            viewHolder.mOrderDisclaimerMoreView.visibility = View.GONE
            viewHolder.mOrderDisclaimerTextView.setTextColor(viewHolder.mDefaultTextColors)
            viewHolder.mOrdersummaryTextLayout.background = viewHolder.mDefaultBackground
        }
    }

    class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.ordersummary_text_layout)
        lateinit var mOrdersummaryTextLayout: RelativeLayout

        @BindView(R.id.ordersummary_text_orderdisclaimer)
        lateinit var mOrderDisclaimerTextView: TextView

        @BindView(R.id.ordersummary_text_orderdisclaimermore)
        lateinit var mOrderDisclaimerMoreView: Button

        /**
         * Runs before the two default properties below because Kotlin initializes in declaration
         * order. Placing them above this block would read lateinit fields before binding and
         * throw.
         */
        init {
            ButterKnife.bind(this, view)
        }

        /**
         * Captured once per holder before any bind changes the colour, so the else branch can
         * restore it on a reused row.
         */
        internal val mDefaultTextColors = mOrderDisclaimerTextView.textColors

        internal val mDefaultBackground = mOrdersummaryTextLayout.background
    }
}
