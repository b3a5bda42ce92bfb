/*
 * Wraps the message_product_error layout, whose root is a single CustomTextView, so the binding
 * holds only that root. inflate creates it, and bind casts the given view directly without any
 * child lookups.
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

public final class MessageProductErrorBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private MessageProductErrorBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageProductErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageProductErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_product_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageProductErrorBinding bind(@NonNull View rootView) {
    // This check runs even though the parameter is annotated non-null. A null root fails here with
    // the message rootView, while a non-null root of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MessageProductErrorBinding((CustomTextView) rootView);
  }
}
