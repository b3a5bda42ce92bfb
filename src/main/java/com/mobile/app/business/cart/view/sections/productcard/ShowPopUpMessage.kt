/*
 * Product-card event carrying an optional title and an optional message for a pop-up.
 */
package com.mobile.app.business.cart.view.sections.productcard

class ShowPopUpMessage(val title: String?, val message: String?) : ProductCardEvent()
