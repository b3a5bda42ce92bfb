/*
 * Binds the badge_tooltip_dialog layout. Inflate builds the tree, and bind fetches a description
 * text, a badge image, a title LinearLayout, a positive-button text view and a badge label,
 * returning a binding only when all five are found. The IDs are split between com.iherc.R and the
 * imported com.melvovan.R. A missing one raises a NullPointerException that names it.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class BadgeTooltipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Although named as a button, it is bound as a TextView, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView tvBadge;

  private BadgeTooltipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView ivBadge, @NonNull LinearLayout llTitle,
      @NonNull TextView positiveButton, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.description = description;
    this.ivBadge = ivBadge;
    this.llTitle = llTitle;
    this.positiveButton = positiveButton;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeTooltipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeTooltipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.badge_tooltip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeTooltipDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id naming that view for
    // the error message.
    missingId: {
      id = com.iherc.R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = rootView.findViewById(id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.positive_button;
      TextView positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

      return new BadgeTooltipDialogBinding((ConstraintLayout) rootView, description, ivBadge,
          llTitle, positiveButton, tvBadge);
    }
    // getResourceName maps the failing ID to its full resource name, so the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
