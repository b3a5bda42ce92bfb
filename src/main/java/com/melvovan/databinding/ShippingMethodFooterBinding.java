/*
 * Wraps the shipping_method_footer layout, whose root must be a ConstraintLayout, and exposes that
 * root plus the url_to_navigate text view. inflate creates the view hierarchy and hands it to
 * bind, which performs the one child lookup and fails with a NullPointerException naming the
 * missing ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ShippingMethodFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private rootView; bind takes it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout headerViewContainer;

  @NonNull
  public final TextView urlToNavigate;

  private ShippingMethodFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerViewContainer, @NonNull TextView urlToNavigate) {
    this.rootView = rootView;
    this.headerViewContainer = headerViewContainer;
    this.urlToNavigate = urlToNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingMethodFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingMethodFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shipping_method_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingMethodFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the header container, so this cast throws ClassCastException before
      // any lookup when the root is another view type.
      ConstraintLayout headerViewContainer = (ConstraintLayout) rootView;

      id = com.iherc.R.id.url_to_navigate;
      TextView urlToNavigate = rootView.findViewById(id);
      if (urlToNavigate == null) {
        break missingId;
      }

      return new ShippingMethodFooterBinding((ConstraintLayout) rootView, headerViewContainer,
          urlToNavigate);
    }
    // Reached only through the break, when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
