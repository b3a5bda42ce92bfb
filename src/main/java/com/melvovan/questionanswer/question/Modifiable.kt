/*
 * Declares removal and answer-editing operations that a question screen can call.
 */
package com.melvovan.questionanswer.question

interface Modifiable {
    fun deleteQuestion(qid:String)
    fun editAnswer(qid:String, aid:String, answer:String?)
    fun deleteAnswer(qid:String, aid:String)
}
