/*
 * A text view that renders an HTML string as styled text with tappable links, and shows the raw
 * string instead if parsing throws.
 */
package com.melvovan.customview

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import timber.log.Timber

class CustomsLinkView(context: Context) : AppCompatTextView(context) {

    init {
        initView()
    }

    private fun initView() {
        // The single-argument setTextSize uses scaled pixels; the auto-link mask turns plain web
        // URLs into links whenever text is set.
        setTextSize(12f)
        setLinksClickable(true)
        setAutoLinkMask(Linkify.WEB_URLS)
    }

    fun setHtmlText(html: String) {
        try {
            // API 24 and later take a mode flag; earlier versions only offer the one-argument
            // form.
            val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }
            // Without this movement method the link spans would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = content
        } catch (e: Exception) {
            text = html
            Timber.v(e)
        }
    }
}
