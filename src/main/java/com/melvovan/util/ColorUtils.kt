/*
 * Turns HTML hex colour strings into Android colour ints, falling back to grey, and also sets an
 * activity's status bar colour and resolves colour attributes from a theme.
 */
package com.melvovan.util

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import com.melvovan.activities.base.BaseActivity
import timber.log.Timber

fun parseHtmlColorToAndroidColorInt(htmlHexColor: String?): Int { //default to gray
    var result = Color.GRAY
    val hexCode = htmlHexColor
    if (hexCode != null) {
        var parsedHexCode = hexCode
        // Color.parseColor wants #RRGGBB or #AARRGGBB, so each short form is expanded: "#1a2"
        // becomes "#11aa22", "#1a2f" becomes "#ff11aa22", and "#11aa22ff" moves its alpha to the
        // front to become "#ff11aa22"; any other length is left unchanged.
        when (hexCode.length) {
            4 -> parsedHexCode =
                String.format("#%s%s%s%s%s%s", hexCode[1], hexCode[1], hexCode[2], hexCode[2], hexCode[3], hexCode[3])
            5 -> parsedHexCode = String.format(
                "#%s%s%s%s%s%s%s%s",
                hexCode[4],
                hexCode[4],
                hexCode[1],
                hexCode[1],
                hexCode[2],
                hexCode[2],
                hexCode[3],
                hexCode[3]
            )
            7 -> parsedHexCode = hexCode
            9 -> parsedHexCode = String.format("#%s%s", hexCode.substring(7, 9), hexCode.substring(1, 7))
        }
        // Any length other than 7 or 9 skips parsing and keeps Color.GRAY.
        if (parsedHexCode != null && (parsedHexCode.length == 7 || parsedHexCode.length == 9)) {
            try {
                // A missing '#' or a non-hex digit throws; the error is logged and grey is kept.
                result = Color.parseColor(parsedHexCode)
            } catch (e: IllegalArgumentException) {
                //default to gray
                Timber.e(e)
            }
        }
    }
    return result
}

fun parseHtmlColorToAndroidColorInt(htmlHexColor: String?, defaultColor: Int): Int {
    return parseHtmlColorToAndroidColorInt(htmlHexColor).let {
        // Grey doubles as the failure marker, so a valid "#888888" (exactly Color.GRAY) also
        // returns defaultColor.
        if (it != Color.GRAY) it else defaultColor
    }
}

fun setStatusBarColor(color: Int, activity: BaseActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = activity.getWindow()
        val decorView = window.getDecorView()
        // Assigning the flag replaces any other system UI flags already set and lets content draw
        // under the status bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = color
    }
}

/**
 * resolveRefs is true, so references are followed to the final value; an attribute that cannot be
 * found leaves data at the fresh TypedValue's 0.
 */
fun Resources.Theme.attrColor(@AttrRes colorId: Int): Int = TypedValue().also {
		this.resolveAttribute(colorId, it, true)
	}.data
