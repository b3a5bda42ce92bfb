/*
 * Fills TextFormView's question TextView, answer EditText and character-limit string, and clears
 * the two views on unbind. The string is read from the resources of the source view's context, so
 * it is set when construction returns, before setQuestion formats it with the question's maximum
 * length. unbind clears only the view references and leaves characterLimitRes as it is; after the
 * first call, a second call throws.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melvovan.R;

public final class SurveyQuestionView$TextFormView_ViewBinding implements Unbinder {
  private SurveyQuestionView.TextFormView target;

  public SurveyQuestionView$TextFormView_ViewBinding(SurveyQuestionView.TextFormView target) {
    this(target, target);
  }

  public SurveyQuestionView$TextFormView_ViewBinding(SurveyQuestionView.TextFormView target, View source) {
    this.target = target;

    target.questionText = Utils.findRequiredViewAsType(source,
        R.id.surveyitemtext_text_question, "field 'questionText'", TextView.class);
    target.answerText = Utils.findRequiredViewAsType(source,
        R.id.surveyitemtext_edittext_answer, "field 'answerText'", EditText.class);
    target.characterLimitRes = source.getContext().getResources().getString(R.string.character_limit_of_x);
  }

  @Override
  public void unbind() {
    SurveyQuestionView.TextFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.questionText = null;
    target.answerText = null;
  }
}
