/*
 * Receives permission results: a grant, or an error dialog request.
 */
package com.melvovan.questionanswer

interface QAPermissionResponse {
    fun askPermissionGranted()
    fun answerPermissionGranted()
    fun showAskErrorDialog()
    fun showAnswerErrorDialog()
}
