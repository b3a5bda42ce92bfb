package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included button_report_abuse layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class ButtonReportAbuseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ButtonReportAbuseBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonReportAbuseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ButtonReportAbuseBinding(rootView);
  }
}
