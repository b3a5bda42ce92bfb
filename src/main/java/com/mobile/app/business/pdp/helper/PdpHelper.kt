/*
 * Turns product-detail data into what the product detail screen shows: HTML for the overview web
 * view, discount label models, a formatted shipping weight, grouped attribute models with image
 * URLs, and a tinted progress bar. All of these are top-level functions with no shared state. When
 * an input is null, they return an empty string, an empty list or the unchanged value, or they do
 * nothing.
 */
package com.mobile.app.business.pdp.helper

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.widget.ProgressBar
import com.melvovan.R
import com.melvovan.models.DiscountLabelJsonModel
import com.melvovan.util.ImageUtil
import com.melvovan.util.Utils
import com.mobile.app.business.pdp.model.ProdGrpAtt
import com.mobile.app.business.pdp.model.ProdGrpAttValue
import com.mobile.app.business.pdp.model.data.Flag
import com.mobile.app.business.pdp.model.data.GroupAttrValue
import com.mobile.app.business.pdp.model.data.ProductDetailBeanV3

fun getOverviewForWebviewDisplayV3(productDetailKt: ProductDetailBeanV3, context: Context): String {
    var webViewStr = ""
    // A section is added only when its field is non-null. It is a sectionTitle paragraph followed
    // by the field's own HTML, in the order suggested use, ingredients, warnings.
    webViewStr += productDetailKt.suggestedUse?.let { "<p class=\"sectionTitle\">" + context.getString(R.string.sugg_use) + "</p>" + it } ?: ""
    webViewStr += productDetailKt.ingredients?.let { "<p class=\"sectionTitle\">" + context.getString(R.string.other_ingredients) + "</p>" + it } ?: ""
    webViewStr += productDetailKt.warnings?.let { "<p class=\"sectionTitle\">" + context.getString(R.string.warnings) + "</p>" + it } ?: ""
    return webViewStr
}

/**
 * A null list gives an empty list, and null entries are dropped. Both label and message take the
 * flag's display name.
 */
fun convertDiscountLabelV3(discountLabels: List<Flag?>?): List<DiscountLabelJsonModel> {
    return discountLabels
        ?.mapNotNull {
            if (it == null) null else DiscountLabelJsonModel().apply {
                label = it.displayName
                message = it.displayName
                backgroundColor = it.flagColor
                fontColor = it.fontColor
                // Flag 256 is shown with discount label type 3
                discountLabelType = when(it.flag) {
                    // Every other flag value is passed through unchanged as the label type.
                    256 -> 3
                    else -> it.flag
                }
            }
        } ?: emptyList()
}

fun formatShippingWeight(context: Context?, weightLbs: String?): String? {
    if (context == null) return weightLbs
    val weight = weightLbs ?: return null
    // For example, " 2.5  kg " splits into ["2.5", "kg"] and goes to formatKgAndLbs with "2.5". A
    // single token like "2.5" leaves the array null, so the original string is returned.
    val weightArray = weight
        .trim()
        .split("\\s+".toRegex())
        .takeIf { it.size > 1 }
    val shippingWeight = weightArray?.getOrNull(1)
    // The unit match is exact and case-sensitive, so "KG" or "lb" falls through and the original
    // string comes back.
    return when(shippingWeight) {
        "kg" -> Utils.formatKgAndLbs(context, weightArray?.getOrNull(0))
        "lbs" -> Utils.formatLbsAndKg(context, weightArray?.getOrNull(0))
        else -> weightLbs
    }

}

/**
 * A null list gives an empty list, and null groups are skipped. A group with null attributeValues
 * yields a null value list, while null entries inside the list still produce a value whose fields
 * are all null.
 */
fun convertAttribute(attributes: List<GroupAttrValue?>?): List<ProdGrpAtt> {
    return attributes
        ?.mapNotNull { it }
        ?.map {
            val displayName = it.displayName
            val attributeValue = it.attributeValues?.map {
                val attrValDisplayName = it?.displayName
                val discountPrice = it?.discountPrice
                val isNotAvailable = it?.isNotAvailable
                val isApplicableDiscount = true
                val isOutOfStock = true
                val listPrice = it?.listPrice
                val productId = it?.productId
                val partNumber = it?.partNumber
                // The index is turned into a string, and a null index stays null, before it goes
                // to the image URL builder with the part number.
                val primaryImgIndex = it?.primaryImageIndex?.toString()
                val imageUrl = ImageUtil.assembleImageURLFromPartNumber(partNumber, primaryImgIndex)
                ProdGrpAttValue(
                    attrValDisplayName,
                    discountPrice,
                    isNotAvailable,
                    isApplicableDiscount,
                    isOutOfStock,
                    listPrice,
                    productId,
                    imageUrl
                )
            }
            val showThumbnail = it.useThumbnail
            ProdGrpAtt(displayName, attributeValue, showThumbnail)
        } ?: emptyList()

}

fun updateProgressBar(percentageClaimed: Double?, progressColor: Int?, progressBar: ProgressBar?) {
    if(percentageClaimed != null && progressColor != null && progressBar != null) {
        // toInt truncates, so 45.9 becomes 45.
        val progress = percentageClaimed.toInt()
        // mutate keeps the tint from changing other bars that share this drawable's state. Only
        // layer 1 of a LayerDrawable is tinted; for any other drawable the tint is skipped but
        // progress is still set.
        progressBar.progressDrawable.mutate().let {
            (it as? LayerDrawable)?.getDrawable(1)?.apply {
                setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
            }
        }
        // Values above 100 are capped, so 130.2 shows as 100.
        progressBar.progress = if(progress > 100) 100 else progress
    }

}
