/*
 * Binds the product image slide-out layout, a RelativeLayout root holding image, 360-degree, zoom
 * and video views. It gives callers one final field per view. Both inflate overloads inflate
 * detached, attach when asked, and delegate to bind. bind checks the views in declaration order
 * and builds the binding only when all are found. Otherwise it throws a NullPointerException with
 * the resource name of the first one missing. The root fills both the private rootView and the
 * public mainview field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.activities.webview.VideoEnabledWebView;
import com.melvovan.customview.CustomImageViewWithProgressBar;
import com.melvovan.customview.Image360View;
import com.melvovan.customview.ZoomableImageView;

public final class FragmentProductImageSlideoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar images360Seekbar;

  /**
   * bind does not look this up; it assigns the root here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout mainview;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final Image360View prod360Img;

  @NonNull
  public final CustomImageViewWithProgressBar prodImgBack;

  @NonNull
  public final LinearLayout prodImgContainer;

  @NonNull
  public final CustomImageViewWithProgressBar prodImgFront;

  @NonNull
  public final ZoomableImageView prodImgZoom;

  @NonNull
  public final VideoEnabledWebView prodVideoWebview;

  @NonNull
  public final RelativeLayout videoLayout;

  private FragmentProductImageSlideoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar images360Seekbar, @NonNull RelativeLayout mainview,
      @NonNull RelativeLayout nonVideoLayout, @NonNull Image360View prod360Img,
      @NonNull CustomImageViewWithProgressBar prodImgBack,
      @NonNull LinearLayout prodImgContainer,
      @NonNull CustomImageViewWithProgressBar prodImgFront,
      @NonNull ZoomableImageView prodImgZoom, @NonNull VideoEnabledWebView prodVideoWebview,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.images360Seekbar = images360Seekbar;
    this.mainview = mainview;
    this.nonVideoLayout = nonVideoLayout;
    this.prod360Img = prod360Img;
    this.prodImgBack = prodImgBack;
    this.prodImgContainer = prodImgContainer;
    this.prodImgFront = prodImgFront;
    this.prodImgZoom = prodImgZoom;
    this.prodVideoWebview = prodVideoWebview;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageSlideoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageSlideoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the view joins the parent only through the addView call below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_image_slideout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageSlideoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was missing.
    int id;
    // Any null result breaks out to the throw after the block; only a complete pass reaches the
    // return inside.
    missingId: {
      id = R.id.images_360_seekbar;
      // findViewById is generic, so a view with this id but another class fails with
      // ClassCastException here instead of the missing-view error.
      SeekBar images360Seekbar = rootView.findViewById(id);
      if (images360Seekbar == null) {
        break missingId;
      }

      // This cast runs after only the seekbar lookup, so a non-RelativeLayout root fails here with
      // ClassCastException before the later views are checked.
      RelativeLayout mainview = (RelativeLayout) rootView;

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = rootView.findViewById(id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.prod_360_img;
      Image360View prod360Img = rootView.findViewById(id);
      if (prod360Img == null) {
        break missingId;
      }

      id = R.id.prod_img_back;
      CustomImageViewWithProgressBar prodImgBack = rootView.findViewById(id);
      if (prodImgBack == null) {
        break missingId;
      }

      id = R.id.prod_img_container;
      LinearLayout prodImgContainer = rootView.findViewById(id);
      if (prodImgContainer == null) {
        break missingId;
      }

      id = R.id.prod_img_front;
      CustomImageViewWithProgressBar prodImgFront = rootView.findViewById(id);
      if (prodImgFront == null) {
        break missingId;
      }

      id = R.id.prod_img_zoom;
      ZoomableImageView prodImgZoom = rootView.findViewById(id);
      if (prodImgZoom == null) {
        break missingId;
      }

      id = R.id.prod_video_webview;
      VideoEnabledWebView prodVideoWebview = rootView.findViewById(id);
      if (prodVideoWebview == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root is cast again for the private field; by now the earlier cast has already
      // confirmed its type.
      return new FragmentProductImageSlideoutBinding((RelativeLayout) rootView, images360Seekbar,
          mainview, nonVideoLayout, prod360Img, prodImgBack, prodImgContainer, prodImgFront,
          prodImgZoom, prodVideoWebview, videoLayout);
    }
    // If the front image is found but the zoom view is not, for example, id holds the zoom view's
    // id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
