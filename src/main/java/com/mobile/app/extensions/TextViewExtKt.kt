/*
 * Styles TextView text with spans and maps order data to a status color and a delivery line. The
 * span helpers wrap the current or given text in a SpannableString, attach color, underline or
 * typeface spans, and assign the result back to the view. The status helpers pick a color by
 * status code and a delivery text from a Pack.
 */
package com.mobile.app.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.melvovan.R
import com.melvovan.util.Utils
import com.mobile.app.business.myaccount.orderdetails.model.Pack
import com.mobile.app.business.myaccount.orderhistory.view.OrderStatus

import org.jetbrains.anko.textColor

fun TextView.setUnderline() {
    val text = SpannableString(this.text)
    text.setSpan(UnderlineSpan(), 0, text.length, 0)
    this.text = text
}

fun TextView.setSubstringColor(subStr: String, color: Int, typeface: TypefaceSpan? = null) {
    // color is resolved as a color resource id against the view's context.
    val colorRes = ContextCompat.getColor(context, color)
    val text = SpannableString(this.text)
    // Only the last occurrence of subStr is styled.
    val firstIndex = text.lastIndexOf(subStr)
    text.setSpan(ForegroundColorSpan(colorRes), firstIndex, firstIndex + subStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (typeface != null) text.setSpan(typeface, firstIndex, firstIndex + subStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = text
}

fun TextView.setSpannableStringColorAndClickListener(str: String, @ColorRes color: Int, callback: (() -> Unit)?) {
    setSpannableStringColorAndClickListener(str, 0, color, callback)
}

/**
 * Replaces the view's text with str, coloring and underlining it from start to the end. The click
 * listener covers the whole view, and a null callback makes clicks do nothing.
 */
fun TextView.setSpannableStringColorAndClickListener(str: String, start: Int, @ColorRes color: Int, callback: (() -> Unit)?) {
    val colorInt = ContextCompat.getColor(context, color)
    val spannable = SpannableString(str)
    spannable.setSpan(ForegroundColorSpan(colorInt), start, str.length, 0)
    spannable.setSpan(UnderlineSpan(), start, str.length, 0)
    this.text = spannable
    this.setOnClickListener { callback?.invoke() }
}

/**
 * Shipped shows green, waiting payment or 9999 shows red, and pending or processing shows orange.
 * Any other code, including null, shows black.
 */
fun TextView.setStatusTextColor(statusCode: Int?) {
    when (statusCode) {
        OrderStatus.ORDER_STATUS_SHIPPED.statusCode ->// Shipped
            textColor = Utils.getColor(context, R.color.primary_green)
        OrderStatus.ORDER_STATUS_WAITING_PAYMENT.statusCode, 9999 ->// Waiting payment
            textColor = Utils.getColor(context, R.color.heavy_red)
        OrderStatus.ORDER_STATUS_PENDING.statusCode, OrderStatus.ORDER_STATUS_PROCESSING.statusCode -> //PENDING
            textColor = Utils.getColor(context, R.color.orange_text_color)
        else -> textColor = Utils.getColor(context, R.color.black)
    }
}

fun TextView.setStatusString(pack: Pack?) {
    val actualDelivery = pack?.actualDeliveryFormatted
    val estimatedDeliveryFormatted = pack?.estimatedDeliveryFormatted
    // An actual delivery date takes priority over an estimated one. When both are null or empty,
    // the view is hidden.
    when {
        actualDelivery?.isNotEmpty() == true -> {
            text = "${context?.getText(R.string.order_history_delivered_on)} $actualDelivery"
            visibility = View.VISIBLE
        }
        estimatedDeliveryFormatted?.isNotEmpty() == true -> {
            text = "${context?.getText(R.string.order_history_delivered_by)} $estimatedDeliveryFormatted"
            visibility = View.VISIBLE
        }
        else -> visibility = View.GONE
    }
}
