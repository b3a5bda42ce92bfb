/*
 * Builds a display ProductModel from a wishlist UgcItem by copying its productInfo fields. Missing
 * strings become "" and missing booleans become false.
 */
package com.mobile.app.business.wishlistfolder.helper

import com.melvovan.models.DiscountLabelJsonModel
import com.melvovan.models.ProductModel
import com.mobile.app.business.wishlist.model.ProductStockStatus
import com.mobile.app.business.wishlist.model.UgcItem

class BeanConverter {
    companion object {

        /**
         * If productInfo is null, it returns a new ProductModel with none of these fields set.
         */
        fun convertProductItem(favoriteProductItem: UgcItem): ProductModel {
            val model = ProductModel()

            val productInfo = favoriteProductItem.productInfo

            productInfo?.let {
                model.pid = it.productId?.toString() ?: ""
                model.prodName = it.displayName ?: ""
                model.partNumber = it.partNumber ?: ""
                model.listPrice = it.listPriceLocalized ?: ""
                model.discountedPrice = it.discountPriceLocalized ?: ""
                model.rating = it.averageRating?.toString() ?: ""
                model.ratingCount = it.numOfRates?.toString() ?: ""
                model.imgUrl = it.productImageUrl ?: ""
                model.isShippingSaver = it.isShippingSaver ?: false
                model.isAvailable = it.isAvailable ?: false
                // isOutOfStock and stockStatus are worked out from the code separately. A code
                // that matches neither InStock nor OutOfStock gives isOutOfStock false and "Not In
                // Stock".
                model.isOutOfStock = it.stockStatus == ProductStockStatus.OutOfStock.code
                model.isDiscontinued = it.isDiscontinued ?: false
                // Always true whenever productInfo is present.
                model.showStockStatus = true
                model.stockStatus = if (it.stockStatus == ProductStockStatus.InStock.code) "In Stock" else "Not In Stock"
                val discountLabels = ArrayList<DiscountLabelJsonModel>()
                // Null or empty flags give an empty list, so discountLabelList is set whenever
                // productInfo exists. Null entries are skipped.
                if (!it.flags.isNullOrEmpty()) {
                    it.flags!!.filterNotNull().forEach { discountFlag ->
                        val discountLabel = DiscountLabelJsonModel()
                        discountLabel.backgroundColor = discountFlag.bgColor
                        discountLabel.discountLabelType = discountFlag.type
                        discountLabel.message = discountFlag.message
                        discountLabel.label = discountFlag.name
                        discountLabels.add(discountLabel)
                    }
                }
                model.discountLabelList = discountLabels
                // Every converted item starts unchecked.
                model.isChecked = false
            }

            return model
        }
    }

}
