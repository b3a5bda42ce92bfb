/*
 * Builds the on-screen form for a single survey question and reads the user's response back as a
 * SurveyAnswer. Each subclass inflates its own layout, binds its child views with ButterKnife,
 * then fills them from the SurveyQuestion passed to its constructor. Later, getAnswer returns the
 * typed text, the tag of the checked ranking option, or null for description items.
 * RankingFormView builds one RadioButtonWithImage per option inside a RadioGroup. The group's
 * listener and each row's click listener work together to keep only one option checked.
 */
package com.melvovan.activities.myaccount.survey.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import com.melvovan.R
import com.melvovan.api.myaccount.v2.models.SurveyAnswer
import com.melvovan.react.survey.SurveyQuestion
import com.melvovan.util.ImageLoadHolder

abstract class SurveyQuestionView : ConstraintLayout {


    /**
     * Read by getAnswer. It stays at the default 16 when the SurveyQuestion has no id, because
     * each setQuestion overwrites it only for a non-null id.
     */
    var questionId: Int = DEFAULT_QUESTION_ID

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }



    /**
     * DescriptionFormView returns null because it collects no input. The other subclasses always
     * return an answer, whose text may be empty.
     */
    abstract fun getAnswer() : SurveyAnswer?



    class RankingFormView : SurveyQuestionView {

        @BindView(R.id.surveyitemranking_text_questionbody)
        lateinit var questionBodyText : TextView

        @BindView(R.id.surveyitemranking_radiogroup_options)
        lateinit var optionsGroup : RadioGroup

        val question : SurveyQuestion

        constructor(context: Context, question: SurveyQuestion) : this(context, null, 0, question)
        constructor(context: Context, attrs: AttributeSet?, question: SurveyQuestion) : this(context, attrs, 0, question)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, question: SurveyQuestion) : super(context, attrs, defStyleAttr) {

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.surveyitem_ranking, this)

            // Binds the children, with this view as the lookup root. It must come after inflation,
            // since a missing required view throws. It must also come before setQuestion, which
            // reads the lateinit fields and would throw if they were unset.
            ButterKnife.bind(this)

            this.question = question

            setQuestion(question)

            // The radio buttons are nested inside RadioButtonWithImage, so the group can't uncheck them itself
            optionsGroup.setOnCheckedChangeListener { radioGroup, optionId ->
                if (optionId == -1) return@setOnCheckedChangeListener
                // The listener skips -1, the id reported when the group is cleared. Each row's
                // button stays checked only if its id equals optionId, so checking id 3 unchecks
                // the buttons with ids 1 and 2.
                for (i in 0 until radioGroup.childCount) {
                    // setQuestion adds each option as a RadioButtonWithImage. A child of any other
                    // type here would make this cast throw ClassCastException.
                    val v = radioGroup.getChildAt(i) as RadioButtonWithImage
                    val rButton = v.button
                    rButton.isChecked = (rButton.id == optionId)
                }
            }
        }

        private fun setQuestion(question : SurveyQuestion) {
            question.questionId?.let {
                questionId = it
            }

            // With a null option list, the body text is never set and no rows are built, which
            // leaves an empty form.
            question.optionstList?.let {opts ->
                questionBodyText.text = question.questionBody
                for (opt in opts) {
                    val subview = RadioButtonWithImage(context, optionsGroup)
                    val imageView = subview.image
                    val radioButton = subview.button

                    // The tag keeps the option value for getAnswer. The same value, parsed as an
                    // integer, becomes the button id, so the group's checked id leads back to the
                    // option. A null value gives the id -1.
                    radioButton.tag = opt.optionValue
                    radioButton.id = opt.optionValue?.toInt() ?: -1

                    optionsGroup.addView(subview)

                    ImageLoadHolder.getInstance().loadImageWithoutPlaceHolder(context, opt.optionImage, imageView)
                }
            }
        }

        override fun getAnswer() : SurveyAnswer {
            // When nothing is checked, checkedRadioButtonId is -1 and findViewById returns null,
            // so the method falls through to the empty answer.
            val checkedButton = optionsGroup.findViewById<View>(optionsGroup.checkedRadioButtonId)
            if(checkedButton != null && checkedButton.tag != null) {
                // setQuestion set this tag from optionValue. For example, a checked row tagged "3"
                // yields SurveyAnswer(questionId, "3").
                val optVal = checkedButton.tag as String
                return SurveyAnswer(questionId, optVal)
            }

            // Returns an empty string rather than null, so a ranking question always produces an
            // answer object.
            return SurveyAnswer(questionId, "")
        }

    }

    class TextFormView : SurveyQuestionView {

        @BindView(R.id.surveyitemtext_text_question)
        lateinit var questionText : TextView

        @BindView(R.id.surveyitemtext_edittext_answer)
        lateinit var answerText : EditText

        @BindString(R.string.character_limit_of_x)
        lateinit var characterLimitRes : String

        val question : SurveyQuestion

        constructor(context: Context, question: SurveyQuestion) : this(context, null, 0, question)
        constructor(context: Context, attrs: AttributeSet?, question: SurveyQuestion) : this(context, attrs, 0, question)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, question: SurveyQuestion) : super(context, attrs, defStyleAttr) {

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.surveyitem_text, this)

            // Must run before setQuestion, because it fills characterLimitRes as well as the two
            // views.
            ButterKnife.bind(this)

            this.question = question

            setQuestion(question)
        }

        private fun setQuestion(question : SurveyQuestion) {
            questionText.text = question.questionBody
            // Substitutes maxLength into the character-limit string resource and shows the result
            // as the question text's hint.
            questionText.hint = characterLimitRes.format(question.maxLength)
            question.questionId?.let {
                questionId = it
            }
        }

        override fun getAnswer() : SurveyAnswer {
            // Returns the EditText contents as typed, which is empty if the user entered nothing.
            return SurveyAnswer(questionId, answerText.text.toString())
        }

    }

    class DescriptionFormView : SurveyQuestionView {

        @BindView(R.id.surveyitemdescription_text)
        lateinit var descriptionText : TextView

        val question : SurveyQuestion

        constructor(context: Context, question: SurveyQuestion) : this(context, null, 0, question)
        constructor(context: Context, attrs: AttributeSet?, question: SurveyQuestion) : this(context, attrs, 0, question)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, question: SurveyQuestion) : super(context, attrs, defStyleAttr) {

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.surveyitem_description, this)

            ButterKnife.bind(this)

            this.question = question

            setQuestion(question)
        }

        private fun setQuestion(question : SurveyQuestion) {
            descriptionText.text = question.questionBody
        }

        /**
         * A description only shows text, so it contributes no answer.
         */
        override fun getAnswer(): SurveyAnswer? {
            return null
        }

    }




    /**
     * One ranking option row, made of an image beside a radio button and wired to the RadioGroup
     * it is constructed with. RankingFormView adds the row to that group after construction.
     */
    class RadioButtonWithImage : LinearLayout {

        @BindView(R.id.llradio_image)
        lateinit var image : ImageView

        @BindView(R.id.llradio_button)
        lateinit var button : RadioButton

        val parent : RadioGroup

        constructor(context: Context, group: RadioGroup) : this(context, null, 0, group)
        constructor(context: Context, attrs: AttributeSet?, group: RadioGroup) : this(context, attrs, 0, group)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, parent: RadioGroup) : super(context, attrs, defStyleAttr) {

            this.parent = parent

            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.ll_radio_button_with_image, this)

            ButterKnife.bind(this)

            // Clicks reach the group only while the row is attached. parent.check then fires the
            // group's listener, which unchecks the other rows.
            val listener = View.OnClickListener { view ->
                if (ViewCompat.isAttachedToWindow(view)) {
                    parent.check(button.id)
                }
            }

            // The image and the button share this listener, so tapping the picture selects the
            // option just as tapping the button does.
            image.setOnClickListener(listener)
            button.setOnClickListener(listener)

        }


    }






    companion object {
        private const val DEFAULT_QUESTION_ID = 16
    }

}
