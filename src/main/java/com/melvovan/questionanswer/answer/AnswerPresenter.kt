/*
 * Accepts raw answer text and a language code to submit or edit.
 */
package com.melvovan.questionanswer.answer

interface AnswerPresenter {
    fun submitAnswer(pid: String, qid: String, answer: String, languageCode: String)
    fun editAnswer(pid: String, qid: String, aid: String, answer: String,
                   languageCode: String)
}
