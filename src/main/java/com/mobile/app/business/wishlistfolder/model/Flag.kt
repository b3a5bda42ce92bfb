/*
 * Nullable flag fields: background colour, message, name and integer type.
 */
package com.mobile.app.business.wishlistfolder.model

data class Flag (
	val bgColor : String? = null,
	val message : String? = null,
	val name : String? = null,
	val type : Int? = null
)
