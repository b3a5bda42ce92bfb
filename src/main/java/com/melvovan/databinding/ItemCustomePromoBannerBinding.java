/*
 * Gives typed access to the promo banner item layout, whose root is a CarouselBannerView. inflate
 * creates the tree, and bind resolves the one child it needs, throwing if that child is absent.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomPromoBannerView;
import com.mobile.app.business.catalog.newhome.sections.carouselbanner.CarouselBannerView;

public final class ItemCustomePromoBannerBinding implements ViewBinding {
  @NonNull
  private final CarouselBannerView rootView;

  @NonNull
  public final CustomPromoBannerView banner;

  /**
   * Same object as rootView: the layout root is exposed a second time under its ID-based name.
   */
  @NonNull
  public final CarouselBannerView homepageCarouselBannerWrapper;

  private ItemCustomePromoBannerBinding(@NonNull CarouselBannerView rootView,
      @NonNull CustomPromoBannerView banner,
      @NonNull CarouselBannerView homepageCarouselBannerWrapper) {
    this.rootView = rootView;
    this.banner = banner;
    this.homepageCarouselBannerWrapper = homepageCarouselBannerWrapper;
  }

  @Override
  @NonNull
  public CarouselBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomePromoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomePromoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, so the view returned is the banner root itself,
    // which bind casts.
    View root = inflater.inflate(R.layout.item_custome_promo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomePromoBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.iherc.R.id.banner;
      CustomPromoBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is taken as is, without a lookup, so it can never trigger the missing-ID path. A
      // root of another type fails the cast instead.
      CarouselBannerView homepageCarouselBannerWrapper = (CarouselBannerView) rootView;

      return new ItemCustomePromoBannerBinding((CarouselBannerView) rootView, banner,
          homepageCarouselBannerWrapper);
    }
    // Reachable only when banner was not found, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
