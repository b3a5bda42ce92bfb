/*
 * Looks up a string resource by its name and returns its text in a caller-chosen locale.
 * getStringResourceByName resolves the name to an id, then picks a helper by API level: from 17
 * up, a copied configuration builds a separate localized context; below 17, the shared
 * configuration is switched and then restored. Failures are logged and become null.
 */
package com.melvovan.util

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.melvovan.application.MelvoVanApplication
import java.util.Locale

fun getStringResourceByName(context: Context, name: String, local: Locale): String? {
    try {
        val application = MelvoVanApplication.get(context)
        if (application != null)
        {
            // getIdentifier yields 0 for an unknown name, and the later lookup of id 0 throws, so
            // the caller gets null instead of a crash.
            val resId = application.resources.getIdentifier(name, "string", application.packageName)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                getStringResourceAboveOrEqual17(local, resId, application)
            } else {
                getLocaleStringResourceBelow17(local, resId, application)
            }
        }
    } catch (e: Exception) {
        Utils.setLog("ResourceUtil", "getStringResourceByName", e.message)
    }

    return null
}

fun getStringResourceAboveOrEqual17(specificLocale: Locale?, resourceId:Int, applicationContext: Application): String? {
    val resources: Resources = applicationContext.resources
    var configuration: Configuration = resources.configuration
    // Copying leaves the application's own Configuration untouched; setting the locale on the
    // original would change it for the whole app.
    configuration = Configuration(configuration)
    configuration.setLocale(specificLocale)
    val localizedContext: Context = applicationContext.createConfigurationContext(configuration)
    return localizedContext.getText(resourceId).toString()
}

/**
 * Locks on the file's class because this path changes the shared configuration, so two callers
 * cannot interleave their switch and restore.
 */
@Synchronized
fun getLocaleStringResourceBelow17(specificLocale: Locale?, resourceId:Int, applicationContext: Application): String? {
    val resources:Resources = applicationContext.resources

    //save the original locale
    val configuration = applicationContext.resources.configuration
    val originalLocale = configuration.locale //backup the app default locale just in case

    var requestedData: String? = null
    try {
        configuration.locale = specificLocale
        resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)
        requestedData = resources.getString(resourceId)
    } catch (e: Exception) {
        Utils.setLog("ResourceUtil", "getLocaleStringResource", e.message)
    } finally {
        // Runs even when getString fails, so the original locale is always put back.
        configuration.locale = originalLocale
        resources.updateConfiguration(configuration, applicationContext.resources.displayMetrics)
    }

    return requestedData
}
