/*
 * Builds a dialog for entering test push notification data and returns the data through
 * InputCallback. On OK, the six values are read into a map, empty entries are dropped and the rest
 * go to the callback; Cancel only dismisses. The type spinner is filled by reflection from the
 * String constants of PushNotificationTypes, after the dialog is shown.
 */
package com.melvovan.other

import android.app.Activity
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.melvovan.R
import com.melvovan.classes.PushNotificationTypes

object NotificationTestHelper {

    fun showDialog(activity: Activity?, inputCallback: InputCallback) {
        // A null activity fails fast with IllegalStateException before any dialog is built.
        if (activity == null) {
            throw IllegalStateException("Activity cannot be null")
        }
        val alertDialog = AlertDialog.Builder(activity)
                .setView(activity.layoutInflater.inflate(R.layout.dialog_test_notification_data, null))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    if (dialog is AlertDialog) {
                        // The !! lookups assume the inflated layout contains every field id, and a
                        // missing one throws.
                        val pid = dialog.findViewById<EditText>(R.id.et_pid)!!.text.toString()
                        val prodName = dialog.findViewById<EditText>(R.id.et_pn)!!.text.toString()
                        val orderNumber = dialog.findViewById<EditText>(R.id.et_on)!!.text.toString()
                        val trackingNumber = dialog.findViewById<EditText>(R.id.et_tracking_on)!!.text.toString()
                        val notificationType = dialog.findViewById<Spinner>(R.id.spinner_notification_type)!!.selectedItem.toString()
                        val imgUrls = dialog.findViewById<EditText>(R.id.et_image_url)!!.text.toString()
                        val data = mutableMapOf(
                                "pid" to pid,
                                "prodName" to prodName,
                                "orderNumber" to orderNumber,
                                "trackingNumber" to trackingNumber,
                                "notificationType" to notificationType,
                                "imgUrls" to imgUrls
                        )
                        // Only non-empty values survive. For example, if only pid is 123 and the
                        // spinner holds a type, the callback gets a map with just those two keys.
                        inputCallback.onDataSelected(data.filter { TextUtils.isEmpty(it.value).not() })
                    }
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create()
        alertDialog?.apply {
            // show() must come first, because the dialog's views, including the spinner, can only
            // be found once it has been shown.
            show()
            // Collect the String constants of PushNotificationTypes for the spinner
            val nameList = mutableListOf<String>()
            val fields = PushNotificationTypes::class.java.declaredFields
            fields.forEach {
                it.isAccessible = true
                // Passing the class as the target works for static fields. Only values that are
                // Strings are added to the list.
                if (it.get(PushNotificationTypes::class.java) is String) {
                    nameList.add(it.get(PushNotificationTypes::class.java) as String)
                }
            }
            val spinnerAdapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, nameList)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<Spinner>(R.id.spinner_notification_type)!!.adapter = spinnerAdapter
        }
    }

    interface InputCallback {
        fun onDataSelected(data: Map<String, String>)
    }
}
