/*
 * Forwards analytics events and user identity to the LaunchDarkly client held by the injected
 * remote config source. Every call fetches the client again and does nothing when the source is
 * not a LaunchDarklySource or returns no client. start and setUserID both identify a user built
 * from the device's country and the given ID, while user type and API performance calls are
 * ignored.
 */
package com.mobile.app.util

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.launchdarkly.android.LDClient
import com.mobile.app.util.remoteconfig.LaunchDarklySource
import com.mobile.app.util.remoteconfig.RemoteConfigSource
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class LaunchDarklyProvider (private val application: Application) : AnalyticsUtil.AnalyticsProvider {

    /**
     * Resolved from Koin on first access, so the source must be registered before any method here
     * touches the client.
     */
    private val remoteConfig: RemoteConfigSource by KoinJavaComponent.inject(RemoteConfigSource::class.java)

    override fun logEvent(eventName: String?) {
        getLDClient()?.track(eventName)
    }

    override fun logEvent(event: AnalyticsEvent?) {
        event?.let {
            it.name?.let { name -> getLDClient()?.track(name) }
        }
    }

    private fun getLDClient() : LDClient? {
        return (remoteConfig as? LaunchDarklySource)?.getLDClient()
    }

    override fun logEvent(eventName: String, bundle: Bundle?, context: Context?) {
        getLDClient()?.track(eventName)
    }

    override fun setUserID(sessionID: String) {
        identify(sessionID)
    }

    override fun start(applicationContext: Context) {
        // A missing session ID becomes an empty string, so identify still runs.
        val sessionID = MelvoVanAccountManager.getSessionID() ?: ""
        identify(sessionID)
    }

    override fun setUserType(isNewUser: Boolean) {
        //nothing to implement
    }

    override fun trackAPIPerformance(eventName: String, parameters: JSONObject?) {
    }

    private fun identify(userID: String) {
        val countryCode = LaunchDarklySource.getCountry(application)
        val ldUser = LaunchDarklySource.getUser(countryCode, userID)
        val ldClient = getLDClient()
        ldClient?.identify(ldUser)
    }

}
