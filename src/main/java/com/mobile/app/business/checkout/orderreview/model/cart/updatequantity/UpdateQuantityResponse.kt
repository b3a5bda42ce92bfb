/*
 * Gson fills cart from the JSON "cart" key and leaves it null when the key is absent.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.updatequantity

import com.google.gson.annotations.SerializedName

data class UpdateQuantityResponse(

    @field:SerializedName("cart")
    val cart: Cart? = null
)
