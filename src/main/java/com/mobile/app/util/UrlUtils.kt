/*
 * Builds a product image URL from a part number and an image index. It returns null when either is
 * empty, when a hyphenated part number lacks two pieces, or when the part number is under three
 * characters.
 */
package com.mobile.app.util

import com.melvovan.util.ImageUtil

object UrlUtils {
    fun convertImageUrl(partNumber: String?, primaryImageIndex: String?): String? {
        if (partNumber.isNullOrEmpty() || primaryImageIndex.isNullOrEmpty()
        ) {
            return null
        } else if (partNumber.contains("-")){
            // Empty pieces are dropped: "AB-12" uses "AB" and "12", while "-12" leaves one piece
            // and yields null.
            val split = partNumber.split("-").filter{ it.isNotEmpty()}
            return if (split.size >= 2)
                ImageUtil.assembleImageURLFromParts(split[0], split[1], primaryImageIndex)
            else
                null
        }

        if(partNumber.length < 3) {
            return null
        }

        val type = partNumber.substring(0, 3)

        return ImageUtil.assembleImageURLFromParts2(type, partNumber, primaryImageIndex)
    }
}
