/*
 * Describes one attribute value with its availability flags and its prices held as strings; every
 * field may be null.
 */
package com.mobile.app.business.pdp.model

data class ProdGrpAttValue(

	val attValueName: String? = null,

	val discountedPrice: String? = null,

	val isDiscontinued: Boolean? = null,

	val isInStock: Boolean? = null,

	val isSelectionPossible: Boolean? = null,

	val listPrice: String? = null,

	val pid: Int? = null,

	val imgUrl: String? = null
)
