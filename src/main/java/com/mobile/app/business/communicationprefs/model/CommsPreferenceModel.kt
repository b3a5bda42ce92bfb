/*
 * One customer's preferences, grouped by email, push and SMS channel.
 */
package com.mobile.app.business.communicationprefs.model

data class CommsPreferenceModel(
    val customerId: String?,
    val email: Email?,
    val push: Push?,
    val sms: Sms?
)
