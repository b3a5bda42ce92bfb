/*
 * Binds the promo_eligible_section_info layout: an icon and a warning TextView inside a
 * LinearLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * checks both children in a fixed order and exposes the root a second time as
 * promoEligibleLinesWrapperBkg. It builds the instance through the private constructor, or throws
 * a NullPointerException naming whichever child was missing first.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class PromoEligibleSectionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout promoEligibleLinesWrapperBkg;

  @NonNull
  public final TextView warningMsgSection;

  private PromoEligibleSectionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout promoEligibleLinesWrapperBkg, @NonNull TextView warningMsgSection) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.promoEligibleLinesWrapperBkg = promoEligibleLinesWrapperBkg;
    this.warningMsgSection = warningMsgSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoEligibleSectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoEligibleSectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching, when requested, is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.promo_eligible_section_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoEligibleSectionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id. If iv_icon is absent,
    // the message names it and warning_msg_section is never looked up.
    missingId: {
      id = com.iherc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(com.iherc.R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup or null check applies to the root, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout promoEligibleLinesWrapperBkg = (LinearLayout) rootView;

      id = com.iherc.R.id.warning_msg_section;
      TextView warningMsgSection = rootView.findViewById(com.iherc.R.id.warning_msg_section);
      if (warningMsgSection == null) {
        break missingId;
      }

      return new PromoEligibleSectionInfoBinding((LinearLayout) rootView, ivIcon,
          promoEligibleLinesWrapperBkg, warningMsgSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
