/*
 * Binds the expanded ordered-product row, whose root is a LinearLayout holding nine required child
 * views: a flow layout of buttons, buy-again and write-review texts, list and discounted price
 * texts, a product image, a price container, and quantity and title texts. inflate creates the
 * layout and passes its root to bind. bind looks up the nine children one by one in the order of
 * the constructor parameters, stops at the first one missing and throws with its resource name. On
 * success the constructor copies each found view into its matching final field. Callers therefore
 * either get a binding in which every view is present or an exception, never a partial object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFlowLayout;
import com.melvovan.customview.CustomTextView;

public final class ItemOrderedProductListExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button row is a CustomFlowLayout, not a plain layout, so code that adds or removes buttons
   * goes through that type.
   */
  @NonNull
  public final CustomFlowLayout orderedItemsButtonsField;

  @NonNull
  public final CustomTextView orderedItemsBuyAgainField;

  @NonNull
  public final CustomTextView orderedItemsDiscountedPrice;

  @NonNull
  public final CustomTextView orderedItemsListPrice;

  @NonNull
  public final AppCompatImageView orderedItemsProductImage;

  /**
   * This field holds a LinearLayout container rather than a text view, so it groups the price
   * texts and is typed as a layout.
   */
  @NonNull
  public final LinearLayout orderedItemsProductPriceField;

  @NonNull
  public final CustomTextView orderedItemsProductQtyField;

  @NonNull
  public final CustomTextView orderedItemsProductTitleField;

  @NonNull
  public final CustomTextView orderedItemsWriteReviewField;

  private ItemOrderedProductListExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFlowLayout orderedItemsButtonsField,
      @NonNull CustomTextView orderedItemsBuyAgainField,
      @NonNull CustomTextView orderedItemsDiscountedPrice,
      @NonNull CustomTextView orderedItemsListPrice,
      @NonNull AppCompatImageView orderedItemsProductImage,
      @NonNull LinearLayout orderedItemsProductPriceField,
      @NonNull CustomTextView orderedItemsProductQtyField,
      @NonNull CustomTextView orderedItemsProductTitleField,
      @NonNull CustomTextView orderedItemsWriteReviewField) {
    this.rootView = rootView;
    this.orderedItemsButtonsField = orderedItemsButtonsField;
    this.orderedItemsBuyAgainField = orderedItemsBuyAgainField;
    this.orderedItemsDiscountedPrice = orderedItemsDiscountedPrice;
    this.orderedItemsListPrice = orderedItemsListPrice;
    this.orderedItemsProductImage = orderedItemsProductImage;
    this.orderedItemsProductPriceField = orderedItemsProductPriceField;
    this.orderedItemsProductQtyField = orderedItemsProductQtyField;
    this.orderedItemsProductTitleField = orderedItemsProductTitleField;
    this.orderedItemsWriteReviewField = orderedItemsWriteReviewField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderedProductListExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderedProductListExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent only supplies layout params, and
    // attaching happens only through the explicit addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ordered_product_list_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderedProductListExpandedBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one labeled block, and id is overwritten before each search. A null
    // result breaks out with id naming that view. For example, if the product image is missing,
    // the four views found before it are discarded and id holds the image id.
    missingId: {
      id = R.id.ordered_items_buttons_field;
      CustomFlowLayout orderedItemsButtonsField = rootView.findViewById(id);
      if (orderedItemsButtonsField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_buy_again_field;
      CustomTextView orderedItemsBuyAgainField = rootView.findViewById(id);
      if (orderedItemsBuyAgainField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_discounted_price;
      CustomTextView orderedItemsDiscountedPrice = rootView.findViewById(id);
      if (orderedItemsDiscountedPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_list_price;
      CustomTextView orderedItemsListPrice = rootView.findViewById(id);
      if (orderedItemsListPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_product_image;
      AppCompatImageView orderedItemsProductImage = rootView.findViewById(id);
      if (orderedItemsProductImage == null) {
        break missingId;
      }

      // Like the button row, this lookup targets a LinearLayout. A view with this id but of
      // another type would fail with a ClassCastException on assignment, not a break.
      id = R.id.ordered_items_product_price_field;
      LinearLayout orderedItemsProductPriceField = rootView.findViewById(id);
      if (orderedItemsProductPriceField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_product_qty_field;
      CustomTextView orderedItemsProductQtyField = rootView.findViewById(id);
      if (orderedItemsProductQtyField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_product_title_field;
      CustomTextView orderedItemsProductTitleField = rootView.findViewById(id);
      if (orderedItemsProductTitleField == null) {
        break missingId;
      }

      // This is the last lookup. Adding a view to the layout means adding a search step here, a
      // constructor parameter and a field, all kept in the same order.
      id = com.iherc.R.id.ordered_items_write_review_field;
      CustomTextView orderedItemsWriteReviewField = rootView.findViewById(id);
      if (orderedItemsWriteReviewField == null) {
        break missingId;
      }

      // The root cast is unchecked, so this binding fits only a layout whose root element is a
      // LinearLayout.
      return new ItemOrderedProductListExpandedBinding((LinearLayout) rootView,
          orderedItemsButtonsField, orderedItemsBuyAgainField, orderedItemsDiscountedPrice,
          orderedItemsListPrice, orderedItemsProductImage, orderedItemsProductPriceField,
          orderedItemsProductQtyField, orderedItemsProductTitleField, orderedItemsWriteReviewField);
    }
    // getResourceName renders the failing id as package:type/entry, so the exception names the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
