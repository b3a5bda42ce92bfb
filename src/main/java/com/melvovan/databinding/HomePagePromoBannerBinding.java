/*
 * Binds the home_page_promo_banner layout, a RelativeLayout root holding a slider, its page
 * indicator and previous and next image views. bind looks up the four children in order and throws
 * on the first one missing. The inflate overloads only create the tree, attach it if asked, and
 * call bind.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.melvovan.R;

public final class HomePagePromoBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Indicator widget from the slider library, kept separately from the slider; this binding does
   * not connect the two.
   */
  @NonNull
  public final PagerIndicator customIndicator;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Slider container from the same library; this binding exposes it but sets no content on it.
   */
  @NonNull
  public final SliderLayout slider;

  private HomePagePromoBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerIndicator customIndicator, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull SliderLayout slider) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePagePromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePagePromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_page_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePagePromoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so that if the lookup returns null the exception
      // below reports that id.
      id = com.iherc.R.id.custom_indicator;
      PagerIndicator customIndicator = (PagerIndicator) rootView.findViewById(id);
      if (customIndicator == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_next;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_previous;
      ImageView ivPrevious = (ImageView) rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = com.iherc.R.id.slider;
      SliderLayout slider = (SliderLayout) rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root passed in is not a RelativeLayout.
      return new HomePagePromoBannerBinding((RelativeLayout) rootView, customIndicator, ivNext,
          ivPrevious, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
