package com.melvovan.api.myaccount.v2.models.rma

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One product of an order as the return (RMA) screens list it (myacc/gopl). It travels in
 * bundles to the refund / reship dialog, hence Parcelable; outOfStock decides whether a reship
 * is possible.
 */
@Parcelize
data class ProdListItem(
    var pid: String? = null,
    var prodName: String? = null,
    var frontImg: String? = null,
    var prodQty: String? = null,
    var totalPrice: String? = null,
    var outOfStock: Boolean? = null
) : Parcelable
