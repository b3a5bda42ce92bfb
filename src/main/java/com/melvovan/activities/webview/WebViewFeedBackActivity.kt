/*
 * Hosts a feedback page in a web view with its own layout and a close button that ends the
 * activity. The companion builds a query string describing the device, app version and account
 * settings, for callers to append to the feedback page URL.
 */
package com.melvovan.activities.webview

import android.content.Context
import android.os.Build

import androidx.appcompat.widget.AppCompatImageView

import com.melvovan.R
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.LocaleUtil
import com.melvovan.util.NetworkUtil

import java.util.Locale

class WebViewFeedBackActivity : WebView2Activity() {

    override fun setContentView() {
        setContentView(R.layout.activity_webview_feedback)

        findViewById<AppCompatImageView>(R.id.feedback_page_close).setOnClickListener { finish() }
    }

    companion object {

        fun generateParams(context: Context): String {

           // Joins fields into one msg value, for example "?msg=Platform:android,OS:13,App
           // version:<name>,App CCL:US|EN|USD". The language is reduced to its language code and
           // upper-cased with the English locale. If that extraction returns null, the text "null"
           // is inserted instead.
           return  "?msg=Platform:android," +
                    "OS:${Build.VERSION.RELEASE}," +
                    "App version:${NetworkUtil.getAppVersionName(context)}," +
                    "App CCL:" +
                    "${MelvoVanAccountManager.getCountryCode()}|${LocaleUtil.extractLanguageCodeFromLocaleCode(MelvoVanAccountManager.getLanguageCode())?.uppercase(Locale.ENGLISH)}|${MelvoVanAccountManager.getCurrencyCode()}"


        }
    }
}
