// Stand-in for Anko (org.jetbrains.anko, anko-commons / anko-sdk25): the view, context and resource
// helpers the app calls (textColor, backgroundColor, paddings, textResource, lines, dimen, px2sp,
// windowManager, set*ColorResource). Written from the app's calls.
package org.jetbrains.anko

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var View.backgroundColor: Int
    get() = (background as? ColorDrawable)?.color ?: 0
    set(value) = setBackgroundColor(value)

var View.leftPadding: Int
    get() = paddingLeft
    set(value) = setPadding(value, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(value) = setPadding(paddingLeft, paddingTop, value, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/** Sets the text from a string resource; a TextView does not remember the id, so there is no getter value. */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("textResource can only be set")
    set(value) = setText(value)

/** Sets both the minimum and maximum line count. */
var TextView.lines: Int
    get() = maxLines
    set(value) = setLines(value)

fun TextView.setTextColorResource(colorRes: Int) = setTextColor(context.getColor(colorRes))

fun View.setBackgroundColorResource(colorRes: Int) = setBackgroundColor(context.getColor(colorRes))

/** A dimension resource in whole pixels. */
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

fun View.dimen(resource: Int): Int = context.dimen(resource)

fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
