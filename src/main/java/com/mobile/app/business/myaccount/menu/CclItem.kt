/*
 * Menu entry that opens RegionalActivity with a slide transition and places in its extra-view slot
 * a gray 14sp text built from the stored country, language and currency codes.
 */
package com.mobile.app.business.myaccount.menu

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melvovan.R
import com.melvovan.classes.PreferenceManager
import com.melvovan.settings.regional.RegionalActivity
import com.melvovan.util.LocaleUtil
import org.jetbrains.anko.px2sp
import java.util.Locale

class CclItem(context: Context, val fragment: Fragment) : MenuItem(context) {
    override fun getIconRes(): Int = R.drawable.ic_menu_ccl

    override fun getTitleRes(): Int = R.string.language_currency

    override fun onItemClick() {
        val intent = RegionalActivity.newIntent(context)
        fragment.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The text is set once, when this runs, so later changes to the preferences do not show until
     * the item is built again.
     */
    override fun initExtraViews() {
        super.initExtraViews()
        findViewById<FrameLayout>(R.id.fl_extra_view).addView(createCClView())
    }

    /**
     * The language part is taken from the locale code and uppercased, and for AR or HE the order
     * is reversed. For example, US, en and USD give "US | EN | USD", while AE, ar and AED give
     * "AED | AR | AE". If any part is null, the result is an empty string.
     */
    private fun getCCLString(): String {
        val languageCodeFromLocale = LocaleUtil.extractLanguageCodeFromLocaleCode(PreferenceManager.getInstance().languageCode)?.toUpperCase(Locale.ENGLISH)
        val countryCode = PreferenceManager.getInstance().countryCode
        val currencyCode = PreferenceManager.getInstance().currencyCode

        return if (countryCode != null && languageCodeFromLocale != null && currencyCode != null){
            if (languageCodeFromLocale == "AR" || languageCodeFromLocale == "HE") "$currencyCode | $languageCodeFromLocale | $countryCode" else "$countryCode | $languageCodeFromLocale | $currencyCode"
        } else ""
    }

    private fun createCClView(): TextView {
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.textSize = 14f
        textView.setTextColor(ContextCompat.getColor(context, R.color.gray6))
        // Adds 10 px converted with px2sp as extra line spacing and keeps the multiplier at 1.
        textView.setLineSpacing(context.px2sp(10).toFloat(), 1f)
        textView.text = getCCLString()
        return textView
    }
}
