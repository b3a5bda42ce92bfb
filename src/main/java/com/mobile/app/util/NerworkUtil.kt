/*
 * Builds the User-Agent string for API calls and adds an application ID header to request header
 * maps. When the custom agent flag is on, the agent is "android GLOBAL" followed by the app
 * version code string; otherwise it is the http.agent system property, which may be null.
 */
package com.mobile.app.util

import android.app.Application
import com.melvovan.util.NetworkUtil
import com.melvovan.util.isCustomApiUserAgentEnabled
import com.mobile.app.networkbase.ApiUtils
import timber.log.Timber

fun getCustomClientUserAgent(application: Application): String?{
    val agent: String?
    if (isCustomApiUserAgentEnabled()) {
        agent = String.format("%s %s %s", "android", "GLOBAL", NetworkUtil.getAppVersionCodeString(application))
        Timber.d("Set User Agent Type, custom client: %s", agent)
    } else {
        agent = getHttpUserAgent()
    }
    return agent
}

fun getHttpUserAgent() : String?{
    val agent = System.getProperty("http.agent")
    Timber.d("Set User Agent Type, HTTP: %s", agent)
    return agent
}

fun MutableMap<String, String>.addApplicationIdHeader(){
    if (this["x-application-id"] == null){
        put("x-application-id", ApiUtils.applicationID)
    }
}
