/*
 * Binds the rounded-corners product box layout, exposing the product image and the title,
 * description, stock status, discontinued status and combo-unavailable texts under a
 * RelativeLayout root. inflate builds R.layout.title_description_rounded_corners_box and hands the
 * root to bind, which can also be called directly on a root. bind checks the six children in a
 * fixed order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id. The root is stored both as the private
 * rootView and as the public roundedProductContainer.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class TitleDescriptionRoundedCornersBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind supplies the cast root for both constructor parameters.
   */
  @NonNull
  public final RelativeLayout roundedProductContainer;

  @NonNull
  public final TextView roundedProductItemComboUnavailable;

  @NonNull
  public final TextView roundedProductItemDescription;

  @NonNull
  public final TextView roundedProductItemDiscontinuedStatus;

  @NonNull
  public final ImageView roundedProductItemImage;

  @NonNull
  public final TextView roundedProductItemStockStatus;

  @NonNull
  public final TextView roundedProductItemTitle;

  private TitleDescriptionRoundedCornersBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout roundedProductContainer,
      @NonNull TextView roundedProductItemComboUnavailable,
      @NonNull TextView roundedProductItemDescription,
      @NonNull TextView roundedProductItemDiscontinuedStatus,
      @NonNull ImageView roundedProductItemImage,
      @NonNull TextView roundedProductItemStockStatus, @NonNull TextView roundedProductItemTitle) {
    this.rootView = rootView;
    this.roundedProductContainer = roundedProductContainer;
    this.roundedProductItemComboUnavailable = roundedProductItemComboUnavailable;
    this.roundedProductItemDescription = roundedProductItemDescription;
    this.roundedProductItemDiscontinuedStatus = roundedProductItemDiscontinuedStatus;
    this.roundedProductItemImage = roundedProductItemImage;
    this.roundedProductItemStockStatus = roundedProductItemStockStatus;
    this.roundedProductItemTitle = roundedProductItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true, the view is added below and parent must be non-null.
    View root = inflater.inflate(R.layout.title_description_rounded_corners_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBoxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked. id is not yet set here, but no break can
      // occur before its first assignment.
      RelativeLayout roundedProductContainer = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so a null result leaves that id for the exception.
      // For example, a missing description reports rounded_product_item_description.
      id = R.id.rounded_product_item_combo_unavailable;
      TextView roundedProductItemComboUnavailable = rootView.findViewById(R.id.rounded_product_item_combo_unavailable);
      if (roundedProductItemComboUnavailable == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_description;
      TextView roundedProductItemDescription = rootView.findViewById(R.id.rounded_product_item_description);
      if (roundedProductItemDescription == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_discontinued_status;
      TextView roundedProductItemDiscontinuedStatus = rootView.findViewById(R.id.rounded_product_item_discontinued_status);
      if (roundedProductItemDiscontinuedStatus == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_image;
      ImageView roundedProductItemImage = rootView.findViewById(R.id.rounded_product_item_image);
      if (roundedProductItemImage == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_stock_status;
      TextView roundedProductItemStockStatus = rootView.findViewById(R.id.rounded_product_item_stock_status);
      if (roundedProductItemStockStatus == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_title;
      TextView roundedProductItemTitle = rootView.findViewById(R.id.rounded_product_item_title);
      if (roundedProductItemTitle == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in
      // roundedProductContainer.
      return new TitleDescriptionRoundedCornersBoxBinding((RelativeLayout) rootView,
          roundedProductContainer, roundedProductItemComboUnavailable,
          roundedProductItemDescription, roundedProductItemDiscontinuedStatus,
          roundedProductItemImage, roundedProductItemStockStatus, roundedProductItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
