/*
 * Binds the views of a vertical rounded-corner product card layout to typed fields: an inflate
 * call builds the view tree, then bind finds each child by resource ID and passes them all to the
 * private constructor. The root must be a RelativeLayout and also serves as the container field,
 * so those two references point at one object. Because bind checks every child for null first, a
 * built instance holds no null view; a missing child instead ends the build with a
 * NullPointerException naming its resource.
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

/**
 * Instances come only from bind, since the constructor is private, and the final fields keep the
 * same views for the binding's whole lifetime.
 */
public final class TitleDescriptionRoundedCornersBoxVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private TitleDescriptionRoundedCornersBoxVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout roundedProductContainer,
      @NonNull TextView roundedProductItemComboUnavailable,
      @NonNull TextView roundedProductItemDescription,
      @NonNull TextView roundedProductItemDiscontinuedStatus,
      @NonNull ImageView roundedProductItemImage, @NonNull TextView roundedProductItemStockStatus,
      @NonNull TextView roundedProductItemTitle) {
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
  public static TitleDescriptionRoundedCornersBoxVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the root are not turned into layout params and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBoxVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params here, and the
    // explicit addView below does the attaching; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.title_description_rounded_corners_box_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleDescriptionRoundedCornersBoxVerticalBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is cast rather than looked up, so the container field is the root view itself; a
      // root that is not a RelativeLayout fails here with a ClassCastException before any child is
      // checked.
      RelativeLayout roundedProductContainer = (RelativeLayout) rootView;

      // findViewById searches the root and all its descendants, so a child nested at any depth is
      // found; with duplicate IDs the first match in traversal order wins.
      id = R.id.rounded_product_item_combo_unavailable;
      TextView roundedProductItemComboUnavailable = rootView.findViewById(id);
      if (roundedProductItemComboUnavailable == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_description;
      TextView roundedProductItemDescription = rootView.findViewById(id);
      if (roundedProductItemDescription == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_discontinued_status;
      TextView roundedProductItemDiscontinuedStatus = rootView.findViewById(id);
      if (roundedProductItemDiscontinuedStatus == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_image;
      ImageView roundedProductItemImage = rootView.findViewById(id);
      if (roundedProductItemImage == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_stock_status;
      TextView roundedProductItemStockStatus = rootView.findViewById(id);
      if (roundedProductItemStockStatus == null) {
        break missingId;
      }

      id = R.id.rounded_product_item_title;
      TextView roundedProductItemTitle = rootView.findViewById(id);
      if (roundedProductItemTitle == null) {
        break missingId;
      }

      return new TitleDescriptionRoundedCornersBoxVerticalBinding((RelativeLayout) rootView,
          roundedProductContainer, roundedProductItemComboUnavailable,
          roundedProductItemDescription, roundedProductItemDiscontinuedStatus,
          roundedProductItemImage, roundedProductItemStockStatus, roundedProductItemTitle);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null, so the
    // message names exactly that view; for example, if the three text views before it were found,
    // it names the image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
