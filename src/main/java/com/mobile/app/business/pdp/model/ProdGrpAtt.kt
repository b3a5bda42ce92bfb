/*
 * Names one attribute and lists its possible values as ProdGrpAttValue entries.
 */
package com.mobile.app.business.pdp.model

data class ProdGrpAtt(

	val attributeName: String? = null,

	val prodGrpAttValues: List<ProdGrpAttValue>? = null,

	val showThumbnail: Boolean? = null
)
