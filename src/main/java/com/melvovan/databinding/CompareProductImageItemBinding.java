/*
 * Binds the compare_product_image_item layout, whose LinearLayout root holds one
 * CustomImageViewWithProgressBarGlide. Only the image is searched for. The root is exposed twice,
 * through getRoot and through the public root field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomImageViewWithProgressBarGlide;

public final class CompareProductImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageViewWithProgressBarGlide productImage;

  /**
   * Refers to the same object as rootView, cast to LinearLayout during bind.
   */
  @NonNull
  public final LinearLayout root;

  private CompareProductImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageViewWithProgressBarGlide productImage, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareProductImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareProductImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent used only for layout parameters. It is added to
    // parent on the next line when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.compare_product_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompareProductImageItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // product_image is the only lookup, so it is the only id the missing-view error can name.
      id = R.id.product_image;
      CustomImageViewWithProgressBarGlide productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      // root and rootView end up as the same object. A root that is not a LinearLayout throws
      // ClassCastException here, after the image lookup has passed.
      LinearLayout root = (LinearLayout) rootView;

      return new CompareProductImageItemBinding((LinearLayout) rootView, productImage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
