/*
 * Binds the app_rating_and_feedback_dialog layout, exposing an image and four text views. The
 * inflate methods build the tree and pass it to bind, or bind can wrap an existing root. bind
 * finds five ids in order and builds the object only if all are present. Otherwise it throws,
 * naming the first id that was missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

/**
 * Holds references only; click handling and text are left to the caller.
 */
public final class AppRatingAndFeedbackDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLeaveAMessage;

  @NonNull
  public final TextView tvRate;

  /**
   * Called only by bind after every view was found.
   */
  private AppRatingAndFeedbackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView textView2, @NonNull TextView tvCancel,
      @NonNull TextView tvLeaveAMessage, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.textView2 = textView2;
    this.tvCancel = tvCancel;
    this.tvLeaveAMessage = tvLeaveAMessage;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingAndFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingAndFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the view is added at most once.
    View root = inflater.inflate(R.layout.app_rating_and_feedback_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all five ids, or bind throws.
   */
  @NonNull
  public static AppRatingAndFeedbackDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = com.iherc.R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // textView2 is the only id here from this package's R; the other four come from a second R
      // class.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_leave_a_message;
      TextView tvLeaveAMessage = rootView.findViewById(id);
      if (tvLeaveAMessage == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed.
      return new AppRatingAndFeedbackDialogBinding((ConstraintLayout) rootView, ivBanner, textView2,
          tvCancel, tvLeaveAMessage, tvRate);
    }
    // id still holds the failed lookup's value, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
