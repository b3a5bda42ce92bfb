package com.mobile.app.exts

import android.net.Uri

/**
 * For example, ?k=a,b&k=c with comma "," gives [a, b, c].
 */
fun Uri.getStringParametersByKey(key: String?, comma: String): List<String> {
    return getQueryParameters(key)
            ?.filterNotNull()
            ?.flatMap { it.split(comma) }
            ?.filter { !it.isBlank() }
        ?: emptyList()
}
