/*
 * Binds views of a QuestionAnswerFragment in the ButterKnife style. The constructor assigns one
 * container and eight typed views, found by id in the given root view, to the fragment's fields.
 * unbind nulls the same fields and may run only once.
 */
package com.melvovan.questionanswer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class QuestionAnswerFragment_ViewBinding implements Unbinder {
    private QuestionAnswerFragment target;

    /**
     * Every lookup except the container's is optional, so absent views leave their fields null.
     * The quoted field names appear only in the error for a view of the wrong type.
     */
    public QuestionAnswerFragment_ViewBinding(QuestionAnswerFragment target, View source) {
        this.target = target;

        // A plain findViewById with no type check or description, so the field gets null when the
        // id is absent.
        target.contentContainer = source.findViewById(R.id.fragment_question_answer_container);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.qa_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.noQAMessage = Utils.findOptionalViewAsType(source, R.id.qa_no_questions_answers, "field 'noQAMessage'", TextView.class);
        target.seeAllQuestions = Utils.findOptionalViewAsType(source, R.id.qa_see_all, "field 'seeAllQuestions'", TextView.class);
        target.askAnswerButton = Utils.findOptionalViewAsType(source, R.id.qa_ask_answer, "field 'askAnswerButton'", TextView.class);
        target.questionCounter = Utils.findOptionalViewAsType(source, R.id.qa_counter, "field 'questionCounter'", TextView.class);
        // This id comes from another package's R class, not the com.melvovan.R imported above, so
        // it must exist in the inflated layout under that class's id.
        target.reportButton = Utils.findOptionalViewAsType(source, com.iherc.R.id.report_button, "field 'reportButton'", TextView.class);
        target.answerPostedBy = Utils.findOptionalViewAsType(source, R.id.qa_answer_posted_by, "field 'answerPostedBy'", TextView.class);
        target.questionTitle = Utils.findOptionalViewAsType(source, R.id.qa_question_title, "field 'questionTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionAnswerFragment target = this.target;
        // Calling unbind a second time throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field releases the fragment's references to the views it no longer shows.
        target.contentContainer = null;
        target.recyclerView = null;
        target.noQAMessage = null;
        target.seeAllQuestions = null;
        target.askAnswerButton = null;
        target.questionCounter = null;
        target.reportButton = null;
        target.answerPostedBy = null;
        target.questionTitle = null;
    }
}
