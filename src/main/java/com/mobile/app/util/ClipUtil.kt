package com.mobile.app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies plain text (an order number) to the system clipboard. A null context or text copies
 * nothing.
 */
object ClipUtil {
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?) {
        if (context == null || text == null) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
