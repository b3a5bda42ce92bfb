package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included include_verified_purchase layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class IncludeVerifiedPurchaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeVerifiedPurchaseBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVerifiedPurchaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeVerifiedPurchaseBinding(rootView);
  }
}
