/*
 * Holds one line item of an order review, filled from JSON by Gson using the SerializedName keys,
 * and lets a view read and change the product number, image and quantity through
 * ProdItemInterface. It can also travel in an Android Parcel. Each field is written in declaration
 * order behind an int flag: 1 means present and 0 means null. Lists write a flag, then a count,
 * then a flag and a body for each element. The Parcel constructor, reached through CREATOR, must
 * read in exactly the order that writeToParcel writes.
 */
package com.mobile.app.business.checkout.orderreview.model.orderreview

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.app.business.checkout.orderreview.view.ProdItemInterface
import kotlinx.parcelize.parcelableCreator

/**
 * Only quantity is a var, so that setProductQuantity can change it. Because this is a data class,
 * equals and hashCode include quantity, so changing it alters the object's hash while it sits in a
 * hash-based collection.
 */
data class LineItemsItem(
		@SerializedName("unitPrice")
	val unitPrice: Double? = null,
		@SerializedName("product")
	val product: Product? = null,
		@SerializedName("quantity")
	var quantity: Int? = null,
		@SerializedName("originalQuantity")
	val originalQuantity: Int? = null,
		@SerializedName("taxTotal")
	val taxTotal: Double? = null,
		@SerializedName("orderLevelDiscountsTotal")
	val orderLevelDiscountsTotal: Double? = null,
		@SerializedName("itemLevelDiscountsTotal")
	val itemLevelDiscountsTotal: Double? = null,
		@SerializedName("warehouse")
	val warehouse: Int? = null,
		@SerializedName("currentStore")
	val currentStore: Int? = null,
		@SerializedName("lineItemDiscounts")
	val lineItemDiscounts: List<LineItemDiscountsItem?>? = null,
		@SerializedName("adjustedTotal")
	val adjustedTotal: Double? = null,
		@SerializedName("lineItemErrors")
	val lineItemErrors: List<LineItemErrorsItem?>? = null,
		@SerializedName("shippingSurcharge")
	val shippingSurcharge: Double? = null,
		@SerializedName("retailPrice")
	val retailPrice: Double? = null,
		@SerializedName("status")
	val status: Int? = null
) : Parcelable, ProdItemInterface {
    /**
     * Returns null when product is null or has no part number.
     */
    override fun getProductNumber(): String? = product?.partNumber
    override fun getProductImageUrl(): String? = product?.productImageUrl
    override fun getProductQuantity(): Int? = quantity
    // Product number and image come from the product and are not changed here.
    override fun setProductNumber(pn: String) {
    }
    override fun setProductImageUrl(url: String) {
    }
    /**
     * Stores the value as given, null included, with no range check.
     */
    override fun setProductQuantity(q: Int?) {
        quantity = q
    }

    /**
     * Kotlin evaluates the arguments left to right, so each parcel.run consumes the next field in
     * writeToParcel order. For example, a unitPrice of 9.5 was written as 1 then 9.5, while a null
     * one is a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) Product.CREATOR.createFromParcel(this) else null },
        parcel.run { if (readInt() != 0) readInt() else null },
        parcel.run { if (readInt() != 0) readInt() else null },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) readInt() else null },
        parcel.run { if (readInt() != 0) readInt() else null },
        parcel.run {
            // The list layout is a flag, a count, then a flag and a body per element. A list [d,
            // null] reads as 1, 2, 1, <d>, 0.
            if (readInt() != 0) {
                var count = readInt()
                val list = ArrayList<LineItemDiscountsItem?>(count)
                // A count of 0 gives an empty list, which stays distinct from a null list written
                // as a lone 0 flag.
                while (count != 0) {
                    // parcelableCreator finds the CREATOR of LineItemDiscountsItem, and the
                    // element body is read by it. It must consume exactly the bytes that
                    // item.writeToParcel wrote, or every later field shifts.
                    list.add(if (readInt() != 0) parcelableCreator<LineItemDiscountsItem>().createFromParcel(this) as LineItemDiscountsItem else null)
                    count--
                }
                list
            } else {
                null
            }
        },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run {
            if (readInt() != 0) {
                var count = readInt()
                val list = ArrayList<LineItemErrorsItem?>(count)
                while (count != 0) {
                    // Reads the same element layout as the discounts list above, using the
                    // LineItemErrorsItem creator.
                    list.add(if (readInt() != 0) parcelableCreator<LineItemErrorsItem>().createFromParcel(this) as LineItemErrorsItem else null)
                    count--
                }
                list
            } else {
                null
            }
        },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) readDouble() else null },
        parcel.run { if (readInt() != 0) readInt() else null }) {
    }

    /**
     * A new field has to be written and read at the same position on both sides. If the order or
     * count differs, every value after it is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (unitPrice != null) {
                parcel.writeInt(1)
                parcel.writeDouble(unitPrice)
            } else {
                parcel.writeInt(0)
            }
            if (product != null) {
                parcel.writeInt(1)
                // The product body is written inline with no class name, so the constructor calls
                // Product.CREATOR.createFromParcel directly.
                product.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
            // Copied to a local because quantity is a mutable property, and Kotlin cannot
            // smart-cast such a property to non-null.
            val quantity = this.quantity
            if (quantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(quantity)
            } else {
                parcel.writeInt(0)
            }
            if (originalQuantity != null) {
                parcel.writeInt(1)
                parcel.writeInt(originalQuantity)
            } else {
                parcel.writeInt(0)
            }
            if (taxTotal != null) {
                parcel.writeInt(1)
                parcel.writeDouble(taxTotal)
            } else {
                parcel.writeInt(0)
            }
            if (orderLevelDiscountsTotal != null) {
                parcel.writeInt(1)
                parcel.writeDouble(orderLevelDiscountsTotal)
            } else {
                parcel.writeInt(0)
            }
            if (itemLevelDiscountsTotal != null) {
                parcel.writeInt(1)
                parcel.writeDouble(itemLevelDiscountsTotal)
            } else {
                parcel.writeInt(0)
            }
            if (warehouse != null) {
                parcel.writeInt(1)
                parcel.writeInt(warehouse)
            } else {
                parcel.writeInt(0)
            }
            if (currentStore != null) {
                parcel.writeInt(1)
                parcel.writeInt(currentStore)
            } else {
                parcel.writeInt(0)
            }
            if (lineItemDiscounts != null) {
                parcel.writeInt(1)
                // The size goes before the elements so the reader knows how many flag-and-body
                // pairs follow.
                parcel.writeInt(lineItemDiscounts.size)
                lineItemDiscounts.forEach { item ->
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
            if (adjustedTotal != null) {
                parcel.writeInt(1)
                parcel.writeDouble(adjustedTotal)
            } else {
                parcel.writeInt(0)
            }
            if (lineItemErrors != null) {
                parcel.writeInt(1)
                parcel.writeInt(lineItemErrors.size)
                lineItemErrors.forEach { item ->
                    if (item != null) {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
            if (shippingSurcharge != null) {
                parcel.writeInt(1)
                parcel.writeDouble(shippingSurcharge)
            } else {
                parcel.writeInt(0)
            }
            if (retailPrice != null) {
                parcel.writeInt(1)
                parcel.writeDouble(retailPrice)
            } else {
                parcel.writeInt(0)
            }
            if (status != null) {
                parcel.writeInt(1)
                parcel.writeInt(status)
            } else {
                parcel.writeInt(0)
            }
        }

    /**
     * Returns 0 to report that no file descriptors are contained.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LineItemsItem> {
            override fun createFromParcel(parcel: Parcel): LineItemsItem {
                return LineItemsItem(parcel)
            }

            // Returns an array of the requested size filled with nulls, for the framework to fill.
            override fun newArray(size: Int): Array<LineItemsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
