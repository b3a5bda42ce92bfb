/*
 * Parses a JSON object of string lists into a map, turning any failure into a logged null.
 */
package com.mobile.app.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvovan.util.Utils

class GsonUtil {
    companion object {
        fun convertStringToMap(input: String?): Map<String, List<String>>? {
            return try {
                // The anonymous TypeToken keeps the generic map type that Gson needs at runtime.
                val mapType =
                    object : TypeToken<Map<String, List<String>?>?>() {}.type
                return Gson().fromJson(input, mapType)
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.handleException(e)
                Utils.setLog("GsonUtil",
                    "convertStringToMap",
                    e.message)
                null
            }
        }
    }
}
