/*
 * Maps a numeric rating string to a star image. The text is parsed, rounded up to the next half
 * step within 0 to 5, and matched to one of eleven drawables. getNewRatingDrawable skips the
 * rounding and hands the raw value to RatingStarDrawable instead.
 */
package com.mobile.app.util

import android.content.Context
import android.graphics.drawable.Drawable

import com.melvovan.R
import com.melvovan.util.Utils
import com.mobile.app.customview.drawable.RatingStarDrawable

/***
 * This class contains the star rating drawable logic.
 */
object StarUtil {
    /**
     * Rounds the given double up to the next whole or half value, clamped to 0..5.
     *
     * @param rating       the value to round
     * @return the rounded value.
     */
    private fun parseStars(rating: Double): Double {
        var d = rating
        val halfUp = Math.floor(d + 0.5)
        // Skipped when d is already a multiple of 0.5, so 3.0 and 3.5 stay as they are.
        if (d != halfUp && d + 0.5 != halfUp) {
            // A fraction above .5 goes to the next whole number and one below goes to .5: 3.7
            // gives 4.0, and 3.2 gives 3.5.
            if (d > Math.floor(d) && d < halfUp) {
                d = halfUp
            } else {
                d = Math.floor(d) + 0.5
            }
        }
        // Clamping runs after rounding, so 7.3 becomes 7.5 and then 5.0, and -2.2 becomes -2.0 and
        // then 0.0.
        if (d < 0.0) {
            d = 0.0
        }
        if (d > 5.0) {
            d = 5.0
        }
        return d
    }

    @JvmStatic
    fun getRatingDrawable(context: Context?, ratingStr: String?): Drawable? {
        if (context == null || ratingStr == null) {
            return null
        }
        val rating = ratingStr.toDoubleOrNull() ?: return null

        val value = parseStars(rating)

        // Exact equality works because parseStars returns only multiples of 0.5, which doubles
        // hold exactly. Anything else shows the empty-star image.
        return when (value) {
            5.0 -> {
                Utils.getDrawable(context, R.drawable.stars_5_0)
            }
            4.5 -> {
                Utils.getDrawable(context, R.drawable.stars_4_half)
            }
            4.0 -> {
                Utils.getDrawable(context, R.drawable.stars_4)
            }
            3.5 -> {
                Utils.getDrawable(context, R.drawable.stars_3_half)
            }
            3.0 -> {
                Utils.getDrawable(context, R.drawable.stars_3)
            }
            2.5 -> {
                Utils.getDrawable(context, R.drawable.stars_2_half)
            }
            2.0 -> {
                Utils.getDrawable(context, R.drawable.stars_2)
            }
            1.5 -> {
                Utils.getDrawable(context, R.drawable.stars_1_half)
            }
            1.0 -> {
                Utils.getDrawable(context, R.drawable.stars_1)
            }
            0.5 -> {
                Utils.getDrawable(context, R.drawable.stars_half)
            }
            0.0 -> {
                Utils.getDrawable(context, R.drawable.stars_0)
            }
            else -> {
                Utils.getDrawable(context, R.drawable.stars_0)
            }
        }
    }

    @JvmStatic
    fun getNewRatingDrawable(context: Context?, ratingStr: String?): RatingStarDrawable? {
        if(context == null)
            return null
        // A null or unparseable string becomes 0f rather than null, and the value is passed on
        // unrounded.
        val rating = ratingStr?.toFloatOrNull()?:0f
        return RatingStarDrawable(context, rating)
    }
}
