/*
 * Render state for the product cards. A null list renders as an empty section.
 */
package com.mobile.app.business.cart.view.sections.productcard

import com.mobile.app.business.cart.model.IProductCardInterface

data class ProductCardViewState(val list: List<IProductCardInterface>? = null)
