/*
 * Product card adapter that keeps all behaviour of CardProductAdapter and swaps in only the
 * horizontal item layout. Both constructors pass their arguments through unchanged; the second
 * also passes the wishlist visibility flag.
 */
package com.melvovan.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melvovan.R
import com.melvovan.classes.CardProductAdapter
import com.melvovan.classes.Productable
import com.melvovan.models.ProductModelInterface

class CartHorizontalAdapter : CardProductAdapter {
    constructor(
        context: Context,
        productable: Productable,
        list: List<ProductModelInterface>,
        limit: Int,
        adapterType: AdapterType
    ) : super(context, productable, list, limit, adapterType)

    constructor(
        context: Context,
        productable: Productable,
        list: List<ProductModelInterface>,
        limit: Int,
        adapterType: AdapterType,
        isWishlistVisible: Boolean
    ) : super(context, productable, list, limit, adapterType, isWishlistVisible)

    override fun inflateView(parent: ViewGroup): View {
        // Passing the parent with attachToRoot false gives the item layout params sized for the
        // parent without adding the view to it.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.recycle_horizontal_product_item, parent, false)
    }
}
