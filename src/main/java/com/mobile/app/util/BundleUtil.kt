package com.mobile.app.util

import android.os.Bundle

/**
 * Bundle entries as a map for analytics SDKs; each key gets prefix in front, null values are left
 * out.
 */
object BundleUtil {

    @JvmStatic
    fun extractMapFromBundle(bundle: Bundle?, prefix: String): Map<String, Any>? {
        if (bundle == null) {
            return null
        }
        val map = HashMap<String, Any>()
        for (key in bundle.keySet()) {
            bundle.get(key)?.let { map[prefix + key] = it }
        }
        return map
    }
}
