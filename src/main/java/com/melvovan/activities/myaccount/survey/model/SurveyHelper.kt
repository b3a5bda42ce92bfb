/*
 * Builds a fixed sample Survey in memory with id 1231, holding one required question of type 1,
 * which SurveyFragment renders as a ranking form, and three generated options.
 */
package com.melvovan.activities.myaccount.survey.model

import com.melvovan.react.survey.OptionstList
import com.melvovan.react.survey.Survey
import com.melvovan.react.survey.SurveyQuestion

object SurveyHelper {

    /**
     * The getter runs on every access, so each read returns a new Survey and question rather than
     * a shared instance.
     */
    val survey: Survey
        get() {
            val questions = SurveyQuestion().apply {
                languageCode = "zh-CN"
                maxLength = 100
                questionBody = "survey question#"
                questionId = 1
                questionType = 1
                isRequired = true
                sequence = 1
                val options: MutableList<OptionstList> = ArrayList()
                // The range 0..2 is inclusive, so three options are made: i=0 gives text
                // "survey#0" and value "20", and i=2 gives "survey#2" and "22".
                for (i in 0..2) {
                    val optionstList = OptionstList().apply {
                        optionImage = "https://images.example/sample/10.jpg"
                        optionText = "survey#$i"
                        optionValue = "2$i"
                    }
                    options.add(optionstList)
                }
                optionstList = options
            }

            return Survey().apply {
                surveyQuestions = listOf(questions)
                surveyId = 1231
            }
        }
}
