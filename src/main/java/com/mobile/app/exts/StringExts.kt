/*
 * String helpers for re-decoding charsets, case-insensitive equality and HTML parsing.
 */
package com.mobile.app.exts

import android.text.SpannableString
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.nio.charset.Charset

/**
 * Encodes with sourceCharset, then decodes those bytes as targetCharset. Bytes that are invalid in
 * the target are replaced.
 */
fun String.convertCharset(sourceCharset: Charset, targetCharset: Charset): String {
    val bytes = this.toByteArray(sourceCharset)
    return String(bytes, targetCharset)
}

fun String.equalsIgnoreCase(targetCharset: String?): Boolean = this.equals(targetCharset, ignoreCase = true)

/**
 * A null receiver gives an empty span. If HTML parsing fails, the plain text is returned.
 */
fun String?.toSpannedString(): Spanned {
    val c = this ?: return SpannableString("")
    return try {
        HtmlCompat.fromHtml(c, 0)
    }catch (e: Exception) {
        SpannableString(c)
    }
}
