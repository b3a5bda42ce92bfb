/*
 * Typed lookups of remote configuration values by key, implemented by LaunchDarklySource.
 */
package com.mobile.app.util.remoteconfig

interface RemoteConfigSource {
    fun getString(key: String) : String
    fun getBoolean(key: String) : Boolean
    fun getStrBoolMap(key: String) : Map<String, Boolean>?
}
