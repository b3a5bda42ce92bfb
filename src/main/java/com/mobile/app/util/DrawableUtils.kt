/*
 * Resolves a theme attribute without following references and returns the raw data word.
 */
package com.mobile.app.util

import android.content.res.Resources
import android.util.TypedValue

public fun Resources.Theme.attrDrawable(drawableId: Int): Int {
    val typedValue: TypedValue = TypedValue()
    // With resolveRefs false, a reference attribute leaves its resource id in data.
    this.resolveAttribute(drawableId, typedValue, false)
    return typedValue.data
}
