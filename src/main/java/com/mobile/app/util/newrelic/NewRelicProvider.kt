/*
 * Sends the app's analytics to New Relic as custom events. Bundle-based events first lose entries
 * New Relic cannot take, then are flattened into a map with "ih_"-prefixed keys and recorded under
 * one of two event types. API performance JSON is parsed by Gson into a map and passed through
 * addPrefix before recording. The agent only runs after start is given the application instance.
 * Logging failures are caught and written to Timber, never thrown, and three of the provider calls
 * do nothing.
 */
package com.mobile.app.util.newrelic

import android.content.Context
import android.os.Bundle
import com.melvovan.application.MelvoVanApplication
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.mobile.app.util.BundleUtil
import com.mobile.app.util.GlobalJson
import com.newrelic.agent.android.NewRelic
import org.json.JSONObject
import timber.log.Timber

class NewRelicProvider : AnalyticsUtil.AnalyticsProvider {

    companion object {
        private const val NEWRELIC_TOKEN = "YOUR_NEW_RELIC_APP_TOKEN"

        private const val NEWRELIC_TYPE = "melvovan"
        private const val NEWRELIC_TYPE_PERFORMANCE = "melvovan_performance"
        private const val NEWRELIC_TYPE_PREFIX = "ih_"

        /**
         * Returns a new map with each key prefixed, so res_code 200.0 becomes ih_res_code 200. A
         * res_code that is not a Double is dropped, as is any null value, and a null input map
         * gives null.
         */
        fun addPrefix(result: Map<*, *>?): HashMap<String, Any>? {
            result?.let { result ->
                val newResult : HashMap<String, Any> = HashMap()
                result.entries.forEach {
                    val key = NEWRELIC_TYPE_PREFIX + it.key
                    var value = it.value
                    if ("res_code" == it.key) {
                        val v = value as? Double
                        value = v?.toInt()
                    }
                    if (value != null) {
                        newResult.put(key, value)
                    }
                }
                return newResult
            }
            return null
        }
    }

    private val TAG = NewRelicProvider::class.java.simpleName

    override fun setUserType(isNewUser: Boolean) {
        // do nothing
    }

    // The session ID, not the given user ID, is reported to New Relic
    override fun setUserID(userID: String?) {
        MelvoVanAccountManager.getSessionID()?.let {
            try {
                NewRelic.setUserId(it)
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Starts the agent only when given the application instance; any other context is silently
     * ignored.
     */
    override fun start(context: Context?) {
        (context as? MelvoVanApplication)?.let {
            NewRelic.withApplicationToken(
                    NEWRELIC_TOKEN
            ).start(it)
        }
    }

    override fun logEvent(event: String?) {
        // do nothing
    }

    override fun logEvent(event: AnalyticsEvent?) {
        event?.let {
            try {
                removeUnsupportedEntry(it)
                val dataMap = BundleUtil.extractMapFromBundle(it.bundle, NEWRELIC_TYPE_PREFIX)
                // A non-empty table name entry marks a performance event, which is recorded under
                // the performance type instead of the default one.
                val tableName = dataMap?.get("${NEWRELIC_TYPE_PREFIX}newRelic_event_tableName")?.toString()
                if (tableName.isNullOrEmpty()) {
                    NewRelic.recordCustomEvent(NEWRELIC_TYPE, it.name, dataMap)
                } else {
                    NewRelic.recordCustomEvent(NEWRELIC_TYPE_PERFORMANCE, it.name, dataMap)
                }
            } catch (e: Exception) {
                Timber.d(TAG + " exception: " + e.message)
            }
        }
    }

    override fun logEvent(event: String?, bundle: Bundle?, context: Context?) {
        // do nothing
    }

    override fun trackAPIPerformance(eventName: String?, json: JSONObject?) {
        try {
            // A null json becomes the text "null", which Gson parses to a null map, so addPrefix
            // returns null and nothing is recorded.
            val dataMap : Map<*, *>? = GlobalJson.gson.fromJson(json.toString(), Map::class.java)
            val newDateMap = addPrefix(dataMap)
            newDateMap?.let {
                NewRelic.recordCustomEvent(NEWRELIC_TYPE, eventName, newDateMap)
            }
        } catch (e: Exception) {
            Timber.d(TAG + " exception: " + e.message)
        }
    }

    /**
     * This changes the event's own bundle, so these entries are gone for any later use of the same
     * event object.
     */
    private fun removeUnsupportedEntry(event : AnalyticsEvent) {
        try {
            event.bundle.remove("orderReceipt")
            event.bundle.remove("items")
            // Add any other entries which are not supported by New Relic
        } catch (e : Exception) {
            Timber.d(TAG + " exception: " + e.message)
        }
    }
}
