/*
 * Shows a title and an HTML tax explanation passed in the launching intent, rendering the HTML in
 * a WebView with a bundled stylesheet, and closes itself when either extra is missing.
 */
package com.melvovan.activities.cart

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity

class OrderSummaryTaxInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_tax_info_in_order_summary)

        val title = intent.getStringExtra("title")
        val taxInfo = intent.getStringExtra("taxInfo")

        if(title != null && taxInfo != null) {
            val titleView = findViewById<TextView>(R.id.tax_info_title)
            titleView.text = title

            val webView = findViewById<WebView>(R.id.tax_info_webview)
            val html = getHtmlWithCss(taxInfo)
            InstrumentInjector.trackWebView(webView)
            // The asset base URL lets the relative stylesheet link added by getHtmlWithCss resolve
            // against the app's asset folder.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", "")
        }
        else {
            finish()
        }
    }

    /**
     * The View parameter gives this method the signature a layout onClick handler needs.
     */
    fun close_OnClick(v: View) {
        finish()
    }

    private fun getHtmlWithCss(html: String): String {
        // Prepend some HTML to include CSS stylesheet
        return """<link rel="stylesheet" type="text/css" href="melvovan_info.css" />$html"""
    }
}
