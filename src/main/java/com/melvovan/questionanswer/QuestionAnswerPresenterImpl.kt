/*
 * Drives a question-and-answer screen: each call sends ids to the interactor with a callback that
 * routes the result to the view. Question lists, answer lists and single questions each have their
 * own populate method. Feedback, abuse reports and deletions end in a dialog or a success or
 * failure notice. nextPageToken is one field shared by questions and answers, so only the list
 * loaded last can be paged.
 */
package com.melvovan.questionanswer

import com.melvovan.questionanswer.models.Answers
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.Questions
import com.melvovan.questionanswer.models.ResponseStatus
import okhttp3.ResponseBody
import retrofit2.Response

class QuestionAnswerPresenterImpl(
    val view: QuestionAnswerView,
    questionAnswerInteractor: QuestionAnswerInteractor,
    qaPermissionResponse: QAPermissionResponse
) : QAPermissionPresenterImpl(qaPermissionResponse, questionAnswerInteractor), QuestionAnswerPresenter {

    /**
     * Next-page token from the last list result. Null or empty means no further page, and the
     * getMore methods clear it once they send a request.
     */
    var nextPageToken: String? = null
    /**
     * Category filter, where -1 means none and is sent as null when paging.
     */
    var cid: Int = -1

    override fun getItems(pid: String) {
        // cid is left as it was, so after an earlier filtered load, getMoreItems still sends that
        // category until resetFilters sets it back to -1.
        questionAnswerInteractor.getQuestionsList(pid, null, null) { populateWithResult(it) }
    }

    /**
     * Stores the category so that getMoreItems keeps the same filter for later pages.
     */
    override fun getItems(pid: String, cid: Int) {
        this.cid = cid
        questionAnswerInteractor.getQuestionsList(pid, null, cid) { populateWithResult(it) }
    }

    override fun getMoreItems(pid: String) {
        if (!nextPageToken.isNullOrEmpty()) {
            questionAnswerInteractor.getQuestionsList(
                pid,
                nextPageToken,
                if (cid == -1) null else cid,
                { populateWithMoreResult(it) })
            // Clearing the token right after sending means a repeated call finds no token and
            // sends nothing until a result stores a new one.
            nextPageToken = null
        }
    }

    override fun getAnswers(pid: String, qid: String) {
        questionAnswerInteractor.getAnswerList(pid, qid, null) { populateWithResult(it) }
    }

    override fun getMoreAnswers(pid: String, qid: String) {
        if (!nextPageToken.isNullOrEmpty()) {
            questionAnswerInteractor.getAnswerList(
                pid,
                qid,
                nextPageToken,
                { populateWithMoreResult(it) })
            nextPageToken = null
        }
    }

    //region Interaction with Panel of Items (Questions)
    private fun populateWithResult(result: Questions) {
        val questions = result.questions
        view.setQACounter(result.totalCount ?: 0)
        // Only a non-null empty list shows the message, while a null list takes the else branch
        // and reaches addItems as null. A missing totalCount sets the counter to 0.
        if (questions != null && questions.size == 0) {
            view.showNoQuestionsMessage()
        } else {
            view.hideNoQuestionsMessage()
            view.addItems(questions)
        }
        nextPageToken = result.nextPageToken
    }

    private fun populateWithMoreResult(result: Questions) {
        val questions = result.questions
        // Skips only a non-null empty page, so a null list is still passed on.
        if (questions == null || questions.size != 0)
            view.addMoreItems(questions)
        nextPageToken = result.nextPageToken
    }

    override fun getQuestion(pid: String, qid: String) {
        questionAnswerInteractor.getQuestion(pid, qid) { populateQuestionData(it) }
    }
    //endregion

    //region Interaction with Single Question
    private fun populateQuestionData(question: Question) {
        view.setItem(question)
    }
    //endregion

    override fun helpfulSelected(pid: String, qid: String, aid: String) {
        // true marks the answer helpful, and unhelpfulSelected sends the same request with false.
        val status = ResponseStatus(true)
        questionAnswerInteractor.postHelpfulAnswer(pid, qid, aid, status) {
            feedbackResponse(it)
        }
    }

    override fun unhelpfulSelected(pid: String, qid: String, aid: String) {
        val status = ResponseStatus(false)
        questionAnswerInteractor.postHelpfulAnswer(pid, qid, aid, status) {
            feedbackResponse(it)
        }
    }

    override fun reportAnswerAbuse(pid: String, qid: String, aid: String) {
        questionAnswerInteractor.postAbuseAnswer(pid, qid, aid) {
            feedbackResponse(it)
        }
    }

    override fun reportQuestionAbuse(qid: String) {
        questionAnswerInteractor.postAbuseQuestion(qid) {
            feedbackResponse(it)
        }
    }

    override fun deleteAnswer(pid: String, qid: String, aid: String) {
        questionAnswerInteractor.deleteAnswer(pid, qid, aid) {
            deleteAnswerResponse(it)
        }
    }

    private fun deleteAnswerResponse(response: Response<ResponseBody>) {
        // isSuccessful is Retrofit's check for an HTTP 2xx code, and any other code shows the
        // generic failure notice.
        if (response.isSuccessful) {
            view.showAnswerDeleted()
        } else {
            view.showUnsuccessful()
        }
    }

    override fun deleteQuestion(pid: String, qid: String) {
        questionAnswerInteractor.deleteQuestion(pid, qid) {
            deleteQuestionResponse(it)
        }
    }

    private fun deleteQuestionResponse(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            view.showQuestionDeleted()
        } else {
            view.showUnsuccessful()
        }
    }

    override fun editAnswer(pid: String, qid: String) {
    }

    internal fun populateWithResult(result: Answers) {
        view.setQACounter(result.totalCount ?: 0)
        // Unlike the question version, a null item list counts as empty and shows the no-answers
        // message.
        if (result.items.isNullOrEmpty()) {
            view.showNoAnswersMessage()
        } else {
            view.hideNoAnswerMessage()
            view.addItems(result.items)
        }
        nextPageToken = result.nextPageToken
    }

    internal fun populateWithMoreResult(result: Answers) {
        if (!result.items.isNullOrEmpty()) {
            view.addMoreItems(result.items)
        }
        nextPageToken = result.nextPageToken
    }

    /**
     * Returns to an unfiltered state with no page to continue.
     */
    override fun resetFilters() {
        cid = -1
        nextPageToken = null
    }

    /**
     * The body is ignored, so whatever arrives, the thank-you dialog is shown.
     */
    private fun feedbackResponse(responseBody: ResponseBody) {
        view.showFeedbackThankYouDialog()
    }
}
