/*
 * On init, asks the interactor for question categories and hands the list it gets back to the view
 * unchanged, without keeping any state of its own.
 */
package com.melvovan.questionanswer.filter

import com.melvovan.questionanswer.models.Category
import com.melvovan.questionanswer.question.QuestionInteractor

class QAFilterPresenterImpl(val view: QAFilterView,
                            val interactor: QuestionInteractor) : QAFilterPresenter {

        override fun init(){
            interactor.getQuestionCategories {
                categories -> populateCategories(categories)
            }
        }

        private fun populateCategories(categories: List<Category>){
            view.updateCategories(categories)
        }
}
