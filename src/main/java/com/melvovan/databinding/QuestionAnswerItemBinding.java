/*
 * Holds direct references to the views of the question_answer_item layout so callers can read and
 * set them without repeated id lookups. Callers get an instance through inflate, which builds the
 * view tree from the layout and passes its root to bind, or they call bind on a tree they already
 * have. bind finds every required view under the given root and wraps the two report views and the
 * verified-purchase view in their own binding objects. It fails with a NullPointerException naming
 * the first id it cannot find. Once built, the object never changes, since the private constructor
 * sets every field once.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class QuestionAnswerItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the view it is given to LinearLayout, so
   * a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaAllAnswers;

  @NonNull
  public final RelativeLayout qaAnswerContainer;

  @NonNull
  public final TextView qaAnswerHelpful;

  @NonNull
  public final TextView qaAnswerPostedBy;

  @NonNull
  public final TextView qaBestAnswer;

  @NonNull
  public final TextView qaHelpful;

  @NonNull
  public final RelativeLayout qaHelpfulContainer;

  @NonNull
  public final TextView qaMore;

  @NonNull
  public final LinearLayout qaQuestionContainer;

  @NonNull
  public final TextView qaQuestionPostedBy;

  /**
   * Wraps the view found under id qa_report. qaReportAbuse below wraps a separate view found under
   * qa_report_abuse, so the two bindings share a type but refer to different subtrees.
   */
  @NonNull
  public final ButtonReportAbuseBinding qaReport;

  @NonNull
  public final ButtonReportAbuseBinding qaReportAbuse;

  @NonNull
  public final TextView qaSubmitAnswer;

  @NonNull
  public final TextView qaSubmitAnswerSecondary;

  @NonNull
  public final TextView qaTitle;

  @NonNull
  public final TextView qaUnhelpful;

  /**
   * Built by IncludeVerifiedPurchaseBinding.bind from the view found under id
   * qa_verified_purchase.
   */
  @NonNull
  public final IncludeVerifiedPurchaseBinding qaVerifiedPurchase;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a view it has
   * already checked for null.
   */
  private QuestionAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView qaAllAnswers, @NonNull RelativeLayout qaAnswerContainer,
      @NonNull TextView qaAnswerHelpful, @NonNull TextView qaAnswerPostedBy,
      @NonNull TextView qaBestAnswer, @NonNull TextView qaHelpful,
      @NonNull RelativeLayout qaHelpfulContainer, @NonNull TextView qaMore,
      @NonNull LinearLayout qaQuestionContainer, @NonNull TextView qaQuestionPostedBy,
      @NonNull ButtonReportAbuseBinding qaReport, @NonNull ButtonReportAbuseBinding qaReportAbuse,
      @NonNull TextView qaSubmitAnswer, @NonNull TextView qaSubmitAnswerSecondary,
      @NonNull TextView qaTitle, @NonNull TextView qaUnhelpful,
      @NonNull IncludeVerifiedPurchaseBinding qaVerifiedPurchase) {
    this.rootView = rootView;
    this.qaAllAnswers = qaAllAnswers;
    this.qaAnswerContainer = qaAnswerContainer;
    this.qaAnswerHelpful = qaAnswerHelpful;
    this.qaAnswerPostedBy = qaAnswerPostedBy;
    this.qaBestAnswer = qaBestAnswer;
    this.qaHelpful = qaHelpful;
    this.qaHelpfulContainer = qaHelpfulContainer;
    this.qaMore = qaMore;
    this.qaQuestionContainer = qaQuestionContainer;
    this.qaQuestionPostedBy = qaQuestionPostedBy;
    this.qaReport = qaReport;
    this.qaReportAbuse = qaReportAbuse;
    this.qaSubmitAnswer = qaSubmitAnswer;
    this.qaSubmitAnswerSecondary = qaSubmitAnswerSecondary;
    this.qaTitle = qaTitle;
    this.qaUnhelpful = qaUnhelpful;
    this.qaVerifiedPurchase = qaVerifiedPurchase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root, but always with
    // attach set to false. The call therefore returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.question_answer_item, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionAnswerItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if every view up to qa_helpful_container exists but qa_more does not, the block
    // is left with id equal to R.id.qa_more. Later views such as qa_title are never looked up, so
    // only that one id is reported.
    missingId: {
      id = R.id.qa_all_answers;
      TextView qaAllAnswers = rootView.findViewById(id);
      if (qaAllAnswers == null) {
        break missingId;
      }

      id = R.id.qa_answer_container;
      RelativeLayout qaAnswerContainer = rootView.findViewById(id);
      if (qaAnswerContainer == null) {
        break missingId;
      }

      id = R.id.qa_answer_helpful;
      TextView qaAnswerHelpful = rootView.findViewById(id);
      if (qaAnswerHelpful == null) {
        break missingId;
      }

      id = R.id.qa_answer_posted_by;
      TextView qaAnswerPostedBy = rootView.findViewById(id);
      if (qaAnswerPostedBy == null) {
        break missingId;
      }

      id = R.id.qa_best_answer;
      TextView qaBestAnswer = rootView.findViewById(id);
      if (qaBestAnswer == null) {
        break missingId;
      }

      id = R.id.qa_helpful;
      TextView qaHelpful = rootView.findViewById(id);
      if (qaHelpful == null) {
        break missingId;
      }

      id = R.id.qa_helpful_container;
      RelativeLayout qaHelpfulContainer = rootView.findViewById(id);
      if (qaHelpfulContainer == null) {
        break missingId;
      }

      id = R.id.qa_more;
      TextView qaMore = rootView.findViewById(id);
      if (qaMore == null) {
        break missingId;
      }

      id = R.id.qa_question_container;
      LinearLayout qaQuestionContainer = rootView.findViewById(id);
      if (qaQuestionContainer == null) {
        break missingId;
      }

      id = R.id.qa_question_posted_by;
      TextView qaQuestionPostedBy = rootView.findViewById(id);
      if (qaQuestionPostedBy == null) {
        break missingId;
      }

      id = R.id.qa_report;
      View qaReport = rootView.findViewById(id);
      if (qaReport == null) {
        break missingId;
      }
      // Reached only after the null check, so this bind call and the two other nested bind calls
      // below always receive an existing view.
      ButtonReportAbuseBinding binding_qaReport = ButtonReportAbuseBinding.bind(qaReport);

      id = R.id.qa_report_abuse;
      View qaReportAbuse = rootView.findViewById(id);
      if (qaReportAbuse == null) {
        break missingId;
      }
      ButtonReportAbuseBinding binding_qaReportAbuse = ButtonReportAbuseBinding.bind(qaReportAbuse);

      id = R.id.qa_submit_answer;
      TextView qaSubmitAnswer = rootView.findViewById(id);
      if (qaSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.qa_submit_answer_secondary;
      TextView qaSubmitAnswerSecondary = rootView.findViewById(id);
      if (qaSubmitAnswerSecondary == null) {
        break missingId;
      }

      id = R.id.qa_title;
      TextView qaTitle = rootView.findViewById(id);
      if (qaTitle == null) {
        break missingId;
      }

      id = R.id.qa_unhelpful;
      TextView qaUnhelpful = rootView.findViewById(id);
      if (qaUnhelpful == null) {
        break missingId;
      }

      id = R.id.qa_verified_purchase;
      View qaVerifiedPurchase = rootView.findViewById(id);
      if (qaVerifiedPurchase == null) {
        break missingId;
      }
      IncludeVerifiedPurchaseBinding binding_qaVerifiedPurchase = IncludeVerifiedPurchaseBinding.bind(qaVerifiedPurchase);

      // Reached only when all 17 lookups succeed. The cast requires the root of this layout to be
      // a LinearLayout.
      return new QuestionAnswerItemBinding((LinearLayout) rootView, qaAllAnswers,
          qaAnswerContainer, qaAnswerHelpful, qaAnswerPostedBy, qaBestAnswer, qaHelpful,
          qaHelpfulContainer, qaMore, qaQuestionContainer, qaQuestionPostedBy, binding_qaReport,
          binding_qaReportAbuse, qaSubmitAnswer, qaSubmitAnswerSecondary, qaTitle, qaUnhelpful,
          binding_qaVerifiedPurchase);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // exception message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
