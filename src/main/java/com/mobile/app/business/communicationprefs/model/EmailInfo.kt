/*
 * Nullable email flags held as values in the Email maps.
 */
package com.mobile.app.business.communicationprefs.model

data class EmailInfo(
    val marketing: Boolean?,
    val productreview: Boolean?,
    val rewards: Boolean?,
    val qna: Boolean?
)
