/*
 * Reports whether the default locale lays text out right to left, using the AndroidX compat
 * helpers.
 */
package com.mobile.app.util

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.util.Locale

object LangUtils {
    fun isRTL() : Boolean {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
    }
}
