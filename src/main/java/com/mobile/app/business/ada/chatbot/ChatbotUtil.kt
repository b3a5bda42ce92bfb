/*
 * Builds the chatbot URL by appending stored profile values, language, platform and login state as
 * query parameters to Paths.DOMAIN_ADA_API. refreshUrl compares the result with the loaded URL to
 * decide between reloading in place and opening a new activity.
 */
package com.mobile.app.business.ada.chatbot

import android.content.Context
import android.net.Uri
import android.os.Build

import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.Paths
import com.melvovan.classes.PreferenceManager
import com.melvovan.util.LocaleUtil
import com.melvovan.util.NetworkUtil

import java.util.Locale

object ChatbotUtil {

    /**
     * Example: "zh-TW" becomes "zh-tw". Other codes go through
     * LocaleUtil.extractLanguageCodeFromLocaleCode and are lowercased with an English locale, so
     * the result doesn't depend on the device locale; a null result passes through.
     */
    private fun getLang():String? {
        val currentLocale = PreferenceManager.getInstance().languageCode
        return if (currentLocale == "zh-TW") "zh-tw"
        else LocaleUtil.extractLanguageCodeFromLocaleCode(currentLocale)?.toLowerCase(Locale.ENGLISH)
    }


    private fun getPlatform(context: Context?):String {
        // The app version name from NetworkUtil follows the "Android_App_" prefix.
        return "Android_App_" + if(context != null) NetworkUtil.getAppVersionName(context) else null
    }

    fun getChatbotUri(
        context: Context,
        department: String?,
        intent: String?
    ): Uri {
        val lang = getLang()
        // Stored profile values default to empty strings, so those parameters are always present,
        // and Uri.Builder encodes each value.
        return Uri.parse(Paths.DOMAIN_ADA_API).buildUpon().apply {
            appendQueryParameter("username", PreferenceManager.getInstance().getStringValue("emailAddress", ""))
            appendQueryParameter("phone_number", PreferenceManager.getInstance().getStringValue("phoneNumber", ""))
            appendQueryParameter("name", PreferenceManager.getInstance().getStringValue("fullName", ""))
            appendQueryParameter("country", PreferenceManager.getInstance().getStringValue("countryCode", ""))
            appendQueryParameter("currency", PreferenceManager.getInstance().getStringValue("currency", ""))
            appendQueryParameter("language", lang)
            appendQueryParameter("department", department)
            appendQueryParameter("platform", getPlatform(context))
            appendQueryParameter("firstname", MelvoVanAccountManager.getFirstName() ?: "")
            appendQueryParameter("lastname", MelvoVanAccountManager.getLastName() ?: "")
            // Left out when null, so reading the intent parameter back from the rebuilt URL gives
            // null.
            if (intent != null) appendQueryParameter("intent", intent)
            // Names and login state are read at call time, so a URL rebuilt after login can differ
            // from the loaded one.
            appendQueryParameter("is_login", MelvoVanAccountManager.isLoggedIn().toString())
            appendQueryParameter("os_version", Build.VERSION.RELEASE)
        }.build()
    }

}
