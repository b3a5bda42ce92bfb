/*
 * Screen callbacks driven by the presenter: loading and paging lists, showing one question,
 * empty-list messages, the counter, and notices for feedback, deletions and edits. List arguments
 * are nullable because the presenter can pass a missing list.
 */
package com.melvovan.questionanswer

import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.QuestionAnswerBase

interface QuestionAnswerView {
    fun addItems(questions: List<QuestionAnswerBase>?)
    fun addMoreItems(questions: List<QuestionAnswerBase>?)
    fun setItem(question: Question?)
    fun showNoQuestionsMessage()
    fun hideNoQuestionsMessage()
    fun showNoAnswersMessage()
    fun hideNoAnswerMessage()
    fun setQACounter(counter: Int)
    fun startQAActivityAsk()
    fun startQAActivityAnswer()
    fun showFeedbackThankYouDialog()
    fun showUnsuccessful()
    fun showAnswerDeleted()
    fun showAnswerEdited()
    fun showQuestionDeleted()
}
