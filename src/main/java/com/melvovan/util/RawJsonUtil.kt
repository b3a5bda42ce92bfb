/*
 * Reads a raw resource as text and maps it with Gson to an instance of the given class, returning
 * null on any failure. convertRawString2Object calls readJSONFile, which copies the resource into
 * memory in 1024-byte chunks and returns the decoded text. A null id is logged and gives null
 * without touching resources.
 */
package com.melvovan.util

import android.content.Context
import com.google.gson.Gson
import com.melvovan.application.MelvoVanApplication
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.io.ByteArrayOutputStream
import java.io.InputStream

class RawJsonUtil {
    companion object {
        fun <T> convertRawString2Object(
            context: Context,
            rawJSONFileId: Int?,
            clazz: Class<T>,
        ): T? {
            // A missing resource makes openRawResource throw out of readJSONFile; that exception,
            // like any parse error, is caught here and ends in a null result.
            try {
                val rawString = readJSONFile(context, rawJSONFileId)
                if (rawString != null) {
                    val gson = Gson()
                    return GsonInstrumentation.fromJson(gson, rawString, clazz)
                }
            } catch (ex: Exception) {
                Utils.setLog(
                    "RawJsonUtil",
                    "convertRawString2Object",
                    ex.toString()
                )
            }
            return null
        }

        private fun readJSONFile(context: Context, rawId: Int?): String? {
            if (rawId == null) {
                Utils.setLog(
                    "RawJsonUtil",
                    "readTextFile",
                    "rewId is null"
                )
                return null
            }
            val application = MelvoVanApplication.get(context)
            val inputStream: InputStream = application.resources.openRawResource(rawId)
            val arrayOutputStream = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            try {
                length = inputStream.read(buffer)
                // read returns -1 at end of stream, and each pass writes only the bytes actually
                // read.
                while (length != -1) {
                    arrayOutputStream.write(buffer, 0, length)
                    length = inputStream.read(buffer)
                }
            } catch (ex: Exception) {
                Utils.setLog(
                    "RawJsonUtil",
                    "readTextFile",
                    ex.toString()
                )
            } finally {
                arrayOutputStream.close()
                inputStream.close()
            }
            // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable here;
            // toString decodes them with the platform default charset, UTF-8 on Android.
            return arrayOutputStream.toString()
        }
    }
}
