/*
 * Top-level functions that Java sees as the CartServiceKt class. Both forward to one
 * CartViewModel, which Koin resolves once when the file class initializes. addToCart passes the
 * request on, and gotoPDPPage posts a GotoPDPPage event to productEventsLiveData.
 */
@file:JvmName("CartServiceKt")

package com.mobile.app.business.cart

import com.melvovan.util.postEvent
import com.mobile.app.business.cart.view.sections.productcard.GotoPDPPage
import com.mobile.app.business.cart.viewmodel.CartViewModel
import org.koin.java.KoinJavaComponent

// Cart View Model
private val cartViewModel : CartViewModel = KoinJavaComponent.inject<CartViewModel>(CartViewModel::class.java).value

fun addToCart(pid: String?, qty: Int) {
    cartViewModel.addToCart(pid, qty)
}

fun gotoPDPPage(pid: String?) {
    cartViewModel.productEventsLiveData.postEvent(GotoPDPPage(pid))
}
