/*
 * Presenter that fetches question categories for the view, remembers the one the user tapped, and
 * submits a typed question through the interactor. The selected category is the only state the
 * calls share, so onItemClicked must run before submitQuestion, or the submission is skipped.
 */
package com.melvovan.questionanswer.question

import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.models.Submission
import okhttp3.ResponseBody
import retrofit2.Response

class QuestionPresenterImpl(
    val view: QuestionView,
    val interactor: QuestionInteractor,
    val categories: List<Category>
) :
    QuestionPresenter {

    var category: Category? = null

    override fun onItemClicked(position: Int) {
        // Throws IndexOutOfBoundsException if position lies outside the constructor's list.
        category = categories[position]
    }

    override fun submitQuestion(pid: String, question: String, languageCode: String) {

        // With no selection, nothing is sent and the view hears nothing.
        if (category == null) return
        val submission = Submission().apply {
            content = question
            this.languageCode = languageCode
            categoryId = this@QuestionPresenterImpl.category?.id
        }
        interactor.submitQuestion(pid, submission, ::response)
    }

    override fun initQuestionTypes() {
        interactor.getQuestionCategories(callback = ::populateCategories)
    }

    fun response(response: Response<ResponseBody>) {
        if (response.isSuccessful) {
            view.showSuccessMessage()
        }
    }

    private fun populateCategories(categories: List<Category>) {
        view.updateCategories(categories)
    }
}
