/*
 * Wraps a review-image card layout whose CardView root holds an image, a progress bar and an
 * overflow image view. Either inflate path ends in bind, which finds the three children by ID and
 * throws a NullPointerException naming the first one absent; otherwise it casts the root to
 * CardView and builds the binding.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class UploadedReviewImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView overflowButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reviewImage;

  private UploadedReviewImageItemBinding(@NonNull CardView rootView,
      @NonNull ImageView overflowButton, @NonNull ProgressBar progressBar,
      @NonNull ImageView reviewImage) {
    this.rootView = rootView;
    this.overflowButton = overflowButton;
    this.progressBar = progressBar;
    this.reviewImage = reviewImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadedReviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadedReviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params during inflation; attaching happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uploaded_review_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadedReviewImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.overflow_button;
      ImageView overflowButton = rootView.findViewById(id);
      if (overflowButton == null) {
        break missingId;
      }

      // This ID comes from com.iherc.R, not com.melvovan.R. findViewById matches only on the integer
      // value.
      id = com.iherc.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_image;
      ImageView reviewImage = rootView.findViewById(id);
      if (reviewImage == null) {
        break missingId;
      }

      // The CardView cast happens only after all children are found, so a wrong root type shows up
      // as a ClassCastException rather than a missing-view error.
      return new UploadedReviewImageItemBinding((CardView) rootView, overflowButton, progressBar,
          reviewImage);
    }
    // Because id is overwritten before each lookup, it names the view that was absent; for
    // example, it names the review image when the button and progress bar were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
