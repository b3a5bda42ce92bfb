/*
 * Returns a grayscale copy of a nullable bitmap by reading every pixel into an int array,
 * replacing each with a weighted gray value, and writing the array into a new RGB_565 bitmap. A
 * null receiver or any exception yields null, and exceptions are also sent to the analytics
 * logger.
 */
package com.mobile.app.extensions

import android.graphics.Bitmap

import com.melvovan.module.iherblog.error.LoggerError
import com.melvovan.util.AnalyticsUtil

fun Bitmap?.convertToBlackWhite(): Bitmap? {
    this?.let {
        try {
            var bmpOriginal = it
            val width: Int = bmpOriginal.width
            val height: Int = bmpOriginal.height

            val pixels = IntArray(width * height)

            bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height)

            for (i in 0 until height) {
                for (ii in 0 until width) {

                    //Get one pixel
                    val pixel: Int = pixels[width * i + ii]

                    // Each channel is read as (pixel and mask) shr n, because Kotlin infix calls
                    // bind left to right. For example, 0xFF804020 gives R=128, G=64 and B=32.
                    val R = pixel and 0xff0000 shr 16
                    val G = pixel and 0x00ff00 shr 8
                    val B = pixel and 0x0000ff
                    // For that pixel, 0.3*128 + 0.59*64 + 0.11*32 = 79.68, which truncates to 79,
                    // so the pixel becomes 0xFF4F4F4F.
                    val `val` = (0.3 * R + 0.59 * G + 0.11 * B).toInt()

                    //Set new pixel color to output image, with alpha 0xFF to avoid a transparent image
                    pixels[width * i + ii] = `val`.toLong().toInt() shl 16 or (`val`.toLong().toInt() shl 8) or `val`.toLong()
                            .toInt() or -0x1000000
                }
            }

            // Output the image
            bmpOriginal = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            bmpOriginal.setPixels(pixels, 0, width, 0, 0, width, height)
            return bmpOriginal
        } catch (ex: Exception) {
            val error = LoggerError(ex.message)
            AnalyticsUtil.getInstance().logException(error)
        }

    }
    return null
}
