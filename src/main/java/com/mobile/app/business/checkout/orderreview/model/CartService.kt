/*
 * Implements ICartService by forwarding each cart call to the cart API that ApiService returns
 * from getCartApi(), passing back that API's Observable unchanged. getCart unpacks a
 * CountrySelectionRequest into zip code, shipping service ID and shipping country arguments, in
 * that order. updateQuantity wraps pid and qty in an UpdateQuantityRequest body, while
 * deleteProductCart passes pid alone.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.UpdateQuantityRequest
import com.mobile.app.networkbase.ApiService

import io.reactivex.Observable

import okhttp3.ResponseBody

open class CartService(val apiService: ApiService) : ICartService {
    override fun getCart(countrySelectionRequest: CountrySelectionRequest): Observable<CartResponse> {
        return apiService.getCartApi().getCart(
            countrySelectionRequest.zipcode,
            countrySelectionRequest.shippingServiceID,
            countrySelectionRequest.shippingCountry)
    }

    override fun updateQuantity(pid: Int, qty: Int): Observable<CartResponse> {
        return apiService.getCartApi().updateQuantityCart(UpdateQuantityRequest(pid, qty))
    }

    override fun deleteProductCart(pid: Int): Observable<ResponseBody> =
            apiService.getCartApi().deleteProductCart(pid)

}
