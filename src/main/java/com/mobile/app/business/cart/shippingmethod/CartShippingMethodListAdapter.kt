/*
 * Shows a selectable list of shipping methods in a RecyclerView, one row per ShipMethod. Each row
 * shows the name and price, an optional delivery-date range, any unavailability notes and an HTML
 * description. The adapter keeps a single selectedId shared by all rows. Tapping a row or calling
 * restoreSelectedId updates it and rebinds every row so that only the matching serviceID stays
 * checked. URL links in the description are rewritten so a tap opens the activity's leave-the-app
 * dialog, or are turned into plain text when the method is unavailable.
 */
package com.mobile.app.business.cart.shippingmethod

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.databinding.ShippingMethodSelectItemBinding
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.primaryColor
import com.mobile.app.business.cart.model.ShipMethod
import com.mobile.app.business.cart.model.UnavailNotes

class CartShippingMethodListAdapter(
    private val context: Context,
    shippingMethodList: List<ShipMethod>?
) :
    RecyclerView.Adapter<CartShippingMethodListAdapter.ItemViewHolder>() {

    /**
     * Holds the serviceID of the chosen method. Only the row click listener and restoreSelectedId
     * change it.
     */
    var selectedId: String? = null
        private set
    /**
     * Stays null until setList receives a non-null list, and getItemCount reports 0 while it is
     * null.
     */
    private var shippingMethodList: List<ShipMethod>? = null

    init {
        setList(shippingMethodList)
    }

    inner class ItemViewHolder(var layout: ShippingMethodSelectItemBinding) :
        RecyclerView.ViewHolder(layout.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(
            ShippingMethodSelectItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return shippingMethodList?.size ?: 0
    }

    /**
     * A null argument is ignored, so the previous list and its rows stay on screen.
     */
    fun setList(newMethodList: List<ShipMethod>?) {

        if (newMethodList != null) {
            shippingMethodList = newMethodList
            notifyDataSetChanged()
        }
    }

    /**
     * Rebinds every row so the checkbox of the previously selected row is cleared as well.
     */
    fun restoreSelectedId(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    /**
     * Builds the message and then one bulleted line per reason. For example, message "X" with
     * reasons ["a", "b"] gives "X\n• a\n• b". Reasons are parsed as HTML, and StringBuilder keeps
     * only their text, not their styling.
     */
    private fun getMethodErrorsServiceIsUnavailable(unavailNotes: UnavailNotes): String {
        val sb = StringBuilder()
        sb.append(unavailNotes.message ?: "")
        unavailNotes.reasons?.forEach {
            sb.append("\n• ").append(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        return sb.toString()
    }

    /**
     * The container becomes visible whenever notes exist, even when the built text is empty and
     * methodErrors itself is hidden.
     */
    private fun updateWarningView(item: ShipMethod, holder: ItemViewHolder) {
        val unavailNotes = item.unavailNotes
        if (unavailNotes != null) {
            holder.layout.errorContainer.visibility = View.VISIBLE
            updateMethodErrorsView(
                holder,
                getMethodErrorsServiceIsUnavailable(unavailNotes)
            )
        } else {
            holder.layout.errorContainer.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val method = shippingMethodList?.get(position)
        if (method != null) {
            updateWarningView(method, holder)
            ImageLoadHolder.getInstance().loadImageWithPlaceHolder(
                context,
                method.imgUrlNew,
                holder.layout.methodIcon,
                R.drawable.icon_placeholder_medium
            )

            if (method.price != null) {
                // The price text "Free!" is matched exactly and shown with the localized free
                // label plus the free-shipping badge.
                if (method.price == "Free!") {
                    holder.layout.methodPrice.text =
                        (method.name ?: "") + " - " + context.getString(R.string.free)
                    holder.layout.freeShipping.visibility = View.VISIBLE
                    holder.layout.freeShipping.text = context.getString(R.string.free_shipping)
                } else {
                    holder.layout.methodPrice.text =
                        (method.name ?: "") + " - " + (method.price ?: "")
                    holder.layout.freeShipping.visibility = View.GONE
                }
            } else {
                holder.layout.methodPrice.text = method.name ?: ""
                holder.layout.freeShipping.visibility = View.GONE
            }

            // The date line appears only when both dates are non-empty. Equal dates such as
            // "Mon"/"Mon" give "<estimated_delivery> Mon", and different ones give
            // "<estimated_delivery> Mon - Wed".
            val arr = arrayOf(method.fromDate, method.toDate).filter { !it.isNullOrEmpty() }
            if (arr.size == 2) {
                if (method.fromDate == method.toDate) {
                    holder.layout.deliveryDate.text =
                        context.getString(R.string.estimated_delivery) + " " + (method.fromDate
                            ?: "")
                } else {
                    holder.layout.deliveryDate.text =
                        context.getString(R.string.estimated_delivery) + " " + (method.fromDate
                            ?: "") + " - " + (method.toDate ?: "")
                }
                holder.layout.deliveryDate.visibility = View.VISIBLE
            } else {
                holder.layout.deliveryDate.visibility = View.GONE
            }

            holder.layout.methodSelected.isChecked = selectedId == method.serviceID

            // Selection changes only when a different method is tapped. A full rebind is needed
            // because the old row's checkbox is set only in onBindViewHolder.
            holder.layout.infoContainer.setOnClickListener {
                if (selectedId != method.serviceID) {
                    selectedId = method.serviceID
                    notifyDataSetChanged()
                }
            }

            method.desc?.let { it ->
                val spannedHtml = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                val strBuilder = SpannableStringBuilder(spannedHtml)
                strBuilder.getSpans(0, spannedHtml.length, URLSpan::class.java)
                    .forEach { span: URLSpan ->
                        method.isAvailable?.let {
                            makeLinkClickable(
                                strBuilder, span, context, it
                            )
                        } ?: kotlin.run {
                            makeLinkClickable(
                                strBuilder, span, context, true
                            )
                        }
                    }
                with(holder.layout.shippingMethodHtml) {
                    text = strBuilder
                    setLinksClickable(true)
                    // Without LinkMovementMethod, the ClickableSpans would not receive taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    setLinkTextColor(primaryColor())
                    background = Utils.getDrawable(context, R.drawable.transparent_rectangle)
                    visibility = View.VISIBLE
                }
            } ?: run {
                // Clearing the text keeps a recycled holder from showing a previous row's
                // description.
                holder.layout.shippingMethodHtml.text = ""
                holder.layout.shippingMethodHtml.visibility = View.GONE
            }
        }
    }

    private fun updateMethodErrorsView(
        holder: ItemViewHolder,
        str: String
    ) {
        // An empty string hides the error text while leaving its container as updateWarningView
        // set it.
        if (str.isNotEmpty()) {
            holder.layout.methodErrors.text = str
            holder.layout.methodErrors.visibility = View.VISIBLE
        } else {
            holder.layout.methodErrors.visibility = View.GONE
        }
    }

    /**
     * Copies the URLSpan's range and flags onto a new ClickableSpan so the same characters become
     * the link. The context must be a BaseActivity, or the cast fails when the link is tapped.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan, context: Context, click: Boolean
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        if (click) {
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    (context as BaseActivity).showCustomNavigateOutOfAppDialog(span.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
        }
        // The original span is removed in both cases, so the default URL handling never runs and
        // disabled links show as plain text.
        strBuilder.removeSpan(span)
    }
}
