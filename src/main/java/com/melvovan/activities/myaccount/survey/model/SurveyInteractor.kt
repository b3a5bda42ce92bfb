/*
 * Posts a completed SurveyResponse to the account API with the signed-in user's authorization
 * header and reports the outcome as a boolean through an optional callback. The request runs
 * asynchronously through Retrofit's enqueue, and SubmitSurveyCallback lets BaseCallback handle the
 * response before notifying the caller.
 */
package com.melvovan.activities.myaccount.survey.model

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.api.myaccount.v2.models.SurveyResponse
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.tasks.BaseCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SurveyInteractor(val context: Context?, private val apiManager: ApiManager) {

    fun submitSurvey(surveyAnswers: SurveyResponse, callback: ((isSuccess: Boolean) -> Unit)?) {
        apiManager.secureMyAccountApi.postSurveyAnswers(
                MelvoVanAccountManager.getAuthorizationHeader(), surveyAnswers)?.apply {
            // The context must be a BaseActivity because it is cast here, and a null call from the
            // API skips the request entirely.
            enqueue(SubmitSurveyCallback(callback, context as BaseActivity))
        }
    }

    class SubmitSurveyCallback(private val callback: ((isSuccess: Boolean) -> Unit)?, activity: BaseActivity)
        : BaseCallback<ResponseBody>(activity), Callback<ResponseBody> {

        override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
            super.onResponse(call, response)
            // The result is true only for a non-null response with a 2xx status.
            callback?.invoke(response != null && response.isSuccessful)
        }
    }
}
