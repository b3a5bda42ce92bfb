/*
 * Opens the system screen where the user manages this app's notifications, from an activity or a
 * fragment, with the result returned under REQUEST_CODE_NOTIFICATION. Both entry points first try
 * the notification settings intent and, if starting it throws, log the exception and fall back to
 * the app details settings screen; a second failure is only logged.
 */
package com.mobile.app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.melvovan.util.AnalyticsUtil
import kotlin.jvm.JvmStatic

object NotificationUtil {
    /**
     * Request code passed with both intents so the returning result can be told apart in
     * onActivityResult.
     */
    const val REQUEST_CODE_NOTIFICATION = 10001

    @JvmStatic
    fun startNotificationSetting(activity: Activity?) {
        if (activity == null) return
        try {
            activity.startActivityForResult(getLaunchIntent(activity), REQUEST_CODE_NOTIFICATION)
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
            try {
                activity.startActivityForResult(getSettingIntent(activity), REQUEST_CODE_NOTIFICATION)
            } catch (ignored: Exception) {
                AnalyticsUtil.getInstance().logException(ignored)
            }
        }
    }

    @JvmStatic
    fun startNotificationSetting(fragment: Fragment?){
        val context = fragment?.activity
        // The fragment must be attached; a detached fragment has no activity and the call returns
        // without launching anything.
        if (fragment == null || context == null) return
        try {
            // Starting from the fragment routes the result to the fragment's onActivityResult
            // rather than only the activity's.
            fragment.startActivityForResult(getLaunchIntent(context), REQUEST_CODE_NOTIFICATION)
        } catch (e: Exception) {
            AnalyticsUtil.getInstance().logException(e)
            try {
                fragment.startActivityForResult(getSettingIntent(context), REQUEST_CODE_NOTIFICATION)
            } catch (ignored: Exception) {
                AnalyticsUtil.getInstance().logException(ignored)
            }
        }
    }

    private fun getSettingIntent(activity: Activity): Intent{
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Targets this app's details page through a package URI built from its package name.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        return  intent
    }

    private fun getLaunchIntent(activity: Activity): Intent{
        val intent = Intent()
        // From API 26 the notification settings action with the package extra is used. Below that,
        // the same action string is used with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            intent.putExtra("android.intent.extra.CHANNEL_ID", activity.applicationInfo.uid)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity.packageName)
            intent.putExtra("app_uid", activity.applicationInfo.uid)
        }
        return  intent
    }
}
