/*
 * Forwards each permission check to the interactor and turns its (type, allowed) callback into
 * exactly one QAPermissionResponse call.
 */
package com.melvovan.questionanswer

open class QAPermissionPresenterImpl(private val qaPermissionResponse: QAPermissionResponse,
                                     val questionAnswerInteractor: QuestionAnswerInteractor): QAPermissionPresenter {

    override fun getCanAskQuestion() {
        questionAnswerInteractor.canAskQuestion { i, b ->
            canAskOrAnswerQuestion(i, b)
        }
    }

    override fun getCanAnswerQuestion(pid: String, qid: String) {
        questionAnswerInteractor.canAnswerQuestion(pid, qid) { i, b ->
            canAskOrAnswerQuestion(i, b)
        }
    }

    /**
     * The branch follows the type the interactor reports, not the method that started the check.
     * For example, (1, false) matches ANSWER and calls showAnswerErrorDialog, while a type that is
     * neither 0 nor 1 triggers no call.
     */
    private fun canAskOrAnswerQuestion(type: Int, response: Boolean) {
        if (type == QAPermissionPresenter.ASK) {
            if (response) {
                qaPermissionResponse.askPermissionGranted()
            } else {
                qaPermissionResponse.showAskErrorDialog()
            }
        } else if (type == QAPermissionPresenter.ANSWER) {
            if (response) {
                qaPermissionResponse.answerPermissionGranted()
            } else {
                qaPermissionResponse.showAnswerErrorDialog()
            }
        }
    }
}
