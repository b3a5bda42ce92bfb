/*
 * Receives the question category list that the filter presenter loads.
 */
package com.melvovan.questionanswer.filter

import com.melvovan.questionanswer.models.Category

interface QAFilterView{
    fun updateCategories(categories: List<Category>)
}
