/*
 * Pairs a destination id with the integer product ids to move there.
 */
package com.mobile.app.business.wishlist.model

data class MoveProductRequest(val destinationId: String = "", val productIds: List<Int> = emptyList())
