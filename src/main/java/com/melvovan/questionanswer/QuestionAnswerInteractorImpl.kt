/*
 * Wraps the user-generated-content API for product questions and answers. Each method that sends a
 * request casts the context to BaseActivity, shows a loading indicator on it, and enqueues one
 * Retrofit call, passing the account's authorization header except in getQuestion. It then hands
 * the result to a lambda supplied by the caller. Each response handler extends BaseCallback bound
 * to that activity and calls its onResponse first. Most methods pass on only a successful,
 * non-null body, while the edit and delete methods pass the raw response so the caller decides on
 * success.
 */
package com.melvovan.questionanswer

import android.content.Context

import com.melvovan.activities.base.BaseActivity
import com.melvovan.api.ApiManager
import com.melvovan.classes.MelvoVanAccountManager
import com.melvovan.classes.PreferenceManager
import com.melvovan.questionanswer.models.Answers
import com.melvovan.questionanswer.models.CanPost
import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.models.ResponseStatus
import com.melvovan.tasks.BaseCallback

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds a nullable Context that every request path requires to be a BaseActivity; a null or other
 * context makes the cast throw before any request is sent.
 */
class QuestionAnswerInteractorImpl(
        val context: Context?,
        val apiManager: ApiManager,
        val preferenceManager: PreferenceManager
): QuestionAnswerInteractor {

    /**
     * Posts responseStatus for answer aid under question qid of product pid; callback receives the
     * body only when the response is successful and has a body.
     */
    override fun postHelpfulAnswer(pid: String, qid: String, aid: String, responseStatus: ResponseStatus,
                                   callback: (ResponseBody) -> Unit) {
        // The cast gives an activity on which to show the overlay and with which to build the
        // BaseCallback.
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().postHelpfulAnswer(
                MelvoVanAccountManager.getAuthorizationHeader(), pid, qid, aid, responseStatus
        ).enqueue(object : BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
            // Only onResponse is overridden, so a network failure reaches the onFailure inherited
            // from BaseCallback and never the caller's lambda.
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Called before the success check, so BaseCallback's handling runs for failed
                // responses as well as successful ones.
                super.onResponse(call, response)
                // On an unsuccessful status the lambda is never invoked, so this method gives the
                // caller no signal of failure.
                if (!response.isSuccessful) {
                    return
                }

                // A successful response with a null body, such as a 204, also skips the callback.
                response.body()?.let { responseBody ->
                    callback(responseBody)
                }
            }
        })
    }

    /**
     * Reports answer aid as abusive, with the same success-only delivery as postHelpfulAnswer.
     */
    override fun postAbuseAnswer(pid: String, qid: String, aid: String, callback: (ResponseBody) -> Unit) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().postAbuseAnswer(MelvoVanAccountManager.getAuthorizationHeader(),
                pid, qid, aid).enqueue(object : BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                super.onResponse(call, response)
                if (!response.isSuccessful) {
                    return
                }

                response.body()?.let { responseBody ->
                    callback(responseBody)
                }
            }
        })
    }

    /**
     * Reports question qid as abusive; only the question id is sent, with no product id.
     */
    override fun postAbuseQuestion(qid: String, callback: (ResponseBody) -> Unit) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().postAbuseQuestion(MelvoVanAccountManager.getAuthorizationHeader(),
                qid).enqueue(object : BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                super.onResponse(call, response)
                if (!response.isSuccessful) {
                    return
                }

                response.body()?.let { responseBody ->
                    callback(responseBody)
                }
            }
        })
    }

    override fun postAbuseEmail(email: String, callback: (ResponseBody) -> Unit) { TODO("not implemented") }

    override fun postAbuseProductReview(productReviewId: String, callback: (ResponseBody) -> Unit) { TODO("not implemented") }

    /**
     * Fetches one page of questions for product pid; nextPageToken and cid may be null and are
     * forwarded unchanged to the API method.
     */
    override fun getQuestionsList(pid: String, nextPageToken: String?, cid: Int?, callback: (Questions) -> Unit) {
        // Reads the stored language code, falling back to en-US when none is set, and passes it
        // with the request.
        val language = preferenceManager.getStringValue("languageCode", "en-US")
        val parent = context as BaseActivity
        // Read requests show the loading bar rather than the gray overlay used by vote, report,
        // permission, edit and delete calls.
        parent.showLoadingBar()
        apiManager.getSecureUserGeneratedContentApiInterface().getProductQuestions(
                        MelvoVanAccountManager.getAuthorizationHeader(), pid, nextPageToken, cid, language)
                        .enqueue(object : BaseCallback<Questions>(parent), Callback<Questions> {
                            override fun onResponse(call: Call<Questions>, response: Response<Questions>) {
                                super.onResponse(call, response)
                                if (!response.isSuccessful) {
                                    return
                                }

                                response.body()?.let { questions ->
                                    callback(questions)
                                }
                            }
                        })
    }

    /**
     * Fetches a page of answers to question qid, with the same language lookup and success-only
     * delivery as getQuestionsList.
     */
    override fun getAnswerList(pid: String, qid: String, nextPageToken: String?, callback: (Answers) -> Unit) {
        val language = preferenceManager.getStringValue("languageCode", "en-US")
        val parent = context as BaseActivity
        parent.showLoadingBar()
        apiManager.getSecureUserGeneratedContentApiInterface().getProductQuestionAnswers(
                        MelvoVanAccountManager.getAuthorizationHeader(), pid, qid, nextPageToken, language)
                .enqueue(object : BaseCallback<Answers>(parent), Callback<Answers> {
                    override fun onResponse(call: Call<Answers>, response: Response<Answers>) {
                        super.onResponse(call, response)
                        if (!response.isSuccessful) {
                            return
                        }

                        response.body()?.let { answers ->
                            callback(answers)
                        }
                    }
                })
    }

    override fun getQuestion(pid: String, qid: String, callback: ((Question) -> Unit)) {
        val parent = context as BaseActivity
        parent.showLoadingBar()
        // Unlike the other requests here, no authorization header is passed when fetching a single
        // question.
        apiManager.getSecureUserGeneratedContentApiInterface().getProductQuestion(
                        pid, qid)
                .enqueue(object : BaseCallback<Question>(parent), Callback<Question> {
                    override fun onResponse(call: Call<Question>, response: Response<Question>) {
                        super.onResponse(call, response)
                        if (!response.isSuccessful) {
                            return
                        }

                        response.body()?.let { question ->
                            callback(question)
                        }
                    }
                })
    }

    /**
     * Checks whether the user may post a question and reports the result tagged with
     * QAPermissionPresenter.ASK, so one callback signature serves both this check and the answer
     * check.
     */
    override fun canAskQuestion(callback: (type: Int, canAsk: Boolean) -> Unit) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().getCanPostQuestion(
                        MelvoVanAccountManager.getAuthorizationHeader())
                ?.enqueue(object: BaseCallback<CanPost?>(parent), Callback<CanPost?> {
                    override fun onResponse(call: Call<CanPost?>, response: Response<CanPost?>) {
                        super.onResponse(call, response)
                        if (!response.isSuccessful) {
                            return
                        }

                        // A missing body or a null result counts as false, so only an explicit
                        // true grants permission.
                        callback(QAPermissionPresenter.ASK, response.body()?.result ?: false)
                    }
                })
    }

    /**
     * Same as canAskQuestion but for answering question qid, with the result tagged
     * QAPermissionPresenter.ANSWER.
     */
    override fun canAnswerQuestion(pid: String, qid: String, callback: (type: Int, canPost: Boolean) -> Unit) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().getCanPostAnswer(
                        MelvoVanAccountManager.getAuthorizationHeader(),
                        pid, qid)
                ?.enqueue(object: BaseCallback<CanPost?>(parent), Callback<CanPost?> {
                    override fun onResponse(call: Call<CanPost?>, response: Response<CanPost?>) {
                        super.onResponse(call, response)
                        if (!response.isSuccessful) {
                            return
                        }

                        callback(QAPermissionPresenter.ANSWER, response.body()?.result ?: false)
                    }
                })
    }

    /**
     * Deletes question qid and passes on the raw response whatever its status, so the caller must
     * check isSuccessful and read the body itself.
     */
    override fun deleteQuestion(pid: String, qid: String, callback: ((Response<ResponseBody>) -> Unit)) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().deleteProductQuestion(
                MelvoVanAccountManager.getAuthorizationHeader(), pid, qid)
                .enqueue(object: BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        // No success check here, unlike the fetch and report methods.
                        callback(response)
                    }
                })
    }

    /**
     * Submits the edited answer; like deleteQuestion, it forwards every response, successful or
     * not.
     */
    override fun editAnswer(pid: String, qid: String, answer: EditSubmission, callback: ((Response<ResponseBody>) -> Unit)) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().editAnswer(
                MelvoVanAccountManager.getAuthorizationHeader(), pid, qid, answer)
                .enqueue(object: BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        callback(response)
                    }
                })
    }

    /**
     * Deletes answer aid under question qid and forwards the raw response for the caller to
     * inspect.
     */
    override fun deleteAnswer(pid: String, qid: String, aid: String, callback: ((Response<ResponseBody>) -> Unit)) {
        val parent = context as BaseActivity
        parent.showGrayOverlayDialog()
        apiManager.getSecureUserGeneratedContentApiInterface().deleteAnswer(
                MelvoVanAccountManager.getAuthorizationHeader(), pid, qid, aid)
                .enqueue(object: BaseCallback<ResponseBody>(parent), Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        super.onResponse(call, response)
                        callback(response)
                    }
                })
    }
}
