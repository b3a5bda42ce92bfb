package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included item_review_stars layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class ItemReviewStarsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemReviewStarsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewStarsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemReviewStarsBinding(rootView);
  }
}
