/*
 * Pairs a question id with its answer text; both are mutable and nullable.
 */
package com.melvovan.api.myaccount.v2.models

data class SurveyAnswer(var questionId: Int?,
                        var answer: String?) {}
