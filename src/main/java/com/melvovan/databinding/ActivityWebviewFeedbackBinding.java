/*
 * Wraps the feedback webview layout, giving typed access to its root ConstraintLayout and a single
 * close image view. inflate hands the root to bind. bind finds feedback_page_close by id and
 * throws a NullPointerException naming it if it is not found.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ActivityWebviewFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView feedbackPageClose;

  private ActivityWebviewFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView feedbackPageClose) {
    this.rootView = rootView;
    this.feedbackPageClose = feedbackPageClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind receives the inflated root. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_webview_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFeedbackBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // The id comes from com.iherc.R and is matched by int value against the inflated tree.
      id = com.iherc.R.id.feedback_page_close;
      AppCompatImageView feedbackPageClose = (AppCompatImageView) rootView.findViewById(id);
      if (feedbackPageClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWebviewFeedbackBinding((ConstraintLayout) rootView, feedbackPageClose);
    }
    // Since there is one lookup, the resolved name is always that of feedback_page_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
