/*
 * Binds one row of a question-and-answer list, filling a recycled view with either a single answer
 * or a question together with its top answer. bind picks the path by the item's runtime type. Both
 * paths share the same cached child views, so each sets the visibility, text and click listeners
 * of the views it uses, replacing what a previous item left. Answer text goes through setContent,
 * which truncates it to 200 characters and wires a more/less toggle. Vote and report taps reach
 * the QAListener callback through setClickListeners, while edit and delete actions for the user's
 * own posts go to the Modifiable.
 */
package com.melvovan.questionanswer

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvovan.R
import com.melvovan.classes.Paths
import com.melvovan.questionanswer.models.Answer
import com.melvovan.questionanswer.models.Question
import com.melvovan.questionanswer.models.QuestionAnswerBase
import com.melvovan.questionanswer.question.Modifiable
import com.melvovan.util.AnalyticsBundleFactory
import com.melvovan.util.AnalyticsEvent
import com.melvovan.util.AnalyticsUtil
import com.melvovan.util.attrColor
import com.melvovan.util.StringUtil
import com.melvovan.util.Utils
import com.melvovan.util.navigation.NavigationUtil

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Holds references to its row's child views for the holder's lifetime; context supplies strings,
 * theme colours and the base for opening profile links.
 */
class QAViewHolder(view: View, val context: Context, val callback: QAListener, val answers: Boolean, val modifiable: Modifiable) : RecyclerView.ViewHolder(view) {

    private val titleContainer : LinearLayout
    private val title : TextView
    private val postedBy : TextView
    private val reportQuestion : TextView
    private val bestAnswer : TextView
    private val more : TextView
    private val answerPostedBy : TextView
    private val allAnswers : TextView
    private val helpful : TextView
    private val unhelpful : TextView
    private val report : TextView

    private val submitAnswer : TextView
    private val answerContainer : RelativeLayout
    private val submitAnswerSecondary : TextView
    private val submittedOn :TextView
    private val editViewButton : Button
    private val deleteButton : Button
    private val submittedContainer : RelativeLayout



    /**
     * Looks each child view up once, so repeated binds of a recycled row need no further
     * findViewById calls; the submitted-by-me row uses the generic ids text, button1 and button2.
     */
    init {
        titleContainer = view.findViewById(R.id.qa_question_container)
        title = view.findViewById(R.id.qa_title)
        postedBy = view.findViewById(R.id.qa_question_posted_by)
        reportQuestion = view.findViewById(R.id.qa_report_abuse)
        bestAnswer = view.findViewById(R.id.qa_best_answer)
        more = view.findViewById(R.id.qa_more)
        answerPostedBy = view.findViewById(R.id.qa_answer_posted_by)
        allAnswers = view.findViewById(R.id.qa_all_answers)
        helpful = view.findViewById(R.id.qa_helpful)
        unhelpful = view.findViewById(R.id.qa_unhelpful)
        report = view.findViewById(R.id.qa_report)

        submitAnswer = view.findViewById(R.id.qa_submit_answer)
        answerContainer = view.findViewById(R.id.qa_answer_container)
        submitAnswerSecondary = view.findViewById(R.id.qa_submit_answer_secondary)
        submittedOn = view.findViewById(R.id.text)
        editViewButton = view.findViewById(R.id.button1)
        deleteButton = view.findViewById(R.id.button2)
        submittedContainer = view.findViewById(R.id.two_button_container)
    }

    /**
     * Chooses the binding by runtime type; an item that is neither an Answer nor a Question leaves
     * the view exactly as the last bind left it.
     */
    fun bind(item: QuestionAnswerBase) {
        when (item) {
            is Answer -> bindAnswer(item)
            is Question -> bindQuestion(item)
        }
    }

    /**
     * Binds a single answer: the question header and see-all link are hidden, the body is shown
     * without the best-answer label, and the vote counts and listeners refer to this answer's ids.
     */
    private fun bindAnswer (item : Answer) {
        titleContainer.visibility = View.GONE
        allAnswers.visibility = View.GONE
        // With a nickname, the posted-by line turns the nickname into a link to the poster's
        // profile; with none, the line is hidden rather than left showing a previous row's text.
        if (item.customerNickname != null) {
            val postedByFormat = context.getString(R.string.posted_by_on)
            val text = String.format(postedByFormat, item.customerNickname, Utils.getFormattedDateFullMonth(item.postedDate))
            val customerLink = object : ClickableSpan() {
                override fun onClick(view: View) {
                    NavigationUtil.openUrlInBrowser(context, Paths.getMyPageUrl(context) + item.customerProfileLink)
                }
            }
            val colorPrimary= context.theme.attrColor(R.attr.colorPrimary)
            // formatSubstringInText may return null, in which case the plain formatted text is
            // shown without link handling.
            val span = StringUtil.formatSubstringInText(text, item.customerNickname, customerLink, true, colorPrimary)
            if (span != null) {
                // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the
                // nickname would be coloured but do nothing when tapped.
                answerPostedBy.movementMethod = LinkMovementMethod.getInstance()
                answerPostedBy.setBackgroundResource(R.drawable.transparent_rectangle)
                answerPostedBy.setText(span, TextView.BufferType.SPANNABLE)
            } else {
                answerPostedBy.text = text
            }
            answerPostedBy.visibility = View.VISIBLE
        } else {
            answerPostedBy.visibility = View.GONE
        }
        // Each label is the yes or no string followed by the count in parentheses, so 3 helpful
        // votes reads as the yes string plus " (3)".
        helpful.text = context.getString(R.string.yes) + " (" + item.helpfulYes.toString() + ")"
        unhelpful.text = context.getString(R.string.no) + " (" + item.helpfulNo.toString() + ")"

        setClickListeners(item.questionId, item.id)

        submitAnswerSecondary.visibility = View.GONE
        submitAnswer.visibility = View.GONE

        setContent(item.content, false)
        // canWrite is nullable, so comparing it to true treats null the same as false and hides
        // the edit and delete row.
        if (item.canWrite == true) {
            submittedContainer.visibility = View.VISIBLE
            editViewButton.text = context.getString(R.string.edit_answer)
            deleteButton.text = context.getString(R.string.delete_answer)
            val submitFormat = context.getString(R.string.submitted_answer_on)
            val postedDate = Utils.getFormattedDateFullMonth(item.postedDate)
            // The submitted-on string carries a literal {0} placeholder, which is replaced with
            // the date text rather than passed to String.format.
            submittedOn.text = submitFormat.replace("{0}", postedDate)

            editViewButton.onClick {
                // Both ids are checked inside the click handler, so a tap on an answer missing
                // either id does nothing.
                if (item.questionId != null && item.id != null)
                    modifiable.editAnswer(item.questionId, item.id, item.content)
            }
            deleteButton.onClick {
                if (item.questionId != null && item.id != null)
                    modifiable.deleteAnswer(item.questionId, item.id)
            }
        } else {
            submittedContainer.visibility = View.GONE
        }

        report.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        reportQuestion.paintFlags = Paint.UNDERLINE_TEXT_FLAG
    }

    private fun bindQuestion(item : Question) {
        // Only the first entry of topAnswers is shown; a null list and an empty list both yield no
        // answer.
        val ans: Answer? = if (item.topAnswers != null) item.topAnswers.firstOrNull() else null
        // When there is a best answer, its body is prefixed by the best-answer label; otherwise
        // the body area shows the no-answer string.
        if (ans != null && ans.content != null) {
            setContent(ans.content, true)
        } else {
            bestAnswer.text = context.getString(R.string.no_answer)
        }
        // The answer block and the secondary submit link are mutually exclusive: a question with
        // no answer shows only the prompt to submit one.
        answerContainer.visibility = if (ans == null) View.GONE else View.VISIBLE
        submitAnswerSecondary.visibility = if (ans == null) View.VISIBLE else View.GONE
        // Both submit views pass the question id to the same callback.
        submitAnswerSecondary.onClick {
            callback.submitAnswer(item.id)
        }
        submitAnswer.onClick {
            callback.submitAnswer(item.id)
        }
        // The answer's posted-by line is built the same way as in bindAnswer, but from the top
        // answer's nickname, date and profile link.
        if (ans != null && ans.customerNickname != null) {
            val postedByFormat = context.getString(R.string.posted_by_on)
            val text = String.format(postedByFormat, ans.customerNickname, Utils.getFormattedDateFullMonth(ans.postedDate))
            val customerLink = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    NavigationUtil.openUrlInBrowser(context, Paths.getMyPageUrl(context) + ans.customerProfileLink)
                }
            }
            val colorPrimary= context.theme.attrColor(R.attr.colorPrimary)
            val span = StringUtil.formatSubstringInText(text, ans.customerNickname, customerLink, true, colorPrimary)
            if (span != null) {
                answerPostedBy.movementMethod = LinkMovementMethod.getInstance()
                answerPostedBy.setBackgroundResource(R.drawable.transparent_rectangle)
                answerPostedBy.setText(span, TextView.BufferType.SPANNABLE)
            } else {
                answerPostedBy.text = text
            }
            answerPostedBy.visibility = View.VISIBLE
        } else {
            answerPostedBy.visibility = View.GONE
        }

        allAnswers.text = context.getString(R.string.see_all_answers) + " (" + item.answerCount + ")"
        // Besides asking the callback for the full answer list, a tap logs a UGC product analytics
        // event with the fixed parameters q_a and view_all_question.
        allAnswers.onClick {
            callback.showAllAnswers(item.id)

            AnalyticsUtil.getInstance().logEvent(AnalyticsEvent.Builder()
                    .asType(AnalyticsEvent.EventType.E_UGC_PRODUCT)
                    .withBundle(AnalyticsBundleFactory.getProductUGCEventParams("q_a", "view_all_question"))
                    .build())
        }
        title.text = item.content

        if (item.customerNickname != null) {
            val postedByFormat = context.getString(R.string.posted_by_on)
            val text = String.format(postedByFormat, item.customerNickname, Utils.getFormattedDateFullMonth(item.postedDate))
            val customerLink = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // The question poster's link returns early when no profile link is present, so
                    // no browser is opened.
                    val profileLink = item.customerProfileLink ?: return
                    NavigationUtil.openUrlInBrowser(context, Paths.getMyPageUrl(context) + profileLink)
                }
            }
            val colorPrimary= context.theme.attrColor(R.attr.colorPrimary)
            val span = StringUtil.formatSubstringInText(text, item.customerNickname, customerLink, true, colorPrimary)
            if (span != null) {
                postedBy.movementMethod = LinkMovementMethod.getInstance()
                postedBy.setBackgroundResource(R.drawable.transparent_rectangle)
                postedBy.setText(span, TextView.BufferType.SPANNABLE)
            } else {
                postedBy.text = text
            }
            postedBy.visibility = View.VISIBLE
        } else {
            postedBy.visibility = View.GONE
        }

        // With no top answer, both counts show zero.
        helpful.text = context.getString(R.string.yes) + " (" + (ans?.helpfulYes ?: 0) + ")"
        unhelpful.text = context.getString(R.string.no) + " (" + (ans?.helpfulNo ?: 0) + ")"

        // Without an answer id, the vote and report listeners are cleared during this bind.
        if (ans != null && ans.id != null) {
            setClickListeners(ans.questionId, ans.id)
        } else {
            helpful.setOnClickListener(null)
            unhelpful.setOnClickListener(null)
            report.setOnClickListener(null)
            reportQuestion.setOnClickListener(null)
        }

        // For the user's own question only delete is offered: the edit button is hidden, and the
        // delete button's label and handler are replaced.
        if (item.canWrite == true) {
            submittedContainer.visibility = View.VISIBLE
            editViewButton.visibility = View.GONE
            deleteButton.text = context.getString(R.string.delete_question)
            deleteButton.onClick {
                if (item.id != null)
                    modifiable.deleteQuestion(item.id)
            }
            val submitFormat = context.getString(R.string.submitted_question_on)
            val postedDate = Utils.getFormattedDateFullMonth(item.postedDate)
            submittedOn.text = submitFormat.replace("{0}", postedDate)
        } else {
            submittedContainer.visibility = View.GONE
        }

        reportQuestion.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        report.paintFlags = Paint.UNDERLINE_TEXT_FLAG

    }

    /**
     * Fills bestAnswer and the more toggle from content; best puts the best-answer label in front
     * of the content.
     */
    private fun setContent(content: String?, best : Boolean) {
        // A null content clears bestAnswer and hides the toggle before returning.
        if (content == null) {
            bestAnswer.text = ""
            more.visibility = View.GONE
            return
        }

        var bestA = SpannableStringBuilder(content)
        if (best) {
            bestA = SpannableStringBuilder(context.getString(R.string.best_answer))
            // The bold and colour spans are set over the label alone, from index 0 to its length,
            // before the content is appended.
            bestA.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, bestA.length, 33)
            bestA.setSpan(
                    ForegroundColorSpan(Utils.getColor(context, R.color.blue2)),
                    0,
                    bestA.length, 33)
            bestA.append(content)

        }
        // The 200-character limit counts the label too. With a 12-character label and 250
        // characters of content, the 262-character text is cut to its first 200 characters and the
        // more label appears. With 150 characters of content, all 162 characters fit and the
        // toggle is hidden.
        if (bestA.length > 200) {
            bestAnswer.text = bestA.subSequence(0, 200)
            more.text = context.getString(R.string.more)
            more.visibility = View.VISIBLE
        } else {
            bestAnswer.text = bestA
            more.visibility = View.GONE
        }

        // The listener captures this builder, so each row's toggle expands and collapses its own
        // text.
        val spannable = bestA
        more.setOnClickListener {
            // The toggle's state is read from its visible label. Showing the more string means
            // collapsed, so a tap expands to the full text and switches the label to less; any
            // other label collapses the text back to 200 characters.
            if (more.text == context.getString(R.string.more)) {
                more.text = context.getString(R.string.less)
                bestAnswer.text = spannable
            } else {
                more.text = context.getString(R.string.more)
                bestAnswer.text = spannable.subSequence(0, 200)
            }
        }
    }

    /**
     * Registers vote and report handlers only when both ids are present; if either is null, the
     * listeners from an earlier bind of this view stay in place.
     */
    private fun setClickListeners(qid : String?, aid : String?) {
        if (qid != null && aid != null) {
            helpful.onClick {
                callback.helpfulSelected(qid, aid)
            }
            unhelpful.onClick {
                callback.unhelpfulSelected(qid, aid)
            }
            report.onClick {
                callback.reportAnswerAbuse(qid, aid)
            }
            // Reporting the question needs only the question id, though this handler is registered
            // together with the answer handlers.
            reportQuestion.onClick {
                callback.reportQuestionAbuse(qid)
            }
        }
    }
}
