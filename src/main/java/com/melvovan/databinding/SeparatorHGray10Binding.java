package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included separator_h_gray10 layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class SeparatorHGray10Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SeparatorHGray10Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeparatorHGray10Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SeparatorHGray10Binding(rootView);
  }
}
