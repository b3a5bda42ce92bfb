/*
 * Picks a checkbox drawable, reads fixed theme colours for a view that may be null, and tints a
 * Switch with those colours.
 */
package com.melvovan.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.Switch
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.melvovan.R

@DrawableRes
fun checkBoxBackgroundDrawable(selected: Boolean): Int {
    return if(selected) R.drawable.iherbtheme_btn_check_on_holo_light else R.drawable.iherbtheme_btn_check_off_holo_light
}

// @TODO Replace implementation to observe existing theme changes!
@ColorInt
fun View?.primaryColor(): Int = this?.context?.let { ContextCompat.getColor(it, R.color.primary_green) } ?: 0

/**
 * Like the other colour helpers, returns 0, a fully transparent colour, when the view or its
 * context is null.
 */
@ColorInt
fun View?.secondaryColor(): Int = this?.context?.let { ContextCompat.getColor(it, R.color.orange1) } ?: 0

@ColorInt
fun View?.textLightColor(): Int = this?.context?.let { ContextCompat.getColor(it, R.color.primary_green_light) } ?: 0

fun adaptSwitch(switch: Switch) {
    val mColorPrimary = switch.primaryColor()
    // Entries are matched in order and the first match wins, so a disabled switch stays grey even
    // when checked; the empty set catches the enabled, unchecked state.
    val colorStates = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled), //disabled
            intArrayOf(android.R.attr.state_checked), //on
            intArrayOf()
        ),
        intArrayOf(Color.LTGRAY, mColorPrimary, Color.LTGRAY)
    )

    // Drawable.setTintList exists only from API 21, so older devices keep the default switch
    // colours.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        switch.trackDrawable?.setTintList(colorStates)
        switch.thumbDrawable?.setTintList(colorStates)
    }
}
