/*
 * Wraps R.layout.write_review_btn, a LinearLayout root containing a CustomTextView, in an object
 * whose rootView and writeReviewBtn1 fields are the same root object. bind checks only the one
 * child by id and throws when it is absent, then casts the root. inflate builds the tree and
 * delegates to bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class WriteReviewBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView writeReviewBtn;

  @NonNull
  public final LinearLayout writeReviewBtn1;

  private WriteReviewBtnBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView writeReviewBtn, @NonNull LinearLayout writeReviewBtn1) {
    this.rootView = rootView;
    this.writeReviewBtn = writeReviewBtn;
    this.writeReviewBtn1 = writeReviewBtn1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteReviewBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteReviewBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. The inflated root is returned and optionally
    // added afterwards, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.write_review_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteReviewBtnBinding bind(@NonNull View rootView) {
    CustomTextView writeReviewBtn = rootView.findViewById(R.id.writeReview_btn);
    // With a single required child, no labeled block is needed and the id is reported directly.
    // The root cast follows, so a missing child is reported before a wrong root type.
    if (writeReviewBtn == null) {
      String missingId = rootView.getResources().getResourceName(R.id.writeReview_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is also exposed as writeReviewBtn1.
    LinearLayout writeReviewBtn1 = (LinearLayout) rootView;

    return new WriteReviewBtnBinding(writeReviewBtn1, writeReviewBtn, writeReviewBtn1);
  }
}
