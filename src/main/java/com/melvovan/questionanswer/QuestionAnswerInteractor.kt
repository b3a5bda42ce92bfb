/*
 * Declares the data operations for questions and answers: fetching and paging lists, loading,
 * editing and deleting, permission checks, and abuse or helpfulness reports. Each method delivers
 * its result through a callback rather than a return value. Delete and edit hand back the whole
 * Retrofit Response, so callers can check the status, while reports hand back only the
 * ResponseBody.
 */
package com.melvovan.questionanswer

import com.melvovan.questionanswer.models.Answers
import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.models.ResponseStatus
import okhttp3.ResponseBody
import retrofit2.Response

interface QuestionAnswerInteractor {
    /**
     * The full Response lets the caller check success or the HTTP code before updating the list.
     */
    fun deleteAnswer(pid: String, qid: String, aid: String, callback: (Response<ResponseBody>) -> Unit)
    fun getQuestion(pid: String, qid: String, callback: (Question) -> Unit)
    fun deleteQuestion(pid: String, qid: String, callback: (Response<ResponseBody>) -> Unit)
    fun canAskQuestion(callback: (Int, Boolean) -> Unit)
    fun canAnswerQuestion(pid: String, qid: String, callback: (Int, Boolean) -> Unit)
    /**
     * nextPageToken and cid are nullable, so callers may omit either one.
     */
    fun getQuestionsList(pid: String, nextPageToken: String?, cid: Int?, callback: (Questions) -> Unit)
    fun editAnswer(pid: String,qid: String,answer: EditSubmission,callback: (Response<ResponseBody>) -> Unit)
    fun getAnswerList(
        pid: String,
        qid: String,
        nextPageToken: String?,
        callback: (Answers) -> Unit
    )
    /**
     * Unlike postAbuseAnswer, this needs only qid, with no pid.
     */
    fun postAbuseQuestion(qid: String, callback: (ResponseBody) -> Unit)

    fun postAbuseAnswer(pid: String, qid: String, aid: String, callback: (ResponseBody) -> Unit)

    fun postHelpfulAnswer(
        pid: String,
        qid: String,
        aid: String,
        responseStatus: ResponseStatus,
        callback: (ResponseBody) -> Unit
    )

    fun postAbuseEmail(email: String, callback: (ResponseBody) -> Unit)

    fun postAbuseProductReview(productReviewId: String, callback: (ResponseBody) -> Unit)
}
