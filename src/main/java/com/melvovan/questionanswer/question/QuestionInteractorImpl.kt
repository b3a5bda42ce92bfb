/*
 * Backs the question contract with asynchronous Retrofit calls through the `ApiManager`'s
 * user-content API. Both calls enqueue an anonymous `BaseCallback` built from the context cast to
 * `BaseActivity`. Each one calls `super.onResponse` first and then hands the result to the
 * caller's lambda. The context must be a `BaseActivity`: a null or any other Context makes the
 * cast throw when a call is made. `onFailure` is not overridden here, so on a network failure the
 * caller's lambda is never run.
 */
package com.melvovan.questionanswer.question

import android.content.Context
import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.models.Submission
import com.melvovan.tasks.BaseCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QuestionInteractorImpl(val context: Context?, val apiManager: ApiManager): QuestionInteractor {

    override fun submitQuestion(pid: String, question: Submission, callback: (Response<ResponseBody>) -> Unit) {
        // The authorization header is read at call time. The whole raw response reaches the
        // callback, error status codes included, so the caller has to check `isSuccessful` itself.
        apiManager.secureUserGeneratedContentApiInterface.postQuestion(MelvoVanAccountManager.getAuthorizationHeader(), pid, question).
                enqueue(object : BaseCallback<ResponseBody>(context as BaseActivity), Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        callback(response)
                    }
                })
    }

    override fun getQuestionCategories(callback: (List<Category>) -> Unit) {
        apiManager.secureUserGeneratedContentApiInterface.questionCategories.
                enqueue(object : BaseCallback<List<Category>>(context as BaseActivity), Callback<List<Category>> {
                    override fun onResponse(call: Call<List<Category>>, response: Response<List<Category>>) {
                        super.onResponse(call, response)
                        // The callback runs only on a successful response with a non-null body; on
                        // an error status or an empty body it is never invoked.
                        if(response.isSuccessful)
                            response.body()?.let { callback(it) }
                    }
                })
    }
}
