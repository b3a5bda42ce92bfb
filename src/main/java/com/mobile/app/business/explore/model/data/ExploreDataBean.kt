/*
 * Response root; categories, deals and specialties all reuse the Categories shape, each nullable.
 */
package com.mobile.app.business.explore.model.data

data class ExploreDataBean(
        val categories: Categories? = null,
        val deals: Categories? = null,
        val specialties: Categories? = null
)
