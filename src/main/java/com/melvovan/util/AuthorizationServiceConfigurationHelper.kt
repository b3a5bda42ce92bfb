package com.melvovan.util

import com.melvovan.classes.PreferenceManager
import net.openid.appauth.AuthorizationServiceConfiguration
import org.json.JSONException

/**
 * Keeps the last sign-in server configuration fetched, so sign-in can go on when the discovery
 * document cannot be fetched.
 */
object AuthorizationServiceConfigurationHelper {
    private const val KEY = "PROPERTY_AUTHORIZATION_SERVICE_CONFIGURATION"

    fun saveAuthorizationServiceConfiguration(json: String) {
        PreferenceManager.getInstance().setStringValue(KEY, json)
    }

    /** The stored configuration when its endpoints are on [domain], else null. */
    fun getAuthorizationServiceConfiguration(domain: String?): AuthorizationServiceConfiguration? {
        val json = PreferenceManager.getInstance().getStringValue(KEY)
        if (json.isNullOrEmpty() || domain.isNullOrEmpty()) return null
        val configuration = try {
            AuthorizationServiceConfiguration.fromJson(json)
        } catch (e: JSONException) {
            return null
        }
        return configuration.takeIf { it.authorizationEndpoint.toString().startsWith(domain) }
    }
}
