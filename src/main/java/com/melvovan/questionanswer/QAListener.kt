/*
 * Callbacks for question-and-answer actions; QuestionAnswerActivity answers them by opening input
 * screens or fragments, and leaves several empty.
 */
package com.melvovan.questionanswer

interface QAListener {
    fun questionAnswerAction()
    fun askQuestionSelected()
    fun answerSelected()
    fun showAllAnswers(qid: String?)
    fun submitAnswer(qid: String?)
    fun helpfulSelected(qid: String, aid: String)
    fun unhelpfulSelected(qid: String, aid: String)
    fun reportQuestionAbuse(qid: String)
    fun reportAnswerAbuse(qid: String, aid: String)
    fun editAnswer(qid: String, aid: String, answer: String?)
}
