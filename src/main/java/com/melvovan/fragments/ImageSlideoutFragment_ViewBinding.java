/*
 * Looks up the zoomable image view and the image container in a given root view, stores them in an
 * ImageSlideoutFragment's fields, and clears both fields on unbind.
 */
package com.melvovan.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvovan.R;
import com.melvovan.customview.GenericZoomableImageView;

public class ImageSlideoutFragment_ViewBinding implements Unbinder {
  private ImageSlideoutFragment target;

  public ImageSlideoutFragment_ViewBinding(ImageSlideoutFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.m_ivZoomImage = Utils.findRequiredViewAsType(source, R.id.prod_img_zoom, "field 'm_ivZoomImage'", GenericZoomableImageView.class);
    target.m_llImageContainer = Utils.findRequiredViewAsType(source, R.id.prod_img_container, "field 'm_llImageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageSlideoutFragment target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ivZoomImage = null;
    target.m_llImageContainer = null;
  }
}
