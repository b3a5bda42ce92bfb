/*
 * Holds one best-selling category, pairing a display name with its numeric id.
 */
package com.mobile.app.business.catalog.newhome.sections.bestselling

data class BestSellingCategory(val name: String,val id: Long)
