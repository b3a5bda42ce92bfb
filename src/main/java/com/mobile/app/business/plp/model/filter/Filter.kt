/*
 * Describes one filter by key and label, with nullable options and default choice.
 */
package com.mobile.app.business.plp.model.filter

data class Filter(
    val displayName: String? = null,
    val key: String? = null,
    val options: List<Option>? = null,
    val defaultSelected: FilterDefaultSelected? = null
)
