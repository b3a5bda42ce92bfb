/*
 * Gives typed access to the fragment_image_slideout layout, whose root is a RelativeLayout, plus a
 * LinearLayout container and a GenericZoomableImageView from the app's customview package. inflate
 * inflates the layout and hands the root to bind. Unlike the two children, mainview is not
 * searched for: it is the root itself, so mainview and getRoot return the same object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.GenericZoomableImageView;

public final class FragmentImageSlideoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, since bind passes that one view in for both.
   */
  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final LinearLayout prodImgContainer;

  @NonNull
  public final GenericZoomableImageView prodImgZoom;

  private FragmentImageSlideoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainview, @NonNull LinearLayout prodImgContainer,
      @NonNull GenericZoomableImageView prodImgZoom) {
    this.rootView = rootView;
    this.mainview = mainview;
    this.prodImgContainer = prodImgContainer;
    this.prodImgZoom = prodImgZoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSlideoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSlideoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_slideout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSlideoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once; it sets no id and cannot break out of the block.
      RelativeLayout mainview = (RelativeLayout) rootView;

      id = R.id.prod_img_container;
      LinearLayout prodImgContainer = rootView.findViewById(id);
      if (prodImgContainer == null) {
        break missingId;
      }

      id = R.id.prod_img_zoom;
      GenericZoomableImageView prodImgZoom = rootView.findViewById(id);
      if (prodImgZoom == null) {
        break missingId;
      }

      return new FragmentImageSlideoutBinding((RelativeLayout) rootView, mainview, prodImgContainer,
          prodImgZoom);
    }
    // id here is always one of the two looked-up ids, because the mainview step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
