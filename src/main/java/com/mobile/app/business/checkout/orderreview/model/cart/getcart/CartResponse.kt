/*
 * Gson model for a get-cart response; it wraps an optional cart that stays null when the "cart"
 * key is absent.
 */
package com.mobile.app.business.checkout.orderreview.model.cart.getcart

import com.google.gson.annotations.SerializedName

data class CartResponse(

	@field:SerializedName("cart")
	val cart: Cart? = null

)
