/*
 * Wraps the note network calls and the local reminder alarms used by the note editor. Each network
 * method wraps the caller's lambda in a Retrofit callback and enqueues a request that carries the
 * account authorization header. Each of those callbacks runs BaseCallback's handling first, then
 * calls the lambda only on a successful response; the fetch callbacks also need a non-null body.
 * scheduleNotification builds a notification that opens EditMyNoteActivity, puts it in a broadcast
 * to LocalNotificationAlarmPublisher and sets an alarm for it. cancelNotification rebuilds a
 * matching broadcast PendingIntent so that AlarmManager can remove that alarm.
 */
package com.melvovan.mynote

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.fullstory.instrumentation.InstrumentInjector
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.LocalNotificationAlarmPublisher
import com.melvovan.tasks.BaseCallback

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback

/**
 * Every method reads the shared context. The network methods cast it to BaseActivity?, which
 * throws if it is non-null and not a BaseActivity. The alarm methods use context!!, which throws
 * if it is null.
 */
class EditMyNoteInteractorImpl @Inject constructor(var context: Context?, var apiManager: ApiManager) :
    EditMyNoteInteractor {

    val TAG = "EditMyNoteInt"

    /**
     * Fetches the notes for one product id. The overload below sends no id, and both deliver a
     * MyNoteWrapperModel.
     */
    override fun getNote(pid: String, callback: (myNoteModel: MyNoteWrapperModel) -> Unit) {
        val responseCallback = ProductNotesCallback(callback, context as BaseActivity?)
        apiManager.getSecureMyAccountApi().getProductNotes(MelvoVanAccountManager.getAuthorizationHeader(), pid).enqueue(responseCallback)
    }

    override fun getNote(callback: (myNoteModel: MyNoteWrapperModel) -> Unit) {
        val responseCallback = AllNotesCallback(callback, context as BaseActivity?)
        apiManager.getSecureMyAccountApi().getProductNotes(MelvoVanAccountManager.getAuthorizationHeader()).enqueue(responseCallback)
    }

    override fun deleteNote(noteId: Int, callback: () -> Unit) {
        val responseCallback = DeleteNoteCallback(callback, context as BaseActivity?)
        // The Int id is sent as its decimal string, so 42 becomes "42".
        apiManager.getSecureMyAccountApi().deleteProductNotes(MelvoVanAccountManager.getAuthorizationHeader(), noteId.toString()).enqueue(responseCallback)
    }

    override fun saveNote(myNoteModel: MyNoteModel, callback: () -> Unit) {
        InstrumentInjector.log_d(TAG, "" + myNoteModel)
        val responseCallback = SaveNoteCallback(callback, context as BaseActivity?)
        apiManager.getSecureMyAccountApi().postUpsertProductNotes(MelvoVanAccountManager.getAuthorizationHeader(), myNoteModel).enqueue(responseCallback)
    }

    /**
     * date is wall-clock epoch milliseconds, because the alarm uses RTC_WAKEUP. The two timestamps
     * logged here show how far ahead the reminder lies.
     */
    override fun scheduleNotification(date: Long, notificationId: Int, prodImg: String, prodName: String) {
        InstrumentInjector.log_d(TAG, "Time Schedule: " + date + " " + System.currentTimeMillis())
        val mBuilder = NotificationCompat.Builder(context!!)
            .setContentTitle(context?.getString(R.string.note_reminder))
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.melvovan_notification_icon)
        val resultIntent = Intent(context, EditMyNoteActivity::class.java)
        // The same notificationId is both the "pid" extra and the request code of both
        // PendingIntents, so there is at most one pending reminder per id.
        resultIntent.putExtra("pid", notificationId.toString())
        resultIntent.putExtra("imgUrl", prodImg)
        resultIntent.putExtra("prodName", prodName)
        resultIntent.putExtra("fromPushNotif", true)

        // PendingIntents match on the intent's component and the request code, not on its extras.
        // Using the id as the request code keeps different notes apart. FLAG_CANCEL_CURRENT
        // discards an older one for the same id, so new image and name extras take effect.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            resultIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        mBuilder.setContentIntent(pendingIntent)
        val notification = mBuilder.build()

        val intent = Intent(
            context,
            LocalNotificationAlarmPublisher::class.java
        )
        intent.putExtra(LocalNotificationAlarmPublisher.NOTIFICATION_ID, notificationId)
        // The built Notification travels as a Parcelable extra for the publisher to post when the
        // broadcast fires.
        intent.putExtra(LocalNotificationAlarmPublisher.NOTIFICATION, notification)
        val pendingToBroadcast = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // On API 19 and later, set() is inexact, so delivery may come somewhat after date.
        alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            date,
            pendingToBroadcast
        )
    }

    /**
     * prodImg and prodName go only into extras, and extras play no part in PendingIntent matching.
     * So the cancel depends only on the publisher class and notificationId matching what
     * scheduleNotification used.
     */
    override fun cancelNotification(notificationId: Int, prodImg: String, prodName: String) {
        val mBuilder = NotificationCompat.Builder(context!!)
                .setContentTitle(context?.getString(R.string.note_reminder))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.melvovan_notification_icon)
        val resultIntent = Intent(context, EditMyNoteActivity::class.java)
        resultIntent.putExtra("pid", notificationId.toString())
        resultIntent.putExtra("imgUrl", prodImg)
        resultIntent.putExtra("prodName", prodName)
        resultIntent.putExtra("fromPushNotif", true)

        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        mBuilder.setContentIntent(pendingIntent)
        val notification = mBuilder.build()

        val intent = Intent(
            context,
            LocalNotificationAlarmPublisher::class.java
        )
        intent.putExtra(LocalNotificationAlarmPublisher.NOTIFICATION_ID, notificationId)
        intent.putExtra(LocalNotificationAlarmPublisher.NOTIFICATION, notification)
        // With no update flag this returns the already scheduled PendingIntent when one exists,
        // which is what cancel then removes.
        val pendingToBroadcast = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        (context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingToBroadcast)
    }

    /**
     * If the response fails or the body is null, the lambda is never called, so the caller gets no
     * signal either way.
     */
    class ProductNotesCallback(private val callback: (myNotesModel: MyNoteWrapperModel) -> Unit, activity: BaseActivity?):
        BaseCallback<MyNoteWrapperModel>(activity), Callback<MyNoteWrapperModel> {
        override fun onResponse(call: Call<MyNoteWrapperModel>, response: retrofit2.Response<MyNoteWrapperModel>) {
            super.onResponse(call, response)

            if (response.isSuccessful) {
                response.body()?.let {
                    callback(it)
                }
            }
        }
    }

    /**
     * This behaves like ProductNotesCallback; it is used for the all-notes request.
     */
    class AllNotesCallback(private val callback: (myNotesModel: MyNoteWrapperModel) -> Unit, activity: BaseActivity?):
        BaseCallback<MyNoteWrapperModel>(activity), Callback<MyNoteWrapperModel> {
        override fun onResponse(call: Call<MyNoteWrapperModel>, response: retrofit2.Response<MyNoteWrapperModel>) {
            super.onResponse(call, response)

            if (response.isSuccessful) {
                response.body()?.let {
                    callback(it)
                }
            }
        }
    }

    /**
     * It is an inner class so that its log calls can read the enclosing instance's TAG.
     */
    inner class DeleteNoteCallback(private val callback: () -> Unit, activity: BaseActivity?) :
        BaseCallback<ResponseBody>(activity), Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
            super.onResponse(call, response)
            InstrumentInjector.log_d(TAG, "delete...")
            if (response.isSuccessful) {
                InstrumentInjector.log_d(TAG, "delete success")
                callback()
            }
        }
    }

    /**
     * Any body the save returns is ignored; only the success status decides whether the lambda
     * runs.
     */
    class SaveNoteCallback(private val callback: () -> Unit, activity: BaseActivity?) :
            BaseCallback<ResponseBody>(activity), Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
            super.onResponse(call, response)

            if (response.isSuccessful) {
                callback()
            }
        }
    }

}
