/*
 * Pairs nullable marketing and transactional flags; Sms reads only the flag that matches the map
 * holding the entry.
 */
package com.mobile.app.business.communicationprefs.model

data class SmsInfo(
    val marketing: Boolean?,
    val transactional: Boolean?
)
