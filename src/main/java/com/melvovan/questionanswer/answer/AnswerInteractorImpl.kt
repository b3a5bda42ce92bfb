/*
 * Sends new answers and edits through the secure user-generated-content API with the account's
 * authorization header, each as an asynchronous Retrofit call. Both methods follow the same steps:
 * build the call, enqueue it with a BaseCallback bound to the activity, and run the caller's
 * callback only on a successful response.
 */
package com.melvovan.questionanswer.answer

import android.content.Context

import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Submission
import com.melvovan.tasks.BaseCallback

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnswerInteractorImpl(val context: Context?, val apiManager: ApiManager): AnswerInteractor {
    override fun editAnswer(pid: String, qid: String, answer: EditSubmission, callback: () -> Unit) {
        val call = apiManager.getSecureUserGeneratedContentApiInterface().editAnswer(MelvoVanAccountManager.getAuthorizationHeader(), pid,
                qid, answer)
        // The cast needs context to be a non-null BaseActivity; otherwise it throws before the
        // call is enqueued.
        call.enqueue(object : BaseCallback<ResponseBody>(context as BaseActivity), Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                super.onResponse(call, response)
                // isSuccessful means an HTTP code from 200 to 299; any other code reaches only the
                // base handler, and the callback is skipped.
                if (response.isSuccessful) {
                    callback()
                }
            }
        })
    }

    override fun submitAnswer(pid: String, qid: String, answer: Submission, callback: () -> Unit) {
        val call = apiManager.getSecureUserGeneratedContentApiInterface().postAnswer(MelvoVanAccountManager.getAuthorizationHeader(), pid,
                qid, answer)
        call.enqueue(object : BaseCallback<ResponseBody>(context as BaseActivity), Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                super.onResponse(call, response)
                if (response.isSuccessful) {
                    callback()
                }
            }
        })
    }
}
