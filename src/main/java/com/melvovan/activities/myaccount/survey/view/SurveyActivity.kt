/*
 * Hosts the survey as a two-step screen, showing the form first and then a thank-you page. The
 * survey arrives as JSON in the launching intent and is passed unparsed to SurveyFragment, whose
 * submit callback switches to SurveyThanksFragment. The current step is saved by name across
 * recreation, so a restored activity reopens the thanks page rather than the form. onResume shows
 * or hides the toolbar to match that step.
 */
package com.melvovan.activities.myaccount.survey.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.melvovan.activities.base.BaseBackArrowToolBarActivity
import com.melvovan.react.survey.Survey

class SurveyActivity : BaseBackArrowToolBarActivity() {

    companion object {
        const val EXTRA_SURVEY_QUESTIONS = "activity_extra_survey_questions"
        private const val STATE_CURRENT = "activity_state_current"

        /**
         * Gson turns the survey into a string that fits in an extra, and SurveyFragment parses it
         * back with the same library.
         */
        fun getIntent(context: Context, survey: Survey) = Intent(context, SurveyActivity::class.java).apply {
            putExtra(EXTRA_SURVEY_QUESTIONS, Gson().toJson(survey))
        }
    }

    private enum class ActivityState(val state: Int) {
        SURVEY_FORMS(0),
        SURVEY_THANKS(1)
    }

    private var currentState = ActivityState.SURVEY_FORMS
    /**
     * isSuccess is not read: on any completion the toolbar is shown and the thanks page replaces
     * the form, unless the activity is already finishing.
     */
    private val onSurveySubmitted = { isSuccess: Boolean ->
        if (!isFinishing) {
            showToolBar()
            currentState = ActivityState.SURVEY_THANKS
            openFragment(SurveyThanksFragment.newInstance(), SurveyThanksFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STATE_CURRENT holds the enum name, so valueOf turns "SURVEY_THANKS" back into that
        // constant, and with no saved state the default SURVEY_FORMS stays.
        savedInstanceState?.getString(STATE_CURRENT)?.let { currentState = ActivityState.valueOf(it) }
        if (currentState == ActivityState.SURVEY_THANKS) {
            openFragment(SurveyThanksFragment.newInstance(), SurveyThanksFragment::class.simpleName)
        } else {
            val surveyQuestions = intent.getStringExtra(EXTRA_SURVEY_QUESTIONS)
            openFragment(SurveyFragment.newInstance(surveyQuestions, onSurveySubmitted), SurveyFragment::class.simpleName)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_CURRENT, currentState.name)
    }

    override fun onResume() {
        super.onResume()
        // The form step runs without a toolbar, while the thanks step shows it with its search and
        // cart buttons hidden.
        when (currentState) {
            ActivityState.SURVEY_FORMS -> hideToolBar()
            ActivityState.SURVEY_THANKS -> {
                showToolBar()
                hideSearchButton()
                hideCartButton()
            }
        }
    }

    override fun onBackPressed() {
        // Going back always reports RESULT_CANCELED to the caller, even from the thanks page.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
