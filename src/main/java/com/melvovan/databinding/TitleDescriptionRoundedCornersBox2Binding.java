/*
 * Binds the second rounded-corners product box layout: an arrow, a product image, title,
 * description, stock, discontinued and combo-unavailable texts, and a text container, all under a
 * RelativeLayout root. inflate builds R.layout.title_description_rounded_corners_box_2 and passes
 * the root to bind, which may also be used on an existing root. bind finds each child in a fixed
 * order and returns a binding only if every one exists, otherwise throwing with the first missing
 * id. The root appears twice in the result, as the private rootView and as the public
 * roundedProductContainer.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class TitleDescriptionRoundedCornersBox2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes the cast root for both.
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

  @NonNull
  public final LinearLayout textContainer;

  private TitleDescriptionRoundedCornersBox2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull RelativeLayout roundedProductContainer,
      @NonNull TextView roundedProductItemComboUnavailable,
      @NonNull TextView roundedProductItemDescription,
      @NonNull TextView roundedProductItemDiscontinuedStatus,
      @NonNull ImageView roundedProductItemImage,
      @NonNull TextView roundedProductItemStockStatus, @NonNull TextView roundedProductItemTitle,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.roundedProductContainer = roundedProductContainer;
    this.roundedProductItemComboUnavailable = roundedProductItemComboUnavailable;
    this.roundedProductItemDescription = roundedProductItemDescription;
    this.roundedProductItemDiscontinuedStatus = roundedProductItemDiscontinuedStatus;
    this.roundedProductItemImage = roundedProductItemImage;
    this.roundedProductItemStockStatus = roundedProductItemStockStatus;
    this.roundedProductItemTitle = roundedProductItemTitle;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBox2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params and the explicit addView below
    // attaches the view. This requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.title_description_rounded_corners_box_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBox2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup writes id first, so any break leaves the id of the view that came back null for
    // the exception that follows the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(R.id.arrow);
      if (arrow == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup or null check. This cast runs after
      // the arrow check, so a missing arrow is reported first, and a root that is not a
      // RelativeLayout throws ClassCastException only once the arrow is found.
      RelativeLayout roundedProductContainer = (RelativeLayout) rootView;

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

      // Checked last, so a missing text container is reported only when every earlier child is
      // present.
      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(R.id.text_container);
      if (textContainer == null) {
        break missingId;
      }

      return new TitleDescriptionRoundedCornersBox2Binding((RelativeLayout) rootView, arrow,
          roundedProductContainer, roundedProductItemComboUnavailable,
          roundedProductItemDescription, roundedProductItemDiscontinuedStatus,
          roundedProductItemImage, roundedProductItemStockStatus, roundedProductItemTitle,
          textContainer);
    }
    // id is assigned before every break, so it is set here; getResourceName formats it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
