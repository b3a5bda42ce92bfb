/*
 * Represents one page of product reviews with a next-page token, a total count and the item list,
 * and lets that page pass through an Android Parcel. writeToParcel and Creator.createFromParcel
 * must handle the same sequence: the token, a flag and value for totalCount, then a flag, a size
 * and each element for items.
 */
package com.melvovan.reviews.models.productreviews

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A model class which processes the json response from the server regarding reviews of a product.
 * - [JsonProperty] Jackson Object Mapper's annotation is used to denote the name of the entity in
 *   Json Response of the server.
 */
data class ProductReviews(

    @JsonProperty("nextPageToken")
    val nextPageToken: String? = null,

    @JsonProperty("totalCount")
    val totalCount: Int? = null,

    @JsonProperty("items")
    val items: List<ItemsItem>? = null
) : Parcelable {
    @JsonIgnore
    private val additionalPropertiesMap = hashMapOf<String, Any?>()

    @get:JsonAnyGetter
    val additionalProperties: Map<String, Any?>
        get() = additionalPropertiesMap

    @JsonAnySetter
    fun setAdditionalProperty(name: String, value: Any?) {
        additionalPropertiesMap[name] = value
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader consumes values in exactly this order, so changing one side alone shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextPageToken)
        // A 1 or 0 flag marks whether a value follows, so totalCount 5 writes 1 then 5, and null
        // writes only 0.
        if (totalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        } else {
            parcel.writeInt(0)
        }
        // Two items write 1, 2 and then two values, while a null list writes 0. An empty list
        // writes 1, 0, so the reader can tell it apart from null.
        if (items != null) {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                parcel.writeValue(item)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ProductReviews> {
        override fun createFromParcel(parcel: Parcel): ProductReviews {
            val nextPageToken = parcel.readString()
            val totalCount = if (parcel.readInt() != 0) parcel.readInt() else null
            var items: MutableList<ItemsItem>? = null
            if (parcel.readInt() != 0) {
                var size: Int = parcel.readInt()
                val result: MutableList<ItemsItem> = ArrayList<ItemsItem>(size)
                // Counting down from size means a size of 0 gives an empty list rather than null.
                while (size != 0) {
                    result.add(parcel.readValue(ItemsItem::class.java.classLoader) as ItemsItem)
                    size--
                }
                items = result
            }
            return ProductReviews(nextPageToken, totalCount, items)
        }

        override fun newArray(size: Int): Array<ProductReviews?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Android finds the Creator through this static CREATOR field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductReviews> = Creator()
    }
}
