/*
 * Turns an HTML string into styled text whose links open in the app's web view instead of the
 * default URL handler. getClickableHtml parses the markup, then hands each URL span to
 * makeLinkClickable, which swaps it for an underlined ClickableSpan over the same range and flags.
 */
package com.mobile.app.util

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity

fun getClickableHtml(context: Context?, html: String): SpannableStringBuilder {

    val sequence: Spanned = Html.fromHtml(html)
    val strBuilder = SpannableStringBuilder(sequence)

    // With a null context the links are left as plain URLSpans.
    for (span in strBuilder.getSpans(0, html.length, URLSpan::class.java)) {
        context?.let {
            makeLinkClickable(strBuilder, span, it)
        }
    }
    return strBuilder
}

private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan,
        context: Context
) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            // A click does nothing unless the context is a BaseActivity, in which case the span's
            // url is passed to launchWebview together with the information string resource.
            if(context is BaseActivity) {
                context.launchWebview(context.getString(R.string.information), span.url)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}
