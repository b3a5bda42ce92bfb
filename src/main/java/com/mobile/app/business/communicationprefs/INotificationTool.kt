/*
 * Reports whether the app's notifications are enabled.
 */
package com.mobile.app.business.communicationprefs

interface INotificationTool {

    fun isNotificationEnabled(): Boolean

}
