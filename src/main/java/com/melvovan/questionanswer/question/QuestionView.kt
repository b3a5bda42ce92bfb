package com.melvovan.questionanswer.question

import com.melvovan.questionanswer.models.Category

/**
 * Callbacks the presenter uses to push categories and submission results to the screen.
 */
interface QuestionView {
    fun updateCategories(categories: List<Category>?)
    fun showSuccessMessage()
    fun showErrorMessage()
}
