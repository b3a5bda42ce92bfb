/*
 * Availability flags per support channel, each defaulting to null when absent.
 */
package com.mobile.app.business.ada

data class AdaSetting(
        val isAdaAvailable: Boolean? = null,
        val isEmailAvailable:Boolean? = null,
        val isChatAvailable: Boolean? = null,
        val isSelfServiceAvailable: Boolean? = null
)
