/*
 * Contract for the filter presenter, whose init starts loading categories.
 */
package com.melvovan.questionanswer.filter

interface QAFilterPresenter {
    fun init()
}
