/*
 * Holds typed references to the views of the fragment_question_answer layout so callers avoid
 * repeated findViewById lookups. Callers get an instance either through inflate, which builds the
 * layout and then delegates to bind, or by calling bind on a tree they already inflated. bind
 * resolves nine child views by ID in a fixed order and wraps the report-abuse include in its own
 * binding. It throws as soon as one view is absent, so an instance exists only when all nine were
 * found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentQuestionAnswerBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed only through getRoot, which
   * returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentQuestionAnswerContainer;

  @NonNull
  public final TextView qaAnswerPostedBy;

  @NonNull
  public final TextView qaAskAnswer;

  @NonNull
  public final TextView qaCounter;

  @NonNull
  public final TextView qaNoQuestionsAnswers;

  @NonNull
  public final TextView qaQuestionTitle;

  @NonNull
  public final RecyclerView qaRecyclerview;

  /**
   * This is not a raw View: bind passes the view found under qa_report_abuse to its own binding
   * class, so the included layout's children are reached through this field.
   */
  @NonNull
  public final ButtonReportAbuseBinding qaReportAbuse;

  @NonNull
  public final TextView qaSeeAll;

  /**
   * The constructor is private so that bind is the only way to create an instance, and bind calls
   * it only after every lookup passed its null check.
   */
  private FragmentQuestionAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentQuestionAnswerContainer, @NonNull TextView qaAnswerPostedBy,
      @NonNull TextView qaAskAnswer, @NonNull TextView qaCounter,
      @NonNull TextView qaNoQuestionsAnswers, @NonNull TextView qaQuestionTitle,
      @NonNull RecyclerView qaRecyclerview, @NonNull ButtonReportAbuseBinding qaReportAbuse,
      @NonNull TextView qaSeeAll) {
    this.rootView = rootView;
    this.fragmentQuestionAnswerContainer = fragmentQuestionAnswerContainer;
    this.qaAnswerPostedBy = qaAnswerPostedBy;
    this.qaAskAnswer = qaAskAnswer;
    this.qaCounter = qaCounter;
    this.qaNoQuestionsAnswers = qaNoQuestionsAnswers;
    this.qaQuestionTitle = qaQuestionTitle;
    this.qaRecyclerview = qaRecyclerview;
    this.qaReportAbuse = qaReportAbuse;
    this.qaSeeAll = qaSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the inflater
    // returns the inflated root rather than the parent, and bind receives the layout root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a check breaks out of this labeled
    // block, id still names the view that was missing. Lookups run in declaration order, and the
    // first absent view is the one reported.
    missingId: {
      id = R.id.fragment_question_answer_container;
      LinearLayout fragmentQuestionAnswerContainer = rootView.findViewById(id);
      if (fragmentQuestionAnswerContainer == null) {
        break missingId;
      }

      id = R.id.qa_answer_posted_by;
      TextView qaAnswerPostedBy = rootView.findViewById(id);
      if (qaAnswerPostedBy == null) {
        break missingId;
      }

      id = R.id.qa_ask_answer;
      TextView qaAskAnswer = rootView.findViewById(id);
      if (qaAskAnswer == null) {
        break missingId;
      }

      id = R.id.qa_counter;
      TextView qaCounter = rootView.findViewById(id);
      if (qaCounter == null) {
        break missingId;
      }

      id = R.id.qa_no_questions_answers;
      TextView qaNoQuestionsAnswers = rootView.findViewById(id);
      if (qaNoQuestionsAnswers == null) {
        break missingId;
      }

      id = R.id.qa_question_title;
      TextView qaQuestionTitle = rootView.findViewById(id);
      if (qaQuestionTitle == null) {
        break missingId;
      }

      id = R.id.qa_recyclerview;
      RecyclerView qaRecyclerview = rootView.findViewById(id);
      if (qaRecyclerview == null) {
        break missingId;
      }

      id = R.id.qa_report_abuse;
      View qaReportAbuse = rootView.findViewById(id);
      if (qaReportAbuse == null) {
        break missingId;
      }
      ButtonReportAbuseBinding binding_qaReportAbuse = ButtonReportAbuseBinding.bind(qaReportAbuse);

      id = R.id.qa_see_all;
      TextView qaSeeAll = rootView.findViewById(id);
      if (qaSeeAll == null) {
        break missingId;
      }

      // Only reached when all nine views were found. The cast throws ClassCastException if the
      // view passed in is not a FrameLayout, for example when bind is handed a child instead of
      // the layout root.
      return new FragmentQuestionAnswerBinding((FrameLayout) rootView,
          fragmentQuestionAnswerContainer, qaAnswerPostedBy, qaAskAnswer, qaCounter,
          qaNoQuestionsAnswers, qaQuestionTitle, qaRecyclerview, binding_qaReportAbuse, qaSeeAll);
    }
    // This turns the numeric ID into its resource name in the package:type/entry form, such as the
    // qa_counter entry, so the exception message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
