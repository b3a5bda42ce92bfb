/*
 * Declares the cart operations checkout relies on: fetching the cart for a shipping selection,
 * changing an item's quantity, and deleting a product by pid, each returned as an Observable.
 */
package com.mobile.app.business.checkout.orderreview.model

import com.mobile.app.business.checkout.orderreview.model.cart.getcart.CartResponse
import com.mobile.app.business.checkout.orderreview.model.cart.updatequantity.CountrySelectionRequest

import io.reactivex.Observable

import okhttp3.ResponseBody

interface ICartService {
    fun getCart(countrySelectionRequest: CountrySelectionRequest): Observable<CartResponse>
    fun updateQuantity(pid: Int, qty: Int): Observable<CartResponse>
    fun deleteProductCart(pid: Int): Observable<ResponseBody>
}
