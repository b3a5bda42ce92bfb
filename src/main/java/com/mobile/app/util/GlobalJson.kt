/*
 * Holds one shared Gson instance that any caller can read or replace.
 */
package com.mobile.app.util

import com.google.gson.Gson

object GlobalJson {
    var gson: Gson = Gson()
}
