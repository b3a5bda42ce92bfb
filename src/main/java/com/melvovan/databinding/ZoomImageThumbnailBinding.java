/*
 * Wraps R.layout.zoom_image_thumbnail, whose root is itself a CustomImageViewWithProgressBarGlide,
 * in an object holding only that root. bind has no children to look up; it rejects null and casts
 * the view. inflate builds the tree and delegates to bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

public final class ZoomImageThumbnailBinding implements ViewBinding {
  @NonNull
  private final CustomImageViewWithProgressBarGlide rootView;

  private ZoomImageThumbnailBinding(@NonNull CustomImageViewWithProgressBarGlide rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomImageViewWithProgressBarGlide getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomImageThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zoom_image_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomImageThumbnailBinding bind(@NonNull View rootView) {
    // The null check throws a NullPointerException naming the argument rather than letting null
    // reach the binding. The cast below would otherwise pass null through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZoomImageThumbnailBinding((CustomImageViewWithProgressBarGlide) rootView);
  }
}
