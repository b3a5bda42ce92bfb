/*
 * Shows a survey after an order is completed and submits the user's answers. Once the view exists,
 * the survey is fetched, and each question becomes one row in a form container: type 1 becomes a
 * slider rating and type 3 becomes free text. Each row stores its question id, type and current
 * answer as view tags. On submit, the code reads those tags back from the container's children,
 * checks that every rating has a value, and sends a SurveyResponse. A successful submit closes the
 * activity with RESULT_OK.
 */
package com.melvovan.activities.checkout.completeordersurvey.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import com.melvovan.R
import com.melvovan.activities.base.BaseActivity
import com.melvovan.activities.checkout.orderreceipt.model.OrderReceiptInteractor
import com.melvovan.activities.myaccount.survey.model.SurveyInteractor
import com.melvovan.api.myaccount.v2.models.SurveyAnswer
import com.melvovan.api.myaccount.v2.models.SurveyResponse
import com.melvovan.fragments.BaseFragment
import com.melvovan.react.survey.OptionstList
import com.melvovan.react.survey.Survey
import com.melvovan.react.survey.SurveyQuestion
import com.mobile.app.util.DebouncedOnClickListener
import com.mobile.app.util.LangUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Holds no answer state of its own; answers live only in the tags of the rows in the form
 * container.
 */
class CompleteOrderSurveyFragment : BaseFragment() {

    /**
     * Set only when the fetched survey is not null; until then a submit sends a null id.
     */
    private var surveyId : Int? = null
    private var surveyInteractor: SurveyInteractor? = null
    /**
     * Runs when submitSurvey finishes. isAdded guards against a fragment that has already been
     * detached, because resources would throw there.
     */
    private val submitSurveyCallback = { isOK: Boolean ->
        if (isAdded) {
            if (isOK) {
                val handler = Handler()
                Toast.makeText(context, resources.getString(R.string.ids_txt_survey_submitted), Toast.LENGTH_SHORT).show()
                // Waits 1000 ms so the success toast is seen before the activity closes. The
                // activity calls are null-safe because the fragment may be gone by then.
                handler.postDelayed({
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
                }, 1000)
            } else {
                Toast.makeText(context, resources.getString(R.string.ids_txt_survey_submitted_fail), Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val DESC_MAX_LENGTH = 1000

        /**
         * Copies the launching intent's extras as the arguments; "orderNumber" is read from them
         * in onViewCreated.
         */
        fun newInstance(i: Intent): Fragment {
            val f = CompleteOrderSurveyFragment()
            f.arguments = i.extras
            return f
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_complete_order_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if apiManager is null; it has to be ready before the view is created.
        surveyInteractor = SurveyInteractor(context, apiManager!!)

        //bind cancel
        val cancelBtn = view.findViewById<AppCompatImageView>(R.id.complete_order_survey_cancel)
        cancelBtn.setOnClickListener {
            (context as? BaseActivity)?.onBackPressed()
        }
        // When the model or its survey is null, no rows are built and surveyId stays null.
        OrderReceiptInteractor(context, apiManager).fetchCompleteOrderSurvey { model ->
            if (model != null) {
                val surveyDataOrNull = model.survey
                if (surveyDataOrNull != null) {
                    surveyId = surveyDataOrNull.surveyId
                    fillOutView(surveyDataOrNull)
                }
            }
        }

        // Without an "orderNumber" argument the submit button gets no listener, so tapping it does
        // nothing.
        arguments?.getString("orderNumber")?.let { bindSubmit(it) }
    }

    private fun onSubmit(orderNumber:String) {
        val answers = ArrayList<SurveyAnswer>()
        // A false result means validation failed and a toast was already shown, so nothing is
        // sent.
        if (fillOutAnswers(answers)) {
            val surveyResponse = SurveyResponse(surveyId = surveyId, orderNumber = orderNumber, answers = answers)
            surveyInteractor?.submitSurvey(surveyResponse, submitSurveyCallback)
        }
    }

    private fun bindSubmit(orderNumber:String) {
        val submit = requireView().findViewById<TextView>(R.id.complete_order_survey_submit)
        submit.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                onSubmit(orderNumber)
            }
        })
    }

    /**
     * Fills the caller's list in child order, one answer per row. An empty container returns true
     * with an empty list.
     */
    private fun fillOutAnswers(answers: ArrayList<SurveyAnswer>): Boolean {
        val formContainer = requireView().findViewById<LinearLayout>(R.id.complete_order_survey_dynamic_form_container)
            ?: return false
        if (formContainer.childCount > 0) {
            for (childIndex in 0 until formContainer.childCount) {
                val child = formContainer.getChildAt(childIndex)
                //rating question needs to be submitted
                if (child.getTag(QUESTION_TYPE) == 1 && child.getTag(QUESTION_VAL) == null) {
                    Toast.makeText(context, resources.getString(R.string.ids_txt_toast_submit_without_rating), Toast.LENGTH_SHORT).show()
                    return false
                }
                // Both tags are cast leniently, so a missing or wrongly typed tag becomes null
                // instead of throwing.
                answers.add(SurveyAnswer(questionId = child.getTag(QUESTION_ID) as? Int, answer = child.getTag(QUESTION_VAL) as? String))
            }
        }
        return true
    }

    private fun fillOutView(surveyData: Survey) {
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        val formContainer: LinearLayout? = requireView().findViewById(R.id.complete_order_survey_dynamic_form_container)
        // Clears old rows first so that building the form again does not add the questions twice.
        formContainer?.removeAllViews()

        if (layoutInflater != null && surveyData.surveyQuestions != null) {
            val surveyQuestions = surveyData.surveyQuestions
           surveyQuestions?.let{ surveyQuestionsList ->
                for (surveyQuestion in surveyQuestionsList) {
                    when (surveyQuestion.questionType) {
                        1 -> {
                            fillOutRanking(layoutInflater, surveyQuestion)
                        }
                        3 -> {
                            fillOutDESC(layoutInflater, surveyQuestion)
                        }
                        else -> {
                            // Any type other than 1 or 3 ends the whole build. Rows already added
                            // stay, but this question and every later one get no row.
                            return
                        }
                    }
                }
            }
        }
    }

    private fun fillOutRanking(layoutInflater: LayoutInflater, surveyQuestion: SurveyQuestion) {
        // Inflated with the container as parent only for layout params. attachToRoot is false, so
        // addView at the end inserts it once.
        val rankingQuestionSection: View? = layoutInflater.inflate(R.layout.fragment_survey_dynamic_form_ranking, requireView().findViewById<LinearLayout>(R.id.complete_order_survey_dynamic_form_container), false)

        rankingQuestionSection?.let {
            initIndicatorSeekBar(it, surveyQuestion.optionstList)
            val optionsList = surveyQuestion.optionstList
            optionsList?.let { options ->
                val rangeDesc: RelativeLayout? = it.findViewById(R.id.range_desc)
                rangeDesc?.let {
                    fillOutSeekBarDesc(options, it)
                }
            }
            it.findViewById<TextView>(R.id.question_desc)?.text = surveyQuestion.questionBody
            //cache question related data as a tag for submit
            it.setTag(QUESTION_ID, surveyQuestion.questionId)
            it.setTag(QUESTION_TYPE, surveyQuestion.questionType)
            val parent = requireView().findViewById<LinearLayout>(R.id.complete_order_survey_dynamic_form_container)
            parent?.addView(it)
        }

    }

    private fun initIndicatorSeekBar(rankingSection: View, optionstList: List<OptionstList>?) {
        // Returns without any setup if the layout has no slider.
        val seekBar: IndicatorSeekBar = rankingSection.findViewById(R.id.score_seekbar) ?: return
        if (LangUtils.isRTL()) {
            seekBar.setR2L(true)
        }

        // Only for more than two options does the slider get one step per option. For example, 5
        // options give marks at 0, 2 and 4, max 4 and 5 ticks. With fewer options the slider keeps
        // its layout defaults.
        if (!optionstList.isNullOrEmpty() && optionstList.size > 2) {
            //need to mark 3 ticks on track
            seekBar.setTickHighMarksArrayInt(listOf(0, optionstList.size / 2, optionstList.size - 1))
            seekBar.setMax(optionstList.size.toFloat() - 1)
            seekBar.setTickCount(optionstList.size)
        }

        // hide keyboard
        seekBar.setOnTouchListener(object :View.OnTouchListener {
            // Hides the keyboard and clears focus from the first desc_text in the fragment. It
            // returns false so the slider still receives the touch.
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                val activity  = activity

                if (activity != null) {
                    val imm:InputMethodManager? = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0 /* flags */);
                    requireView().findViewById<EditText>(R.id.desc_text)?.clearFocus()
                }
                return false
            }

        })
        seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            // The first drag reveals the thumb and leaves the initial state. The progress is
            // stored as a string, the form fillOutAnswers casts it back with as? String.
            override fun onSeeking(seekParams: SeekParams?) {
                seekBar.hideThumb(false)
                seekBar.setInitState(false)
                rankingSection.setTag(QUESTION_VAL, seekParams?.progress.toString()); //save answer as a tag
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) { }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) { }

        })
    }

    /**
     * Labels follow the same indices as the tick marks: with 5 options the labels are options 0, 2
     * and 4. A list of fewer than two options leaves the labels untouched.
     */
    private fun fillOutSeekBarDesc(optionsList : List<OptionstList>, rangeDesc :RelativeLayout) {
        if(optionsList.size == 2) {
            //no need middle desc
            rangeDesc.findViewById<TextView>(R.id.range_start)?.text = optionsList[0].optionText
            rangeDesc.findViewById<TextView>(R.id.range_end)?.text = optionsList[1].optionText
        } else if(optionsList.size > 2) {
            rangeDesc.findViewById<TextView>(R.id.range_start)?.text = optionsList[0].optionText
            rangeDesc.findViewById<TextView>(R.id.range_mid)?.text = optionsList[optionsList.size / 2].optionText
            rangeDesc.findViewById<TextView>(R.id.range_end)?.text = optionsList[optionsList.size - 1].optionText
        }
    }

    /**
     * Builds a free-text row. It is added to the container the same way as a rating row, and the
     * text is kept in the same tag scheme.
     */
    private fun fillOutDESC(layoutInflater: LayoutInflater, surveyQuestion: SurveyQuestion) {
        val rankingQuestionSection: View? = layoutInflater.inflate(R.layout.fragment_survey_dynamic_form_desc, requireView().findViewById<LinearLayout>(R.id.complete_order_survey_dynamic_form_container), false)

        rankingQuestionSection?.let {
            //cache question related data as a tag for submit
            it.setTag(QUESTION_ID, surveyQuestion.questionId)
            it.setTag(QUESTION_TYPE, surveyQuestion.questionType)
            it.findViewById<TextView>(R.id.description_title)?.text = surveyQuestion.questionBody
            // Starts the answer as an empty string, so a blank text question passes validation and
            // is sent as "".
            it.setTag(QUESTION_VAL, ""); //init tag for submit data
            // Fills "{0}" in the localized label with the 1000-character limit.
            it.findViewById<TextView>(R.id.max_length_desc).setText(resources.getString(R.string.ids_txt_max_characters)?.replace("{0}", DESC_MAX_LENGTH.toString()))
            it.findViewById<EditText>(R.id.desc_text)?.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    var text = s?.toString() ?: "";
                    // Only the stored answer is cut, not the EditText itself. For example, 1200
                    // typed characters store the first 1000.
                    if (text.length > DESC_MAX_LENGTH) {
                        text = text.substring(0, DESC_MAX_LENGTH)
                    }
                    it.setTag(QUESTION_VAL, text);
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            })
            val parent = requireView().findViewById<LinearLayout>(R.id.complete_order_survey_dynamic_form_container)
            parent?.addView(it)
        }
    }

    /**
     * View tag keys. setTag(int, Object) needs a resource id as key, so existing ids are reused.
     * The three keys must stay distinct, or one tag would overwrite another.
     */
    private val QUESTION_ID = R.id.btn1;
    private val QUESTION_TYPE = R.id.btn2;
    private val QUESTION_VAL = R.id.btn2_wrapper
}
