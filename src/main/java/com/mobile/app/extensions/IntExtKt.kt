package com.mobile.app.extensions

import android.content.res.Resources

/** dp to pixels at the screen's density. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
