/*
 * Product-card event for opening the PDP page of a pid, which may be null.
 */
package com.mobile.app.business.cart.view.sections.productcard

class GotoPDPPage(val pid : String?) : ProductCardEvent()
