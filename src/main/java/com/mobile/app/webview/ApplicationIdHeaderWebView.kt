/*
 * Adds an application id header to page loads: the one-argument loadUrl registers the view with
 * InstrumentInjector and delegates to the two-argument overload, which puts the header into the
 * given or a new map before calling WebView's loader.
 */
package com.mobile.app.webview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.webkit.WebView

import com.fullstory.instrumentation.InstrumentInjector
import com.mobile.app.util.addApplicationIdHeader

import timber.log.Timber

class ApplicationIdHeaderWebView : WebView {
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"))

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun loadUrl(url: String) {
        Timber.d("loadUrl")
        InstrumentInjector.trackWebView(this)
        loadUrl(url, null)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        Timber.d("loadUrl before $additionalHttpHeaders")
        // A non-null caller map is used itself, not copied, so it still holds the added header
        // afterwards.
        val headers = additionalHttpHeaders ?: mutableMapOf()
        headers.addApplicationIdHeader()
        Timber.d("loadUrl after $headers")
        super.loadUrl(url, headers)
    }
}
