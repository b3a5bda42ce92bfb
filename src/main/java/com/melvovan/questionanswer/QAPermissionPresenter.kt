/*
 * Starts ask or answer permission checks; ASK and ANSWER tag each reply.
 */
package com.melvovan.questionanswer

interface QAPermissionPresenter {
    companion object {
        val ASK = 0
        val ANSWER = 1
    }

    fun getCanAskQuestion()
    fun getCanAnswerQuestion(pid: String, qid: String)
}
