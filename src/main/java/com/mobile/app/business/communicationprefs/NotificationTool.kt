/*
 * Answers through NotificationManagerCompat, using the Application resolved from Koin. It returns
 * false when notifications are turned off for the app.
 */
package com.mobile.app.business.communicationprefs

import android.app.Application

import androidx.core.app.NotificationManagerCompat

import org.koin.java.KoinJavaComponent

class NotificationTool : INotificationTool {

    override fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat
                .from(KoinJavaComponent.get(Application::class.java))
                .areNotificationsEnabled()
    }

}
