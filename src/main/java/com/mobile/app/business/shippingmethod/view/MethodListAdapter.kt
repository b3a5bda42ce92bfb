/*
 * Shows shipping methods in a RecyclerView with header and footer rows and lets the user pick one.
 * setList and setCurrency replace the data and call notifyDataSetChanged, and onBindViewHolder
 * then fills each item row: price or free label, delivery range, error panel, tooltip icon, radio
 * state and an HTML description. The chosen method is tracked in selectedId; tapping an available
 * row changes it and rebinds everything, so only the matching radio stays checked. Descriptions
 * pass through getDes, which converts {$amount} placeholders with the current CurrencyModel.
 * Navigation requests go out through ShippingMethodListCallback.
 */
package com.mobile.app.business.shippingmethod.view

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.util.ImageLoadHolder
import com.melvovan.util.Utils
import com.melvovan.util.extractMessageByRegular
import com.melvovan.util.primaryColor
import com.mobile.app.business.shippingmethod.model.CurrencyModel
import com.mobile.app.business.shippingmethod.model.ShippingMethodModel
import com.mobile.app.customview.dataadapters.RecyclerAdapterWithHeaderAndFooterView
import com.mobile.app.util.parseDate

import java.text.NumberFormat

/**
 * The list and callback may be null, and onBindViewHolder below acts only on item rows.
 */
class MethodListAdapter(context: Context,
                        private var shippingMethodList: List<ShippingMethodModel>?,
                        private val methodListCallback: ShippingMethodListCallback?,
                        private var zipCode: String?,
                        private var countryCode: String?)
    : RecyclerAdapterWithHeaderAndFooterView<ShippingMethodModel, MethodListAdapter.ItemViewHolder, MethodListAdapter.HeaderViewHolder,
        MethodListAdapter.FooterViewHolder>(context) {

    /**
     * serviceId of the checked method, compared with plain equality, so a null also matches a
     * method whose serviceId is null.
     */
    var selectedId: String? = null
    /**
     * One expanded flag per method, read by adapter position in onBindViewHolder and rebuilt all
     * true by every non-null setList.
     */
    private var itemExpanded: BooleanArray? = null
    private var currency: CurrencyModel? = null

    init {
        // Runs the constructor list through setList so that itemExpanded gets sized for it; a null
        // list leaves itemExpanded null.
        setList(shippingMethodList)
        if (countryCode.isNullOrEmpty()) {
            countryCode = "US"
        }
    }

    fun setCurrency(currency: CurrencyModel) {
        this.currency = currency
        // Rebinding all rows makes getDes recompute every description with the new multiplier and
        // symbol.
        notifyDataSetChanged()
    }

    /**
     * A null argument is ignored, keeping the previous list and flags. For a three-method list,
     * itemExpanded becomes [true, true, true], so every description starts out shown.
     */
    fun setList(newMethodList: List<ShippingMethodModel>?) {
        newMethodList?.let { list ->
            shippingMethodList = list
            itemExpanded = BooleanArray(list.size) { true }
            notifyDataSetChanged()
        }
    }

    override fun getItemViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.shipping_method_item, parent, false))
    }

    override fun getHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.shipping_method_header, parent, false))
    }

    override fun getFooterViewHolder(parent: ViewGroup): FooterViewHolder {
        return FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.shipping_method_footer, parent, false))
    }

    override fun getDataList(): List<ShippingMethodModel>? {
        return shippingMethodList
    }

    /**
     * ButterKnife binds the views in the constructor, so the fields are set before
     * onBindViewHolder reads them; each stays null when its id is missing from the layout.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.shipping_method_item_containerfull)
        @JvmField
        var methodContainer: RelativeLayout? = null

        @BindView(R.id.shipping_method_item_error_container)
        @JvmField
        var errorContainer: ConstraintLayout? = null

        @BindView(R.id.shipping_method_erroritem_errormessage)
        @JvmField
        var methodErrors: TextView? = null

        @BindView(R.id.address_change_edit_container)
        @JvmField
        var addressChangeEditContainer: ConstraintLayout? = null

        @BindView(R.id.change_address)
        @JvmField
        var changeAddress: TextView? = null

        @BindView(com.iherc.R.id.edit_address)
        @JvmField
        var editAddress: TextView? = null

        @BindView(R.id.shipping_method_item_containerinfo)
        @JvmField
        var infoContainer: ConstraintLayout? = null

        @BindView(R.id.shipping_method_item_radio)
        @JvmField
        var methodSelected: RadioButton? = null

        @BindView(R.id.shipping_method_icon)
        @JvmField
        var methodIcon: AppCompatImageView? = null

        @BindView(R.id.shipping_method_item_price)
        @JvmField
        var methodPrice: TextView? = null

        @BindView(com.iherc.R.id.shipping_method_item_free_shipping)
        @JvmField
        var freeShipping: TextView? = null

        @BindView(R.id.shipping_method_item_delivery_date)
        @JvmField
        var deliveryDate: TextView? = null

        @BindView(R.id.shipping_method_item_html)
        @JvmField
        var shippingMethodHtml: TextView? = null

        @BindView(R.id.shipping_method_item_view_more_or_less)
        @JvmField
        var viewMoreOrLess: TextView? = null

        @BindView(R.id.shipping_method_item_bottom_separator)
        @JvmField
        var addressBottomSeparator: View? = null

        @BindView(R.id.tooltips)
        @JvmField
        var toolTipView: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.header_view_container)
        @JvmField
        var headerContainer: ConstraintLayout? = null

        @BindView(R.id.zip_code)
        @JvmField
        var zipCode: TextView? = null

        @BindView(R.id.change_zip_code)
        @JvmField
        var change: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * stringChange is read from string resources at bind time, not from the footer layout.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(com.iherc.R.id.url_to_navigate)
        @JvmField
        var navigate: TextView? = null

        @BindString(R.string.add_new_shipping_address)
        lateinit var stringChange: String

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    /**
     * Visibility is switched both ways in the checks below because recycled holders would
     * otherwise keep the state of the method shown before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val method = getItem(position) ?: return
            updateWarningView(method, holder)
            showToolTipIcon(method, holder)

            val logoFullyQualifiedURL: String? = method.logoFullyQualifiedURL?.let {
                it
            }
            ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, logoFullyQualifiedURL, holder.methodIcon)

            // A null isFree leaves both the price text and the free label as they were.
            val isFree = method.isFree
            if (isFree != null) {
                if (isFree) {
                    holder.methodPrice?.let { valueTv ->
                        val value = "${method.serviceDisplayName.orEmpty()} - ${context.getString(R.string.free)}"
                        val spannable = SpannableStringBuilder(value)
                        // Only the trailing free label is coloured. For name Standard and label
                        // Free, value is "Standard - Free" (15 chars), so the span runs from 15 -
                        // 4 = 11 to 15.
                        spannable.setSpan(ForegroundColorSpan(valueTv.primaryColor()),
                                value.length - context.getString(R.string.free).length, value.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        valueTv.text = spannable
                    }
                    holder.freeShipping?.visibility = VISIBLE
                    holder.freeShipping?.text = context.getString(R.string.free_shipping)
                } else {
                    holder.methodPrice?.text = "${method.serviceDisplayName.orEmpty()} - ${method.cost.orEmpty()}"
                    holder.freeShipping?.visibility = GONE
                }
            }

            // Both ends of the range must be non-empty for the date line to show; with only one
            // end the line is hidden.
            val dates: List<String?> = listOf(method.orderDeliveryRangeFrom, method.orderDeliveryRangeTo)
            val listDate = ArrayList<String>()
            for (item in dates) {
                if (!item.isNullOrEmpty()) {
                    listDate.add(item)
                }
            }
            if (listDate.size == 2) {
                holder.deliveryDate?.visibility = VISIBLE
                dates.let { list ->
                    val fromDate = list[0]
                    val from = fromDate?.let { parseDate(it) }
                    val toDate = list[1]
                    val to = toDate?.let { parseDate(it) }
                    // When both ends parse to equal values, the text shows a single date instead
                    // of a from - to pair.
                    if (from == to) {
                        holder.deliveryDate?.text =  "${context.getString(R.string.estimated_delivery)} ${from ?: ""}"
                    } else {
                        holder.deliveryDate?.text = "${context.getString(R.string.estimated_delivery)} ${from ?: ""} - ${to
                            ?: ""}"
                    }
                }
            } else {
                holder.deliveryDate?.visibility = GONE
            }

            holder.methodSelected?.isChecked = (selectedId == method.serviceId)

            // Only rows with isAvailable true and addressContainsUnsupportedCharacter exactly
            // false accept taps; a null in either counts as not selectable.
            if (method.isAvailable == true && method.addressContainsUnsupportedCharacter == false) {
                holder.infoContainer?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Tapping the already selected row does nothing. Any other tap triggers a
                        // full rebind, which unchecks the previous radio.
                        if (selectedId != method.serviceId) {
                            selectedId = method.serviceId
                            notifyDataSetChanged()
                        }
                    }
                })
            } else {
                // Removing the listener matters for recycled holders, which would otherwise keep
                // the tap handler of an earlier selectable method.
                holder.infoContainer?.setOnClickListener(null)
            }

            method.serviceDescription?.let {
                // Placeholders are converted before HTML parsing, then each URLSpan is swapped for
                // a ClickableSpan. Unlike the tap check above, a null isAvailable counts as
                // available here.
                val result = HtmlCompat.fromHtml(getDes(it), HtmlCompat.FROM_HTML_MODE_LEGACY)
                val strBuilder = SpannableStringBuilder(result)
                val spans = strBuilder.getSpans(0, result.length, URLSpan::class.java)
                spans.forEach {
                    makeLinkClickable(strBuilder, it, context, method.isAvailable ?: true)
                }
                holder.shippingMethodHtml?.let { htmlTv ->
                    htmlTv.text = strBuilder
                    htmlTv.setLinksClickable(true)
                    htmlTv.movementMethod = LinkMovementMethod.getInstance()
                    htmlTv.setLinkTextColor(htmlTv.primaryColor())
                    htmlTv.background = Utils.getDrawable(context, R.drawable.transparent_rectangle)
                    htmlTv.visibility = VISIBLE
                }
            }

            // The expansion flag overrides the VISIBLE set above: a collapsed row, or one without
            // a description, hides the text. When itemExpanded is null, this visibility is left
            // unchanged.
            itemExpanded?.let {
                if (it[position] && method.serviceDescription != null) {
                    holder.shippingMethodHtml?.visibility = VISIBLE
                } else {
                    holder.shippingMethodHtml?.visibility = GONE
                }
            }
            holder.shippingMethodHtml?.movementMethod = LinkMovementMethod.getInstance()

            // A row whose position equals the list size gets an INVISIBLE separator, which keeps
            // its layout space but draws nothing; other rows show it.
            shippingMethodList?.let { methods ->
                if (position == methods.size) {
                    holder.addressBottomSeparator?.visibility = INVISIBLE
                } else {
                    holder.addressBottomSeparator?.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Any non-null specialNote shows the icon, even an empty one. A tap hands the whole method to
     * the callback and does nothing when there is no callback.
     */
    private fun showToolTipIcon(method: ShippingMethodModel, holder: ItemViewHolder) {
        if (method.specialNote != null) {
            holder.toolTipView?.visibility = VISIBLE
            holder.toolTipView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    methodListCallback?.onTipClick(method)
                }
            })

        } else {
            holder.toolTipView?.visibility = GONE
        }
    }

    /**
     * Dims the info block to 20% opacity and opens the error panel when the method is unavailable
     * with notes, or when the address has unsupported characters. For example, isAvailable false
     * with null notes and no bad characters shows no panel at full opacity, yet the row still
     * rejects taps.
     */
    private fun updateWarningView(method: ShippingMethodModel, holder: ItemViewHolder) {
        val isAvailable = method.isAvailable
        val unavailabilityNotes: ShippingMethodModel.UnavailabilityNotes? = method.unavailabilityNotes
        val isAddressContainsUnsupportedChar = method.addressContainsUnsupportedCharacter
        if ((isAvailable == false && unavailabilityNotes != null) || isAddressContainsUnsupportedChar == true) {
            holder.infoContainer?.alpha = 0.2f
            holder.errorContainer?.visibility = VISIBLE
            updateMethodErrorsView(holder, getMethodErrorsString(isAvailable, isAddressContainsUnsupportedChar, method))
            updateAddressChangeEditContainerView(isAddressContainsUnsupportedChar, holder)
        } else {
            holder.errorContainer?.visibility = GONE
            holder.infoContainer?.alpha = 1.0f
        }
    }

    /**
     * Only called with an error to show. If the method is not marked unavailable, the cause can
     * only be the address characters, so that message alone is returned.
     */
    private fun getMethodErrorsString(isAvailable: Boolean?, isAddressContainsUnsupportedChar: Boolean?,
                                      method: ShippingMethodModel): String {
        return if (isAvailable == false) {
            getMethodErrorsServiceIsUnavailable(isAddressContainsUnsupportedChar, method)
        } else {
            context.getString(R.string.address_invalid_characters)
        }
    }

    /**
     * Shows the change and edit links only for the address-character case; an unavailable method
     * without that problem keeps the container hidden.
     */
    private fun updateAddressChangeEditContainerView(isAddressContainsUnsupportedChar: Boolean?, holder: ItemViewHolder) {
        if (isAddressContainsUnsupportedChar == true) {
            holder.addressChangeEditContainer?.visibility = VISIBLE
            // The underline is added to the paint flags already set.
            holder.changeAddress?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            holder.editAddress?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            holder.changeAddress?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    methodListCallback?.gotoAddressBook()
                }
            })
            holder.editAddress?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    methodListCallback?.gotoAddressForm()
                }
            })

        } else {
            holder.addressChangeEditContainer?.visibility = GONE
        }
    }

    /**
     * Starts with the invalid-character message if that applies, otherwise with the note's
     * message. Each non-null reason is then added as a bullet line: message Closed with reasons
     * [a, null, b] gives Closed, then "• a" and "• b" on new lines.
     */
    private fun getMethodErrorsServiceIsUnavailable(isAddressContainsUnsupportedChar: Boolean?, method: ShippingMethodModel): String {
        val errors: StringBuilder = StringBuilder()
        if (isAddressContainsUnsupportedChar == true) {
            errors.append(context.getString(R.string.address_invalid_characters))
        } else {
            method.unavailabilityNotes?.let {
                it.message?.let {
                    errors.append(it)
                }
            }
        }
        method.unavailabilityNotes?.reasons?.let {
            for (error in it.filterNotNull()) {
                // Html.fromHtml turns each reason's markup into spans, and only the plain text
                // reaches the StringBuilder.
                errors.append("\n").append("\u2022 ").append(Html.fromHtml(error))
            }
        }
        return errors.toString()
    }

    private fun getClickableHtml(html: String): SpannableStringBuilder {
        val result = Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(result)
        val spans = strBuilder.getSpans(0, html.length, URLSpan::class.java)
        spans.forEach {
            makeLinkClickable(strBuilder, it, context, true)
        }
        return strBuilder
    }

    /**
     * Reads the URLSpan's range and flags before removing it, because a detached span no longer
     * reports a position. When isClickable is false, the link is only removed and the text stays
     * plain.
     */
    private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, context: Context, isClickable: Boolean) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        if (isClickable) {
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
        strBuilder.removeSpan(span)
    }

    /**
     * A null or empty message hides the text view instead of leaving a blank line.
     */
    private fun updateMethodErrorsView(holder: ItemViewHolder, str: String?) {
        if (!str.isNullOrEmpty()) {
            holder.methodErrors?.text = str
            holder.methodErrors?.visibility = VISIBLE
        } else {
            holder.methodErrors?.visibility = GONE
        }
    }

    /**
     * Implemented by the host to handle taps the adapter cannot handle itself; when the callback
     * is null, those taps do nothing.
     */
    interface ShippingMethodListCallback {
        fun onChangeZipCode()
        fun onViewLessOrMore(position: Int)
        fun gotoAddressBook()
        fun gotoAddressForm()
        fun onTipClick(method: ShippingMethodModel)
    }

    /**
     * Uses the first currency language's formatString for decimals and symbol position. A digit
     * right after the first n sets the decimal places (default 2), and a format starting with {0}
     * puts the symbol first. Example: {$10} with multiplier 1.5, format {0}n2 and symbol € becomes
     * €15.00. A placeholder stays as written when currency, formatString or multiplier is missing.
     */
    fun getDes(des: String): String {
        var string = des
        val list = des.extractMessageByRegular(REGEX)
        // Replaces each {$amount} placeholder with the amount converted to the current currency
        list.forEach { placeholder ->
            val currencyLanguage = currency?.currencyLanguages?.get(0) ?: return@forEach
            if (placeholder.length > 3 && placeholder.startsWith("{$") && placeholder.endsWith("}")) {
                // substring(2, length - 1) strips the {$ and }, so {$-2.5} yields -2.5; text that
                // does not parse leaves the placeholder in place.
                val numberBefore = placeholder.substring(2, placeholder.length - 1).toDoubleOrNull() ?: return@forEach
                currency?.run {
                    val format = currencyLanguage.formatString ?: return@forEach
                    var decimalpoint = 2
                    val findDecimalPointIndex = format.indexOf("n") + 1
                    if (findDecimalPointIndex < format.length) {
                        val decimalPoint = format[format.indexOf("n") + 1]
                        if (Character.isDigit(decimalPoint)) {
                            decimalpoint = Integer.parseInt(decimalPoint.toString())
                        }
                    }
                    // This is the CurrencyModel's multiplier; when it is null, this placeholder is
                    // skipped.
                    val multiplier = multiplier ?: return@run
                    // Formatting follows the device's default locale, so separators vary: 1234.5
                    // with two decimals gives 1,234.50 in an English locale.
                    val numberFormat = NumberFormat.getNumberInstance()
                    numberFormat.maximumFractionDigits = decimalpoint
                    numberFormat.minimumFractionDigits = decimalpoint
                    val numberAfterConverted = numberFormat.format(numberBefore * multiplier)
                    numberAfterConverted?.let {
                        val finalFormat = if (format.indexOf("{0}") == 0) {
                            currencyLanguage.displaySymbol + numberAfterConverted
                        } else {
                            numberAfterConverted + currencyLanguage.displaySymbol
                        }
                        string = string.replaceFirst(placeholder, finalFormat)
                    }
                }
            }
        }
        return string
    }

    companion object {
        /**
         * Matches {$ followed by an optional sign, digits and an optional fraction, then }, as in
         * {$12} or {$+3.50}.
         */
        const val REGEX = "(\\{\\$(\\-|\\+)?\\d+(\\.\\d+)?\\})"
    }
}
