/*
 * Binds the survey item description layout, a FrameLayout root holding one text view. inflate
 * creates R.layout.surveyitem_description and hands the root to bind. bind returns the binding
 * when the text view is found and otherwise throws with its resource name.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class SurveyitemDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView surveyitemdescriptionText;

  private SurveyitemDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView surveyitemdescriptionText) {
    this.rootView = rootView;
    this.surveyitemdescriptionText = surveyitemdescriptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyitemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyitemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. It is added to parent below only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.surveyitem_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyitemDescriptionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, the block has one exit by break, which leads to the exception that
    // names surveyitemdescription_text.
    missingId: {
      id = R.id.surveyitemdescription_text;
      TextView surveyitemdescriptionText = rootView.findViewById(R.id.surveyitemdescription_text);
      if (surveyitemdescriptionText == null) {
        break missingId;
      }

      return new SurveyitemDescriptionBinding((FrameLayout) rootView, surveyitemdescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
