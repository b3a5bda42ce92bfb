/*
 * Turns a survey passed as a JSON string into a column of question views and submits the collected
 * answers when the button is pressed. newInstance stores the JSON in the fragment arguments and
 * keeps the completion listener in a field. onCreateView parses the JSON, adds one
 * SurveyQuestionView per question, and then wires the button. On a click, each child view is asked
 * for its answer, and the non-null answers go to SurveyInteractor, which reports its result to the
 * listener.
 */
package com.melvovan.activities.myaccount.survey.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import butterknife.BindView
import com.google.gson.Gson
import com.melvovan.R
import com.melvovan.activities.myaccount.survey.model.SurveyInteractor
import com.melvovan.api.myaccount.v2.models.SurveyAnswer
import com.melvovan.api.myaccount.v2.models.SurveyResponse
import com.melvovan.fragments.BaseFragment
import com.melvovan.react.survey.Survey

class SurveyFragment : BaseFragment() {

    companion object {
        fun newInstance(serializedSurvey: String, surveySubmittedListener: (isSuccess: Boolean) -> Unit)
                = SurveyFragment().apply {
            arguments = Bundle().apply {
                putString(SurveyActivity.EXTRA_SURVEY_QUESTIONS, serializedSurvey)
            }
            this.surveySubmittedListener = surveySubmittedListener
        }
    }

    private var surveySubmittedListener: ((isSuccess: Boolean) -> Unit)? = null

    @BindView(R.id.survey_ll_questions)
    lateinit var llSurveyQuestions: LinearLayout

    @BindView(R.id.survey_button_submit)
    lateinit var buttonSubmitSurvey: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_survey, container, false)
        // Binding must come before the two helper calls, since both use the bound layout and
        // button.
        bindView(v)
        val serializedQuestionForm = arguments?.getString(SurveyActivity.EXTRA_SURVEY_QUESTIONS)

        val survey = Gson().fromJson(serializedQuestionForm, Survey::class.java)
        attachQuestionFormViews(survey)
        initializeSubmitButton(survey)

        return v
    }

    private fun attachQuestionFormViews(survey: Survey) {
        // With no attached context, or a null question list, no question views are added.
        context?.run {
            survey.surveyQuestions?.forEach {
                // question types: 1 ranking, 3 free text, 5 description only
                when (it.questionType) {
                    1 -> llSurveyQuestions.addView(SurveyQuestionView.RankingFormView(this, question = it))
                    3 -> llSurveyQuestions.addView(SurveyQuestionView.TextFormView(this, question = it))
                    5 -> llSurveyQuestions.addView(SurveyQuestionView.DescriptionFormView(this, question = it))
                    else -> llSurveyQuestions.addView(SurveyQuestionView.DescriptionFormView(this, question = it))
                }
            }
        }
    }

    private fun initializeSubmitButton(survey: Survey) {
        val surveyInteractor = SurveyInteractor(this.context, apiManager)
        buttonSubmitSurvey.setOnClickListener {
            val answers: MutableList<SurveyAnswer> = ArrayList()

            llSurveyQuestions.run {
                for (i in 0 until childCount) {
                    // Every child of the question layout must be a SurveyQuestionView or this cast
                    // throws, and the views added in attachQuestionFormViews keep that true.
                    val questionView = getChildAt(i) as SurveyQuestionView
                    // Null answers are skipped, so three questions where one returns null send two
                    // answers.
                    questionView.getAnswer()?.let {
                        answers.add(it)
                    }
                }
            }
            // The answers are sent under the parsed survey's id.
            val answer = SurveyResponse(survey.surveyId, null, answers)
            surveyInteractor.submitSurvey(answer, surveySubmittedListener)
        }
    }
}
