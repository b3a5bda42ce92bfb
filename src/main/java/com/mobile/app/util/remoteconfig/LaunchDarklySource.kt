/*
 * Reads remote feature values from LaunchDarkly, falling back to a supplied defaults map.
 * Construction sets up the client once: the user is keyed by the current session ID and tagged
 * with the device's country, and flags are polled hourly with streaming off. Each getter takes the
 * default for its key from the map, coerced to the expected type, and passes it to the client's
 * variation call. The string-to-boolean map getter then parses the returned string as JSON.
 */
package com.mobile.app.util.remoteconfig

import android.app.Application
import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.module.iherblog.logFirebase
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser
import com.mobile.app.util.GlobalJson
import timber.log.Timber
import java.util.Locale

class LaunchDarklySource(application: Application, private val remoteConfigDefaults: Map<String, Any?>) : RemoteConfigSource {

    companion object {
        private const val MOBILE_KEY = "YOUR_LAUNCHDARKLY_MOBILE_KEY"
        /**
         * One hour in milliseconds (3,600,000), used as the polling interval.
         */
        private const val INTERVAL_MILLIS = 3600 * 1000
        private const val MAX_ATTEMPT_CONNECTION: Int = 5
        private const val DEFAULT_COUNTRY: String = "US"

        /**
         * A default of the wrong type counts as missing, so asking for a Boolean where the map
         * holds the string "true" yields the fallback false.
         */
        inline fun <reified T> getDefaultVal(defaultConfigs: Map<String, Any?>, key: String, fallback: T): T {
            var value = defaultConfigs[key] as? T
            if (value == null) {
                value = fallback
            }
            return value ?: fallback
        }

        fun getUser(countryCode: String, userID: String?): LDUser? {
            var user: LDUser? = null
            try {
                val builder = LDUser.Builder(userID)
                builder.country(countryCode)
                builder.custom("Version", "7.4.0203")
                user = builder.build()
            } catch (e: IncompatibleClassChangeError) {
                // Building the user can fail with this error; no user is returned then
            }
            return user
        }

        /**
         * Takes the first locale with a non-blank country and upper-cases it; for locales en then
         * fr-CA it returns CA, and with no country at all it returns US.
         */
        fun getCountry(context: Context): String {
            val locales: LocaleListCompat =
                    ConfigurationCompat.getLocales(context.resources.configuration)
            var countryCode = ""
            for (i in 0 until locales.size()) {
                val locale = locales.get(i)
                countryCode = locale!!.country
                if (countryCode.isNotBlank()) {
                    countryCode = countryCode.toUpperCase(Locale.US)
                    break
                }
            }

            if (countryCode.isBlank()) {
                countryCode = DEFAULT_COUNTRY
            }
            return countryCode
        }
    }

    private val ldClient: LDClient

    init {
        val config = LDConfig.Builder()
                .setMobileKey(MOBILE_KEY)
                .setPollingIntervalMillis(INTERVAL_MILLIS)
                .setStream(false)
                .build()
        // With no session ID, the user is built with an empty string as its key.
        val sessionID = MelvoVanAccountManager.getSessionID()?: ""
        val country = getCountry(application)
        val user = getUser(country, sessionID)
        ldClient = LDClient.init(application, config, user, MAX_ATTEMPT_CONNECTION)
    }

    override fun getString(key: String): String {
        val defaultVal = getDefaultVal(remoteConfigDefaults, key, "")
        return ldClient.stringVariation(key, defaultVal)
    }

    override fun getBoolean(key: String): Boolean {
        val defaultVal = getDefaultVal(remoteConfigDefaults, key, false)
        return ldClient.boolVariation(key, defaultVal)
    }

    /**
     * With no default the client gets an empty string, which Gson turns into null, so an unset
     * flag returns null rather than an empty map; a value of {"a":true} gives a map of a to true.
     */
    override fun getStrBoolMap(key: String): Map<String, Boolean>? {
        val defaultVal = getDefaultVal(remoteConfigDefaults, key, "")
        val jsonStr = ldClient.stringVariation(key, defaultVal)

        var objValues: Map<String, Boolean>? = null
        try {
            val gson = GlobalJson.gson
            val mapType = object : TypeToken<Map<String, Boolean>>() {}.type
            objValues = gson.fromJson(jsonStr, mapType)
        } catch (e : JsonSyntaxException) {
            Timber.e("convert $key failed: $e")
            logFirebase(e, LaunchDarklySource::class.java.simpleName, "getObject", "JsonSyntaxException: key is $key, exception message is ${e.message}")
        } catch (e : Exception) {
            Timber.e("convert $key failed: $e")
            logFirebase(e, LaunchDarklySource::class.java.simpleName, "getObject", "key is $key, exception message is ${e.message}")
        }

        return objValues
    }

    /**
     * Exposes the underlying client for calls that the interface does not cover.
     */
    fun getLDClient() = ldClient

}
