/*
 * Binds the app_rating_yes_or_no_dialog layout to typed fields. Inflate builds the view tree from
 * that layout and hands its root to bind, which looks up a banner image and four text views by ID
 * and stops at the first one that is absent. The fields are final and set once in the private
 * constructor, so a binding exists only when every view was found.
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

public final class AppRatingYesOrNoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private AppRatingYesOrNoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner, @NonNull TextView textView2, @NonNull TextView tvMaybeLater,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.textView2 = textView2;
    this.tvMaybeLater = tvMaybeLater;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingYesOrNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingYesOrNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout parameters; attaching is done
    // below by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_rating_yes_or_no_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingYesOrNoDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break out of this block leaves the ID of the
    // first missing view for the error; lookups run in field order, so only that first one is
    // reported.
    missingId: {
      // This and the other com.iherc IDs come from a different R class than textView2, which uses
      // the imported com.melvovan.R.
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

      id = com.iherc.R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = com.iherc.R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppRatingYesOrNoDialogBinding((ConstraintLayout) rootView, ivBanner, textView2,
          tvMaybeLater, tvNo, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
