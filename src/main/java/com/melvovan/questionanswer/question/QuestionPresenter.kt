/*
 * Contract for the question screen's actions: submitting, loading types and item selection.
 */
package com.melvovan.questionanswer.question

interface QuestionPresenter{
    fun submitQuestion(pid: String, question: String, languageCode: String)
    fun initQuestionTypes()
    fun onItemClicked(position: Int)

}
