/*
 * Binds a layout whose root is itself a recycler view for sticky banners. There are no children to
 * look up, so bind only checks and casts the root.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentStickyBannerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final RecyclerView stickyBannersRecyclerview;

  private FragmentStickyBannerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView stickyBannersRecyclerview) {
    this.rootView = rootView;
    this.stickyBannersRecyclerview = stickyBannersRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sticky_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickyBannerBinding bind(@NonNull View rootView) {
    // This explicit null check throws with the parameter name before any cast, because the NonNull
    // annotation is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView stickyBannersRecyclerview = (RecyclerView) rootView;

    return new FragmentStickyBannerBinding((RecyclerView) rootView, stickyBannersRecyclerview);
  }
}
