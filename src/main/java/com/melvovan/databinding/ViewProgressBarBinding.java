package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included view_progress_bar layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewProgressBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewProgressBarBinding(rootView);
  }
}
