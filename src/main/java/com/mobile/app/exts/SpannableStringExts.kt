/*
 * Turns a range of a SpannableString into a clickable, underlined link with optional color and
 * style, then returns the same instance.
 */
package com.mobile.app.exts

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

fun SpannableString.toLink(start: Int, end: Int, colorId: Int? = null, style: StyleSpan? = null, clickHandler: (() -> Unit)? = null): SpannableString {
    // Any exception, such as a range outside the text, is swallowed. Spans set before the failure
    // stay in place.
    try {
        setSpan(object: ClickableSpan() {
            override fun onClick(widget: View) {
                clickHandler?.invoke()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorId?.let {
            // colorId is used directly as a color int, not looked up as a resource.
            setSpan(ForegroundColorSpan(colorId), start, end, 0)
        }
        setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        style?.let {
            setSpan(style, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }catch (e: Exception) {}
    return this
}
