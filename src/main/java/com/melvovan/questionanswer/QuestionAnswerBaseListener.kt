/*
 * Callbacks a host implements to toggle its toolbar and action button or show a snackbar.
 */
package com.melvovan.questionanswer

interface QuestionAnswerBaseListener {
    fun setFloatingActionButton()
    fun hideToolBar()
    fun showToolBar()
    fun hideFloatingActionButton()
    fun showSnackBar(message: String)
}
