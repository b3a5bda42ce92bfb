/*
 * Callbacks the presenter uses to report a successful submit or edit.
 */
package com.melvovan.questionanswer.answer

interface AnswerView {
    fun showSuccessMessage()
    fun showEditSuccessMessage()
}
