/*
 * Helpers that build and attach clickable spans to TextViews. getSpannableString adds an info icon
 * after a label and makes that icon clickable. The makeUnderlineAndClick overloads make a whole
 * TextView clickable, either through a given span, a callback with an underline in the text
 * colour, or a prepared builder. Each one installs LinkMovementMethod, which is what passes taps
 * on to ClickableSpan, and clears the highlight colour so that tapping shows no highlight.
 */
package com.mobile.app.business.cart.helper

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.melvovan.R

internal fun getSpannableString(context: Context?, leftText: String, rightText: String?, callBack: () -> Unit): SpannableStringBuilder {
    val text = "$leftText i :"
    // Example: leftText "Tax" gives "Tax i :" (length 7); the spans cover indices 4 to 6, which
    // are the "i" and the following space, so the colon stays outside them.
    val subStringIndex = text.length - 3
    // A null rightText leaves the text ending in "i : " with nothing after it.
    val ssb = SpannableStringBuilder("$text ${rightText ?: ""}")
    ssb.setSpan(context?.let { CenteredImageSpan(it, R.drawable.lined_info) }, subStringIndex, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // The icon region is clickable but drawn with no underline.
            ds.isUnderlineText = false
        }

        override fun onClick(view: View) {
            callBack()
            // Invalidating redraws the view after the callback, in case the callback changed what
            // is shown.
            view.invalidate()
        }
    }, subStringIndex, text.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return ssb
}

internal fun TextView.makeUnderlineAndClick(clickableSpan: ClickableSpan) {
    val mySpannableStringBuilder = SpannableStringBuilder(text)
    // INCLUSIVE_INCLUSIVE lets the span grow to cover text inserted at either end.
    mySpannableStringBuilder.setSpan(clickableSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    movementMethod = LinkMovementMethod()
    setText(mySpannableStringBuilder, TextView.BufferType.SPANNABLE)
    highlightColor = Color.TRANSPARENT
}

internal fun TextView.makeUnderlineAndClick(callBack: () -> Unit) {
    val mySpannableStringBuilder = SpannableStringBuilder(text)
    mySpannableStringBuilder.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = true
            // The underline takes the same colour as the text.
            ds.underlineColor = ds.color
        }

        override fun onClick(view: View) {
            callBack()
            view.invalidate()
        }
    }, 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    movementMethod = LinkMovementMethod()
    setText(mySpannableStringBuilder, TextView.BufferType.SPANNABLE)
    highlightColor = Color.TRANSPARENT
}

internal fun TextView.makeUnderlineAndClick(ssb: SpannableStringBuilder) {
    movementMethod = LinkMovementMethod()
    highlightColor = Color.TRANSPARENT
    setText(ssb, TextView.BufferType.SPANNABLE)
}
