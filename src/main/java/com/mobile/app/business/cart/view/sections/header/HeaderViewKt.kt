/*
 * Underlines a TextView by adding the underline flag, keeping its other paint flags.
 */
@file:JvmName("HeaderViewKt")

package com.mobile.app.business.cart.view.sections.header

import android.graphics.Paint
import android.widget.TextView

fun TextView.makeUnderlined() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
