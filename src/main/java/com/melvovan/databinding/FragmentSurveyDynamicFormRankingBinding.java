/*
 * Binds a ranking question layout: a LinearLayout root with a question TextView, a RelativeLayout
 * holding three range labels, and an IndicatorSeekBar from the com.warkiz widget library. Both
 * inflate overloads build the layout and hand its root to bind. bind resolves all six children in
 * field order and builds the binding, or throws naming the first ID it could not find. Every field
 * is final, so the binding keeps the same view references for its lifetime.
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
import com.warkiz.widget.IndicatorSeekBar;

public final class FragmentSurveyDynamicFormRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionDesc;

  /**
   * bind requires this RelativeLayout, and it also looks up the three range TextViews separately
   * by their own IDs.
   */
  @NonNull
  public final RelativeLayout rangeDesc;

  @NonNull
  public final TextView rangeEnd;

  @NonNull
  public final TextView rangeMid;

  @NonNull
  public final TextView rangeStart;

  /**
   * IndicatorSeekBar comes from the imported widget library; a view with this ID of another class
   * fails the implicit cast in bind.
   */
  @NonNull
  public final IndicatorSeekBar scoreSeekbar;

  private FragmentSurveyDynamicFormRankingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionDesc, @NonNull RelativeLayout rangeDesc,
      @NonNull TextView rangeEnd, @NonNull TextView rangeMid, @NonNull TextView rangeStart,
      @NonNull IndicatorSeekBar scoreSeekbar) {
    this.rootView = rootView;
    this.questionDesc = questionDesc;
    this.rangeDesc = rangeDesc;
    this.rangeEnd = rangeEnd;
    this.rangeMid = rangeMid;
    this.rangeStart = rangeStart;
    this.scoreSeekbar = scoreSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyDynamicFormRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyDynamicFormRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters; it is attached only through the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_survey_dynamic_form_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyDynamicFormRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id at the first missing view. If
    // range_mid is missing, the range_start and score_seekbar lookups never run.
    missingId: {
      id = com.iherc.R.id.question_desc;
      TextView questionDesc = rootView.findViewById(id);
      if (questionDesc == null) {
        break missingId;
      }

      id = com.iherc.R.id.range_desc;
      RelativeLayout rangeDesc = rootView.findViewById(id);
      if (rangeDesc == null) {
        break missingId;
      }

      id = com.iherc.R.id.range_end;
      TextView rangeEnd = rootView.findViewById(id);
      if (rangeEnd == null) {
        break missingId;
      }

      id = com.iherc.R.id.range_mid;
      TextView rangeMid = rootView.findViewById(id);
      if (rangeMid == null) {
        break missingId;
      }

      id = com.iherc.R.id.range_start;
      TextView rangeStart = rootView.findViewById(id);
      if (rangeStart == null) {
        break missingId;
      }

      id = com.iherc.R.id.score_seekbar;
      IndicatorSeekBar scoreSeekbar = rootView.findViewById(id);
      if (scoreSeekbar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FragmentSurveyDynamicFormRankingBinding((LinearLayout) rootView, questionDesc,
          rangeDesc, rangeEnd, rangeMid, rangeStart, scoreSeekbar);
    }
    // findViewById also searches descendants below the direct children, so the views can be nested
    // anywhere under the root; only a view missing from the whole tree leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
