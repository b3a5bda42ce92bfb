package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included separator_h_gray34 layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class SeparatorHGray34Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorHGray34Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorHGray34Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorHGray34Binding(rootView);
  }
}
