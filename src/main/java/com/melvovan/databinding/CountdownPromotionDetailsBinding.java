package com.melvovan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included countdown_promotion_details layout. The including layouts' bindings only wrap its root, so it
 * looks up no views of its own.
 */
public final class CountdownPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CountdownPromotionDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownPromotionDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CountdownPromotionDetailsBinding(rootView);
  }
}
