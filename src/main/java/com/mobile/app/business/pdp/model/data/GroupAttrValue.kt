/*
 * Groups AttributeValue entries under a display name; every field defaults to null.
 */
package com.mobile.app.business.pdp.model.data

data class GroupAttrValue(
    val attributeValues: List<AttributeValue>? = null,
    val displayName: String? = null,
    val useThumbnail: Boolean? = null
)
