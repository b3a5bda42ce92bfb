/*
 * Holds an attribute's labels, unit and value, each defaulting to null.
 */
package com.mobile.app.business.wishlistfolder.model

data class Attribute (
	val displayName : String? = null,
	val keyDisplayName : String? = null,
	val unit : String? = null,
	val value : String? = null,
	val valueDisplayName : String? = null
)
