/*
 * Per-category message counts, where a null count means the value was absent.
 */
package com.mobile.app.business.myaccount.model

data class NewMessageCounts(
    val Account: Int? = null,
    val Important: Int? = null,
    val Order: Int? = null
)
