/*
 * Binds views of an IndividualQuestionFragment in the ButterKnife style. The constructor looks up
 * eight views by id in the given root view and assigns them straight to the fragment's fields.
 * unbind clears those fields and may run once per binding.
 */
package com.melvovan.questionanswer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

public final class IndividualQuestionFragment_ViewBinding implements Unbinder {
    private IndividualQuestionFragment target;

    /**
     * Each lookup is optional, so a view missing from the layout leaves its field null instead of
     * throwing. The quoted text only names the field in the error raised when a found view has the
     * wrong type.
     */
    public IndividualQuestionFragment_ViewBinding(IndividualQuestionFragment target, View source) {
        this.target = target;

        target.questionTitle = Utils.findOptionalViewAsType(source, R.id.qa_question_title, "field 'questionTitle'", TextView.class);
        target.questionPostedBy = Utils.findOptionalViewAsType(source, R.id.qa_answer_posted_by, "field 'questionPostedBy'", TextView.class);
        target.noQAMessage = Utils.findOptionalViewAsType(source, R.id.qa_no_questions_answers, "field 'noQAMessage'", TextView.class);
        target.answerButton = Utils.findOptionalViewAsType(source, R.id.qa_ask_answer, "field 'answerButton'", TextView.class);
        target.seeAllQAs = Utils.findOptionalViewAsType(source, R.id.qa_see_all, "field 'seeAllQAs'", TextView.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.qa_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.answerCounter = Utils.findOptionalViewAsType(source, R.id.qa_counter, "field 'answerCounter'", TextView.class);
        target.reportAbuse = Utils.findOptionalViewAsType(source, R.id.qa_report_abuse, "field 'reportAbuse'", TextView.class);
    }

    @Override
    public void unbind() {
        IndividualQuestionFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call fails at the guard above.
        this.target = null;

        // Nulling each field drops the fragment's references to the views, so they can be
        // collected while the fragment object lives on.
        target.questionTitle = null;
        target.questionPostedBy = null;
        target.noQAMessage = null;
        target.answerButton = null;
        target.seeAllQAs = null;
        target.recyclerView = null;
        target.answerCounter = null;
        target.reportAbuse = null;
    }
}
