/*
 * Binds the survey fragment's question container and submit button from the inflated layout and
 * nulls them on unbind. The binding has to be made after the layout exists, and it can be unbound
 * at most once.
 */
package com.melvovan.activities.myaccount.survey.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;

/**
 * In the form ButterKnife generates: binds the annotated view fields. A required view missing from
 * the layout throws while binding.
 */
public class SurveyFragment_ViewBinding implements Unbinder {
  private SurveyFragment target;

  @UiThread
  public SurveyFragment_ViewBinding(final SurveyFragment target, View source) {
    this.target = target;

    // The container is typed LinearLayout. If the id pointed at another view type,
    // findRequiredViewAsType would throw at bind time rather than fail later on use.
    target.llSurveyQuestions = Utils.findRequiredViewAsType(source, R.id.survey_ll_questions, "field 'llSurveyQuestions'", LinearLayout.class);
    target.buttonSubmitSurvey = Utils.findRequiredViewAsType(source, R.id.survey_button_submit, "field 'buttonSubmitSurvey'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSurveyQuestions = null;
    target.buttonSubmitSurvey = null;
  }
}
