/*
 * Network contract for posting or editing an answer under a pid and qid, signalling completion
 * through a no-argument callback.
 */
package com.melvovan.questionanswer.answer

import com.melvovan.questionanswer.models.EditSubmission
import com.melvovan.questionanswer.models.Submission

interface AnswerInteractor {

    fun submitAnswer(pid: String, qid: String, answer: Submission, callback: () -> Unit)

    fun editAnswer(pid: String, qid: String, answer: EditSubmission, callback: () -> Unit)
}
