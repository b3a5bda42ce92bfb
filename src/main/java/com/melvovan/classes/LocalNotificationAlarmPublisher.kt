/*
 * Broadcast receiver that posts a local notification carried in the received intent. The
 * notification and its id travel as extras under the two companion keys, so the sender must use
 * the same keys.
 */
package com.melvovan.classes

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocalNotificationAlarmPublisher : BroadcastReceiver(){
    companion object {
        @JvmStatic
        val NOTIFICATION_ID = "notification_id"
        @JvmStatic
        val NOTIFICATION = "notification"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification: Notification? = intent?.getParcelableExtra(NOTIFICATION)
        // A missing id extra gives 0, so alarms sent without ids share id 0 and each replaces the
        // previous notification.
        val notificationId: Int? = intent?.getIntExtra(LocalNotificationAlarmPublisher.NOTIFICATION_ID, 0)
        // Nothing is posted when the intent carries no notification extra.
        if(notification != null && notificationId != null)
            notificationManager.notify(notificationId, notification)
    }
}
