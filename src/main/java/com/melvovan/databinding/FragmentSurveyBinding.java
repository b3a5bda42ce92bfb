/*
 * Binds the survey screen: a ConstraintLayout root holding a submit Button and a LinearLayout for
 * questions. Both inflate overloads build the layout and pass its root to bind. bind checks both
 * children in turn and either returns the binding or throws naming the missing ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button surveyButtonSubmit;

  @NonNull
  public final LinearLayout surveyLlQuestions;

  /**
   * Private, so the only way to get an instance is bind, which guarantees every argument is
   * non-null.
   */
  private FragmentSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button surveyButtonSubmit, @NonNull LinearLayout surveyLlQuestions) {
    this.rootView = rootView;
    this.surveyButtonSubmit = surveyButtonSubmit;
    this.surveyLlQuestions = surveyLlQuestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left by break it holds the ID that was
    // not found. If survey_button_submit is missing, the second lookup never runs.
    missingId: {
      id = R.id.survey_button_submit;
      Button surveyButtonSubmit = rootView.findViewById(id);
      if (surveyButtonSubmit == null) {
        break missingId;
      }

      id = R.id.survey_ll_questions;
      LinearLayout surveyLlQuestions = rootView.findViewById(id);
      if (surveyLlQuestions == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentSurveyBinding((ConstraintLayout) rootView, surveyButtonSubmit,
          surveyLlQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
