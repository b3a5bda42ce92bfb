/*
 * Wraps the message_shipping_method_unavailable_reason layout, a lone CustomTextView, so no child
 * lookups are needed. inflate creates the view and optionally attaches it, and bind only checks
 * for null and casts.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class MessageShippingMethodUnavailableReasonBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private MessageShippingMethodUnavailableReasonBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageShippingMethodUnavailableReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageShippingMethodUnavailableReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so the inflated text
    // view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.message_shipping_method_unavailable_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageShippingMethodUnavailableReasonBinding bind(@NonNull View rootView) {
    // Catches callers that pass null despite the annotation, throwing NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageShippingMethodUnavailableReasonBinding((CustomTextView) rootView);
  }
}
