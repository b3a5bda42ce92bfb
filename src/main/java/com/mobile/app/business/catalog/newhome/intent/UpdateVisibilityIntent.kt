/*
 * Carries one section and the visibility flag wanted for it, matching one key of the state's
 * visibility map.
 */
package com.mobile.app.business.catalog.newhome.intent

import com.mobile.app.business.catalog.newhome.SectionType

data class UpdateVisibilityIntent(val section: SectionType, val isVisible: Boolean) : HomeIntent
