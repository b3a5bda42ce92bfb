/*
 * Contract for posting a question for a pid and fetching question categories; each result comes
 * back through a callback lambda.
 */
package com.melvovan.questionanswer.question

import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.models.Submission
import okhttp3.ResponseBody
import retrofit2.Response

interface QuestionInteractor {
    fun submitQuestion(pid: String, question: Submission, callback: (Response<ResponseBody>) -> Unit)
    fun getQuestionCategories(callback: (List<Category>) -> Unit)
}
