/*
 * Adds a part number to the signed-in user's notification list and reports the outcome with a
 * toast. addProductToNotifyList posts at once when a session exists; otherwise it starts the login
 * flow and posts from the login callback. postToNotificationList shows the loading bar and gray
 * overlay, then queues the request with the authorization header. Its response handler first
 * passes the response to BaseCallback, then reads the isInNl flag from the JSON body to choose the
 * message, and logs read and parse failures instead of rethrowing them.
 */
package com.melvovan.util

import android.content.Context
import android.widget.Toast
import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.interfaces.LoginCallback
import com.melvovan.tasks.BaseCallback
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun addProductToNotifyList(
    partNumber: String, baseActivity: BaseActivity
) {
    // An empty part number returns before any login prompt or request.
    if (partNumber.isEmpty()) {
        return
    }
    if (MelvoVanAccountManager.isLoggedIn()) {
        postToNotificationList(partNumber, baseActivity)
    } else {
        LoginUtil.launchSecureAction(
            baseActivity,
            object : LoginCallback {
                override fun onLoginCallback(loggedInSuccessful: Boolean) {
                    // The login flow can end while the screen is closing, and then nothing is
                    // posted; a failed login posts nothing either.
                    if (baseActivity.isFinishing) {
                        return
                    }
                    if (loggedInSuccessful) {
                        postToNotificationList(partNumber, baseActivity)
                    }
                }
            }
        )
    }
}

private fun postToNotificationList(partNumber: String, baseActivity: BaseActivity) {
    baseActivity.showLoadingBar()
    baseActivity.showGrayOverlayDialog()
    // Toasts are built from the application context, taken here once before the request is queued.
    val context: Context = baseActivity.applicationContext

    val melvoVanApiService = baseActivity.apiManager.secureMyAccountApi
    melvoVanApiService.postNotificationList(MelvoVanAccountManager.getAuthorizationHeader(), partNumber)
            .enqueue(object : BaseCallback<ResponseBody>(baseActivity), Callback<ResponseBody> {
                override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>,
                ) {
                    // This return comes before BaseCallback's onResponse, so a finishing activity
                    // skips that handling as well.
                    if (baseActivity.isFinishing) {
                        return;
                    }
                    super.onResponse(call, response)
                    // Unsuccessful responses get only BaseCallback's handling; nothing is parsed
                    // or shown for them.
                    if (response.isSuccessful) {
                        var jsonObject: JSONObject? = null;
                        try {
                            if (response.body() != null) {
                                // string() reads the whole body. A stream failure throws
                                // IOException and text that is not a JSON object throws
                                // JSONException; both are caught below.
                                jsonObject = JSONObject(response.body()!!.string())
                            }
                            if (jsonObject != null) {
                                // Without an isInNl key no toast appears; {"isInNl":true} gives
                                // the already-listed message and {"isInNl":false} the added one,
                                // while a value that can't be read as a boolean throws
                                // JSONException.
                                if (jsonObject.has("isInNl")) {
                                    if (jsonObject.has("isInNl") && jsonObject.getBoolean("isInNl")) {
                                        val toast = Toast.makeText(
                                                context,
                                                R.string.already_in_notification_list,
                                                Toast.LENGTH_SHORT,
                                        )
                                        toast.show()
                                    } else {
                                        val toast = Toast.makeText(
                                                context,
                                                R.string.item_added_nl,
                                                Toast.LENGTH_SHORT,
                                        )
                                        toast.show()
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            // Both catch blocks log with the same fixed tag and method label, so
                            // the entry alone does not tell an I/O failure from a parse failure.
                            Utils.handleException(e)
                            Utils.setLog(
                                "ProductDetailActivity",
                                "notifyMe_OnClick",
                                e.message
                            )
                            e.printStackTrace()
                        } catch (e: JSONException) {
                            Utils.handleException(e)
                            Utils.setLog(
                                "ProductDetailActivity",
                                "notifyMe_OnClick",
                                e.message
                            )
                            e.printStackTrace()
                        }
                    }
                }
            })
}
