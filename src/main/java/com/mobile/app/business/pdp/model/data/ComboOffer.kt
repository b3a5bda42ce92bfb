/*
 * Groups Product items sold together, with the combo price and saving kept as strings.
 */
package com.mobile.app.business.pdp.model.data

import com.mobile.app.business.plp.model.Product

data class ComboOffer(
    val comboPrice: String? = null,
    val products: List<Product>? = null,
    val saveAmount: String? = null
)
