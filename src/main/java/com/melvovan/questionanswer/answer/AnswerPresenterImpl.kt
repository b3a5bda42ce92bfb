/*
 * Turns the view's raw answer text into request models and passes them to the interactor, then
 * tells the view which success message to show. A new answer becomes a Submission, and an edit
 * becomes an EditSubmission that also carries the answer id.
 */
package com.melvovan.questionanswer.answer

import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Submission

class AnswerPresenterImpl(private val answerView: AnswerView, val interactor: AnswerInteractor) : AnswerPresenter {

    override fun submitAnswer(pid: String, qid: String, answer: String, languageCode: String) {
        val submitAnswer = Submission()
        submitAnswer.content = answer
        submitAnswer.languageCode = languageCode
        interactor.submitAnswer(pid, qid, submitAnswer, { ->
            submitResponse()
        })
    }

    private fun submitResponse() {
        answerView.showSuccessMessage()
    }

    override fun editAnswer(pid: String, qid: String, aid: String,
                            answer: String, languageCode: String) {
        val editAnswer = EditSubmission()
        editAnswer.content = answer
        editAnswer.languageCode = languageCode
        // The answer id travels in the request body, while pid and qid go as separate call
        // arguments.
        editAnswer.id = aid
        interactor.editAnswer(pid, qid, editAnswer, { ->
            editResponse()
        })
    }

    private fun editResponse() {
        answerView.showEditSuccessMessage()
    }
}
