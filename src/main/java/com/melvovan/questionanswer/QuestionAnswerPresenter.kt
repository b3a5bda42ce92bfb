/*
 * Declares the actions a question-and-answer screen offers: paging and filtering questions,
 * viewing, reporting and deleting a question, and paging, voting on, reporting, editing and
 * deleting its answers.
 */
package com.melvovan.questionanswer

interface QuestionAnswerPresenter: QAPermissionPresenter {

    fun getItems(pid: String)
    fun getMoreItems(pid: String)
    fun getItems(pid: String, cid: Int)
    fun resetFilters()

    fun getQuestion(pid: String, qid: String)
    fun reportQuestionAbuse(qid: String)
    fun deleteQuestion(pid: String, qid: String)

    fun getAnswers(pid: String, qid: String)
    fun getMoreAnswers(pid: String, qid: String)
    fun helpfulSelected(pid: String, qid: String, aid: String)
    fun unhelpfulSelected(pid: String, qid: String, aid: String)
    fun reportAnswerAbuse(pid: String, qid: String, aid: String)
    fun editAnswer(pid: String, qid: String)
    fun deleteAnswer(pid: String, qid: String, aid: String)

}
