/*
 * Assigns RankingFormView's question text and option RadioGroup from its inflated layout, and
 * nulls them again on unbind. The ids must match the layout, since findRequiredViewAsType throws
 * when a view is missing or of another class, and its message names the field. This binding has to
 * run before RankingFormView's setQuestion reads these fields.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melvovan.R;

public final class SurveyQuestionView$RankingFormView_ViewBinding implements Unbinder {
  private SurveyQuestionView.RankingFormView target;

  public SurveyQuestionView$RankingFormView_ViewBinding(SurveyQuestionView.RankingFormView target) {
    this(target, target);
  }

  public SurveyQuestionView$RankingFormView_ViewBinding(SurveyQuestionView.RankingFormView target, View source) {
    this.target = target;

    target.questionBodyText = Utils.findRequiredViewAsType(source,
        R.id.surveyitemranking_text_questionbody, "field 'questionBodyText'", TextView.class);
    target.optionsGroup = Utils.findRequiredViewAsType(source,
        R.id.surveyitemranking_radiogroup_options, "field 'optionsGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionView.RankingFormView target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.questionBodyText = null;
    target.optionsGroup = null;
  }
}
