/*
 * Returns every non-overlapping regex match in order, or an empty list.
 */
package com.melvovan.util

import java.util.ArrayList
import java.util.regex.Pattern

fun String.extractMessageByRegular(regex: String): List<String> {
    val list = ArrayList<String>()
    val m = Pattern.compile(regex).matcher(this)
    while (m.find()) {
        list.add(m.group())
    }
    return list
}
