/*
 * Wraps the sticky banner item layout so callers reach its close button, two display texts, inner
 * constraint layout and timer text through typed final fields instead of repeated lookups. Callers
 * either call inflate, which builds R.layout.sticky_banner_item and hands the new root to bind, or
 * call bind directly on a root they already have. bind looks up each child by an id from
 * com.iherc.R in a fixed order and builds the binding only when all five are found. Otherwise it
 * throws, naming the first id that is missing.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class StickyBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView primaryDisplayText;

  @NonNull
  public final TextView secondaryDisplayText;

  @NonNull
  public final ConstraintLayout stickyBannerConstraintLayout;

  @NonNull
  public final TextView timerText;

  private StickyBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView closeButton,
      @NonNull TextView primaryDisplayText, @NonNull TextView secondaryDisplayText,
      @NonNull ConstraintLayout stickyBannerConstraintLayout, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.primaryDisplayText = primaryDisplayText;
    this.secondaryDisplayText = secondaryDisplayText;
    this.stickyBannerConstraintLayout = stickyBannerConstraintLayout;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static StickyBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params and attaching is
    // done by hand below. This means parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sticky_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyBannerItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after it reports the first missing view in lookup order. For example, if close_button
    // is found but primaryDisplayText is not, the message names primaryDisplayText.
    missingId: {
      id = com.iherc.R.id.close_button;
      ImageView closeButton = rootView.findViewById(com.iherc.R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = com.iherc.R.id.primaryDisplayText;
      TextView primaryDisplayText = rootView.findViewById(com.iherc.R.id.primaryDisplayText);
      if (primaryDisplayText == null) {
        break missingId;
      }

      id = com.iherc.R.id.secondaryDisplayText;
      TextView secondaryDisplayText = rootView.findViewById(com.iherc.R.id.secondaryDisplayText);
      if (secondaryDisplayText == null) {
        break missingId;
      }

      id = com.iherc.R.id.sticky_banner_constraintLayout;
      ConstraintLayout stickyBannerConstraintLayout = rootView.findViewById(com.iherc.R.id.sticky_banner_constraintLayout);
      if (stickyBannerConstraintLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.timerText;
      TextView timerText = rootView.findViewById(com.iherc.R.id.timerText);
      if (timerText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException, after all children were found.
      return new StickyBannerItemBinding((CardView) rootView, closeButton, primaryDisplayText,
          secondaryDisplayText, stickyBannerConstraintLayout, timerText);
    }
    // This is reached only through a break, so id is always assigned here. getResourceName turns
    // it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
