/*
 * Configures a bottom sheet that invites the user to a survey, with take-survey and
 * don't-show-again buttons and an icon. surveyQuestions is a nullable holder that callers can
 * assign.
 */
package com.melvovan.dialog

import com.melvovan.R
import com.melvovan.classes.OnBottomAction
import com.melvovan.react.survey.Survey

class SurveyBottomSheetDialog : CustomBottomSheetDialogFragment {

    constructor() : super()

    constructor(onBottomAction: OnBottomAction) : super(onBottomAction)

    var surveyQuestions: Survey? = null

    override fun init() {
        context?.let {
            val text = it.getString(R.string.let_us_know_survey)
            setTitle(text)
        }
        setButton1(getString(R.string.take_survey))
        setButton2(getString(R.string.dont_show_again))
        setIcon(R.drawable.clipboard_orange)
    }
}
