package com.melvovan.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvovan.R
import com.melvovan.models.AndroidForceUpdateModel
import com.google.gson.GsonBuilder
import kotlin.jvm.JvmStatic

/**
 * Utility class for forcing App update.
 */
object ForceUpdateUtil {
    /**
     * Call this function to force update the app.
     * Shows a non-cancelable dialog asking the user to update the app through Google Play Store
     * when the remotely configured version code is higher than the installed one and
     * a forced update is required.
     *
     * @param versionCode installed version code
     */
    @JvmStatic
    fun forceUpdate(activity: Activity?, versionCode: Int?) {
        if (activity == null || versionCode == null) return
        try {
            val gson = GsonBuilder().create()
            // Gson returns null for empty input, which skips the check.
            val forceUpdate = gson.fromJson(getAndroidForceUpdate(), AndroidForceUpdateModel::class.java) ?: return
            // Needs both a newer remote version code and the needForceUpdate flag.
            if (forceUpdate.versionCode > versionCode && forceUpdate.needForceUpdate) {
                showAlertDialog(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Utils.handleException(e)
        }
    }

    /**
     * Display a dialog to update the app.
     */
    private fun showAlertDialog(activity: Activity) {
        val alertDialog = AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.app_update_title))
            .setMessage(activity.getString(R.string.new_version_available_detail))
            .setPositiveButton(activity.getString(R.string.lbl_update), null).setCancelable(false).create()
        alertDialog.show()
        // getButton works only after show(). Setting the listener here, not in the builder, keeps
        // the dialog open after a tap, and setCancelable(false) blocks back, so the user cannot
        // leave it.
        val button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.isAllCaps = false
        button.setOnClickListener {
            try {
                launchAppDetail(activity)
            } catch (anfe: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + Utils.getPackageName(activity))))
            } catch (ex: Exception) {
                Utils.handleException(ex)
                Utils.setLog("ForceUpdateUtil", "navigateToPlayStore", ex.message)
            }
        }
    }

    @Throws(ActivityNotFoundException::class)
    internal fun launchAppDetail(context: Context) {
        val uri = Uri.parse("market://details?id=" + Utils.getPackageName(context))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Limited to the Play Store package; without it installed, startActivity throws
        // ActivityNotFoundException.
        intent.setPackage("com.android.vending")
        // Needed because context may be a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
