package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included clickablepanel_endarrow layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class ClickablepanelEndarrowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ClickablepanelEndarrowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickablepanelEndarrowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ClickablepanelEndarrowBinding(rootView);
  }
}
