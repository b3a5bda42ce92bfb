/*
 * Connects DescriptionFormView's descriptionText field to the TextView in its inflated layout and
 * releases it again on unbind. The one-argument constructor searches the view itself, and the
 * two-argument constructor searches any given root. findRequiredViewAsType throws if the id is
 * absent or has another type. unbind works once only, because target is nulled and a second call
 * throws.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.melvovan.R;

public final class SurveyQuestionView$DescriptionFormView_ViewBinding implements Unbinder {
  private SurveyQuestionView.DescriptionFormView target;

  public SurveyQuestionView$DescriptionFormView_ViewBinding(SurveyQuestionView.DescriptionFormView target) {
    this(target, target);
  }

  public SurveyQuestionView$DescriptionFormView_ViewBinding(SurveyQuestionView.DescriptionFormView target, View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source,
        R.id.surveyitemdescription_text, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyQuestionView.DescriptionFormView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.descriptionText = null;
  }
}
