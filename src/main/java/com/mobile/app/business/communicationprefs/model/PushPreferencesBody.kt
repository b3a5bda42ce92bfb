/*
 * Groups a device id and registration id with numeric OS and app-type codes.
 */
package com.mobile.app.business.communicationprefs.model

class PushPreferencesBody(
    val deviceId: String?,
    val deviceOs: Int,
    val registrationId: String?,
    val appType: Int
)
