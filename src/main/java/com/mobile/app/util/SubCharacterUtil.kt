/*
 * Returns the last four characters of an id when countryCode is "KR" and the last three otherwise.
 * Shorter ids come back whole, so "AB" stays "AB".
 */
package com.mobile.app.util

import android.text.TextUtils

fun getLastMostThreeOrFourCharacters(countryCode:String?, idValue: String): String{
    return if (TextUtils.equals(countryCode, "KR")) {
        val startIndex = if(idValue.length - 4 > 0) idValue.length - 4 else 0
        idValue.substring(startIndex, idValue.length)
    } else {
        getLastMostThreeCharacters(idValue)
    }
}

fun getLastMostThreeCharacters(idValue: String): String{
    val startIndex= if(idValue.length - 3 > 0) idValue.length - 3 else 0
    return idValue.substring(startIndex, idValue.length)
}
