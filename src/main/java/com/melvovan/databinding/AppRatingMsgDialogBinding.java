/*
 * Binds the app_rating_msg_dialog layout to typed fields for its banner image and four text views.
 * inflate builds the tree and delegates to bind, or bind is called directly on an existing root.
 * bind checks five ids in sequence and constructs the binding only when every one is found. A
 * missing id ends the sequence with an exception naming it.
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
 * Stores view references and nothing else.
 */
public final class AppRatingMsgDialogBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvMsg;

  /**
   * Reachable only through bind, after null checks on every view.
   */
  private AppRatingMsgDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull TextView textView2, @NonNull TextView tvChat, @NonNull TextView tvMaybeLater,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.textView2 = textView2;
    this.tvChat = tvChat;
    this.tvMaybeLater = tvMaybeLater;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but added only below, and only when
    // asked.
    View root = inflater.inflate(R.layout.app_rating_msg_dialog, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any missing view, or a root or view of the wrong class, makes bind throw instead of returning.
   */
  @NonNull
  public static AppRatingMsgDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = com.iherc.R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // Looked up in this package's R, while the other ids here come from a second R class.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_maybe_later;
      TextView tvMaybeLater = rootView.findViewById(id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Constructed only once all five views are known to be non-null.
      return new AppRatingMsgDialogBinding((ConstraintLayout) rootView, ivBanner, textView2, tvChat,
          tvMaybeLater, tvMsg);
    }
    // Converts the failing id to a name such as package:id/tv_chat for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
