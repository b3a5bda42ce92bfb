/*
 * Groups a survey's answers under its survey id and order number, all mutable.
 */
package com.melvovan.api.myaccount.v2.models

data class SurveyResponse(var surveyId: Int?,
                          var orderNumber: String?,
                          var answers: List<SurveyAnswer>?) {}
