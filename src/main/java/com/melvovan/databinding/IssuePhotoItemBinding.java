/*
 * Wraps a layout whose only view is its CustomFloatingEditText root. With no child lookups, bind
 * cannot fail on a missing id. It only rejects a null root and casts the view it is given, which
 * throws ClassCastException if the root is some other type.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class IssuePhotoItemBinding implements ViewBinding {
  @NonNull
  private final CustomFloatingEditText rootView;

  /**
   * Same object as rootView; bind casts the root into both fields.
   */
  @NonNull
  public final CustomFloatingEditText photoPicker;

  private IssuePhotoItemBinding(@NonNull CustomFloatingEditText rootView,
      @NonNull CustomFloatingEditText photoPicker) {
    this.rootView = rootView;
    this.photoPicker = photoPicker;
  }

  @Override
  @NonNull
  public CustomFloatingEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.issue_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuePhotoItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomFloatingEditText photoPicker = (CustomFloatingEditText) rootView;

    return new IssuePhotoItemBinding((CustomFloatingEditText) rootView, photoPicker);
  }
}
