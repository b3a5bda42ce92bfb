package com.melvovan.util

import android.content.Context
import android.content.Intent
import com.iterable.iterableapi.IterableApi
import com.melvovan.BuildConfig
import com.mobile.app.util.deeplink.DeepLinkResolver
import java.util.Locale

/**
 * Iterable in-app messages: the payload values the app understands, the app-version condition of
 * force-update messages, and the screen a message's action button opens.
 */
class IterableUtil {

    enum class IN_APP_TYPE(val type: String) {
        CONDITIONAL("conditional")
    }

    enum class Location(val type: String) {
        SHOP("shop")
    }

    enum class ConditionName(val type: String) {
        FORCE_UPDATE_ANDROID("force_update_android")
    }

    enum class ColorScheme(val type: String) {
        GREEN("green"),
        ORANGE("orange")
    }

    companion object {

        /**
         * Starts the Iterable client for the signed-in customer (LoginUtil disables its push on
         * sign-out).
         */
        fun initIterable(context: Context, sessionId: String) {
            IterableApi.initialize(context.applicationContext, BuildConfig.ITERABLE_API_KEY)
            IterableApi.getInstance().setUserId(sessionId.uppercase(Locale.ENGLISH))
        }

        /**
         * Whether appVersion (the version code) meets the condition "appVersion <type> value",
         * type being one of lt, lte, eq, gte, gt. A value that is not a number, or an unknown
         * type, fails.
         */
        fun evaluate(type: String?, appVersion: Int, value: String): Boolean {
            val target = value.trim().toIntOrNull() ?: return false
            return when (type?.trim()?.lowercase(Locale.ENGLISH)) {
                "lt" -> appVersion < target
                "lte" -> appVersion <= target
                "eq" -> appVersion == target
                "gte" -> appVersion >= target
                "gt" -> appVersion > target
                else -> false
            }
        }

        /**
         * The screen for a message route, a site link resolved like a deep link; null when the
         * route leads nowhere the app knows.
         */
        fun getIntent(route: String?, context: Context): Intent? =
            DeepLinkResolver.resolveUrl(context, route)?.intent
    }
}
