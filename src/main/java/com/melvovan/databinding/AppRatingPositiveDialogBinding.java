/*
 * Binds the app_rating_positive_dialog layout, exposing its banner image and three text views as
 * typed fields. The inflate overloads create the tree and pass it to bind, or bind wraps an
 * existing root. bind looks up four ids in order and calls the constructor only if all are
 * present. Otherwise it throws, naming the first missing id.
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
 * Holds view references only; behaviour is attached by whoever uses the binding.
 */
public final class AppRatingPositiveDialogBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout by bind, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvRate;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private AppRatingPositiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView textView2, @NonNull TextView tvMaybeLater,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.textView2 = textView2;
    this.tvMaybeLater = tvMaybeLater;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingPositiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingPositiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so the view is never added twice.
    View root = inflater.inflate(R.layout.app_rating_positive_dialog, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing all four ids; anything less throws.
   */
  @NonNull
  public static AppRatingPositiveDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = com.iherc.R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_maybe_later;
      TextView tvMaybeLater = rootView.findViewById(id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views.
      return new AppRatingPositiveDialogBinding((ConstraintLayout) rootView, ivBanner, textView2,
          tvMaybeLater, tvRate);
    }
    // id holds the failed lookup, so the message names that view, for example package:id/tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
