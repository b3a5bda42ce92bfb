/*
 * Binds the order_history_product layout, a FrameLayout root with one required ImageView. inflate
 * creates the tree, and bind either returns the holder or throws with the name of the missing
 * image view.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class OrderHistoryProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageProductItem;

  private OrderHistoryProductBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageProductItem) {
    this.rootView = rootView;
    this.imageProductItem = imageProductItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the view detached, then adds it to parent when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.order_history_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.iherc.R.id.image_product_item;
      ImageView imageProductItem = rootView.findViewById(id);
      if (imageProductItem == null) {
        break missingId;
      }

      // The root is cast only here, after the image lookup has succeeded; a root that is not a
      // FrameLayout throws ClassCastException.
      return new OrderHistoryProductBinding((FrameLayout) rootView, imageProductItem);
    }
    // There is only one lookup, so id here is always the id of image_product_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
