/*
 * Wraps the shipping-label layout, exposing its root LinearLayout plus an app bar, the label
 * ImageView, a Toolbar and the RelativeLayout holding that toolbar. Both inflate overloads end in
 * bind, which finds each child by id and throws a NullPointerException naming the first id that is
 * absent. A returned binding therefore holds four non-null children. The views never change after
 * construction.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melvovan.R;

public final class ActivityShippingLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivShippingLabel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContainer;

  private ActivityShippingLabelBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView ivShippingLabel, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivShippingLabel = ivShippingLabel;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the value passed to bind. When
    // attachToParent is true it is added to the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shipping_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingLabelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // Ids here come from both com.melvovan.R and com.iherc.R. findViewById only matches the int
    // values, so each must equal an id set in the inflated layout.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = com.iherc.R.id.iv_shipping_label;
      ImageView ivShippingLabel = (ImageView) rootView.findViewById(id);
      if (ivShippingLabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      RelativeLayout toolbarContainer = (RelativeLayout) rootView.findViewById(id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new ActivityShippingLabelBinding((LinearLayout) rootView, appBar, ivShippingLabel,
          toolbar, toolbarContainer);
    }
    // The message uses the root's resources to map the failing id back to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
