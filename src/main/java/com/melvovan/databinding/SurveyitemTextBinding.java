/*
 * Binds the survey free-text item layout, giving typed access to the answer EditText and the
 * question TextView under a ConstraintLayout root. inflate creates R.layout.surveyitem_text and
 * forwards the root to bind. bind succeeds only if both views are found and otherwise throws
 * naming the missing one.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class SurveyitemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText surveyitemtextEdittextAnswer;

  @NonNull
  public final TextView surveyitemtextTextQuestion;

  private SurveyitemTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText surveyitemtextEdittextAnswer,
      @NonNull TextView surveyitemtextTextQuestion) {
    this.rootView = rootView;
    this.surveyitemtextEdittextAnswer = surveyitemtextEdittextAnswer;
    this.surveyitemtextTextQuestion = surveyitemtextTextQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyitemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyitemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so parent is needed only for layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.surveyitem_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyitemTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The answer field is checked first, so if both views are absent the exception names
    // surveyitemtext_edittext_answer.
    missingId: {
      id = R.id.surveyitemtext_edittext_answer;
      EditText surveyitemtextEdittextAnswer = rootView.findViewById(R.id.surveyitemtext_edittext_answer);
      if (surveyitemtextEdittextAnswer == null) {
        break missingId;
      }

      id = R.id.surveyitemtext_text_question;
      TextView surveyitemtextTextQuestion = rootView.findViewById(R.id.surveyitemtext_text_question);
      if (surveyitemtextTextQuestion == null) {
        break missingId;
      }

      return new SurveyitemTextBinding((ConstraintLayout) rootView, surveyitemtextEdittextAnswer,
          surveyitemtextTextQuestion);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
