/*
 * Binds the survey ranking item layout, exposing a radio group of options, the horizontal scroll
 * view around them and the question text over a ConstraintLayout root. inflate creates
 * R.layout.surveyitem_ranking, optionally adds it to a parent, and passes the root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first id not
 * found. The fields are final, so a binding keeps the views that existed when bind ran.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class SurveyitemRankingBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as a
   * ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup surveyitemrankingRadiogroupOptions;

  @NonNull
  public final HorizontalScrollView surveyitemrankingSvOptionscontainer;

  @NonNull
  public final TextView surveyitemrankingTextQuestionbody;

  private SurveyitemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup surveyitemrankingRadiogroupOptions,
      @NonNull HorizontalScrollView surveyitemrankingSvOptionscontainer,
      @NonNull TextView surveyitemrankingTextQuestionbody) {
    this.rootView = rootView;
    this.surveyitemrankingRadiogroupOptions = surveyitemrankingRadiogroupOptions;
    this.surveyitemrankingSvOptionscontainer = surveyitemrankingSvOptionscontainer;
    this.surveyitemrankingTextQuestionbody = surveyitemrankingTextQuestionbody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyitemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyitemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params, and attachment is done by
    // the explicit addView. So a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.surveyitem_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyitemRankingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id records the lookup in progress, and a null result breaks here so the message below uses
    // that id. For example, a missing scroll view reports surveyitemranking_sv_optionscontainer
    // rather than the radio group.
    missingId: {
      id = R.id.surveyitemranking_radiogroup_options;
      RadioGroup surveyitemrankingRadiogroupOptions = rootView.findViewById(R.id.surveyitemranking_radiogroup_options);
      if (surveyitemrankingRadiogroupOptions == null) {
        break missingId;
      }

      id = R.id.surveyitemranking_sv_optionscontainer;
      HorizontalScrollView surveyitemrankingSvOptionscontainer = rootView.findViewById(R.id.surveyitemranking_sv_optionscontainer);
      if (surveyitemrankingSvOptionscontainer == null) {
        break missingId;
      }

      id = R.id.surveyitemranking_text_questionbody;
      TextView surveyitemrankingTextQuestionbody = rootView.findViewById(R.id.surveyitemranking_text_questionbody);
      if (surveyitemrankingTextQuestionbody == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException.
      return new SurveyitemRankingBinding((ConstraintLayout) rootView,
          surveyitemrankingRadiogroupOptions, surveyitemrankingSvOptionscontainer,
          surveyitemrankingTextQuestionbody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
