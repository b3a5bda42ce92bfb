package com.melvovan.util

import com.melvovan.classes.Paths
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3
import java.util.Locale

/**
 * Product image addresses on the static images domain:
 * "<images domain>/images/<brand>/<brand><number>/<size>/<index>.jpg", all lower case, from a
 * part number such as "NOW-01234" (brand "NOW", number "01234") and an image index.
 */
object ImageUtil {

    enum class ImageSize(val code: String) {
        M("m"),
        L("l"),
        R("r")
    }

    private fun imageUrl(brand: String?, number: String?, index: String?, size: ImageSize): String? {
        if (brand.isNullOrEmpty() || number.isNullOrEmpty() || index.isNullOrEmpty()) {
            return null
        }
        val base = Paths.getSecureImagesUrl().trimEnd('/')
        val b = brand.lowercase(Locale.ENGLISH)
        val n = number.lowercase(Locale.ENGLISH)
        return "$base/images/$b/$b$n/${size.code}/$index.jpg"
    }

    @JvmStatic
    fun assembleImageURLFromParts(brandCode: String?, productNumber: String?, imageIndex: String?): String? =
        imageUrl(brandCode, productNumber, imageIndex, ImageSize.M)

    /**
     * partNumber without a dash ("NOW01234"), type its brand prefix ("NOW").
     */
    @JvmStatic
    fun assembleImageURLFromParts2(type: String?, partNumber: String?, imageIndex: String?): String? {
        if (type.isNullOrEmpty() || partNumber == null || !partNumber.startsWith(type)) {
            return null
        }
        return imageUrl(type, partNumber.substring(type.length), imageIndex, ImageSize.M)
    }

    @JvmStatic
    @JvmOverloads
    fun assembleImageURLFromPartNumber(partNumber: String?, imageIndex: String?, size: ImageSize = ImageSize.M): String? {
        val parts = partNumber?.split("-")?.filter { it.isNotEmpty() } ?: return null
        return if (parts.size >= 2) imageUrl(parts[0], parts[1], imageIndex, size) else null
    }

    /**
     * The part number carries the brand, so brandCode only stands in for a part number without
     * one ("01234").
     */
    @JvmStatic
    fun assembleImageURLFromCatalogParts(brandCode: String?, partNumber: String?, imageIndex: String?): String? =
        if (partNumber?.contains("-") == true) assembleImageURLFromPartNumber(partNumber, imageIndex)
        else imageUrl(brandCode, partNumber, imageIndex, ImageSize.M)

    @JvmStatic
    fun assembleImageURLFromCatalogParts(product: ProductDetailBeanV3?, imageIndex: String?, size: ImageSize): String? =
        assembleImageURLFromPartNumber(product?.partNumber, imageIndex, size)
}
