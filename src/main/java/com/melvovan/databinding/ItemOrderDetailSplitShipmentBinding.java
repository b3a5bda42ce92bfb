/*
 * Gives typed access to the split-shipment block of an order detail screen: a LinearLayout root
 * with a list, two sections, two decoration views and several text fields. inflate builds the tree
 * from the layout, and bind resolves eleven children in a fixed order, stopping at the first one
 * that is absent. Every reference is final, so a binding always points at the views of the one
 * tree it was created from.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ItemOrderDetailSplitShipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView orderItemsSectionOrderedItemsField;

  /**
   * Typed as plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View orderedItemsDecoration;

  @NonNull
  public final View orderedItemsDecoration2;

  @NonNull
  public final CustomTextView orderedItemsExpectedDateField;

  @NonNull
  public final ConstraintLayout orderedItemsSection1;

  @NonNull
  public final ConstraintLayout orderedItemsSection2;

  @NonNull
  public final CustomTextView orderedItemsShowDetails1Field;

  @NonNull
  public final CustomTextView orderedItemsShowDetails2Field;

  @NonNull
  public final CustomTextView orderedItemsSplitOrderNumberField;

  @NonNull
  public final CustomTextView orderedItemsStatusField;

  @NonNull
  public final CustomTextView orderedItemsTitleField;

  /**
   * Private, so bind is the only way to create an instance, and bind passes each view only after
   * its null check.
   */
  private ItemOrderDetailSplitShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderItemsSectionOrderedItemsField, @NonNull View orderedItemsDecoration,
      @NonNull View orderedItemsDecoration2, @NonNull CustomTextView orderedItemsExpectedDateField,
      @NonNull ConstraintLayout orderedItemsSection1,
      @NonNull ConstraintLayout orderedItemsSection2,
      @NonNull CustomTextView orderedItemsShowDetails1Field,
      @NonNull CustomTextView orderedItemsShowDetails2Field,
      @NonNull CustomTextView orderedItemsSplitOrderNumberField,
      @NonNull CustomTextView orderedItemsStatusField,
      @NonNull CustomTextView orderedItemsTitleField) {
    this.rootView = rootView;
    this.orderItemsSectionOrderedItemsField = orderItemsSectionOrderedItemsField;
    this.orderedItemsDecoration = orderedItemsDecoration;
    this.orderedItemsDecoration2 = orderedItemsDecoration2;
    this.orderedItemsExpectedDateField = orderedItemsExpectedDateField;
    this.orderedItemsSection1 = orderedItemsSection1;
    this.orderedItemsSection2 = orderedItemsSection2;
    this.orderedItemsShowDetails1Field = orderedItemsShowDetails1Field;
    this.orderedItemsShowDetails2Field = orderedItemsShowDetails2Field;
    this.orderedItemsSplitOrderNumberField = orderedItemsSplitOrderNumberField;
    this.orderedItemsStatusField = orderedItemsStatusField;
    this.orderedItemsTitleField = orderedItemsTitleField;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailSplitShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailSplitShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the inflater
    // always returns the item root that bind expects.
    View root = inflater.inflate(R.layout.item_order_detail_split_shipment, parent, false);
    if (attachToParent) {
      // Throws if parent is null here, so callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailSplitShipmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception path can report which ID failed.
    int id;
    // The block ends either in the return or in a break, and only a break reaches the code after
    // it.
    missingId: {
      id = com.iherc.R.id.order_items_section_ordered_items_field;
      RecyclerView orderItemsSectionOrderedItemsField = rootView.findViewById(id);
      if (orderItemsSectionOrderedItemsField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_decoration;
      View orderedItemsDecoration = rootView.findViewById(id);
      if (orderedItemsDecoration == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_decoration2;
      View orderedItemsDecoration2 = rootView.findViewById(id);
      if (orderedItemsDecoration2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_expected_date_field;
      CustomTextView orderedItemsExpectedDateField = rootView.findViewById(id);
      if (orderedItemsExpectedDateField == null) {
        break missingId;
      }

      // Both sections are required. A layout that drops either one fails binding here, even if the
      // later views exist.
      id = com.iherc.R.id.ordered_items_section_1;
      ConstraintLayout orderedItemsSection1 = rootView.findViewById(id);
      if (orderedItemsSection1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_section_2;
      ConstraintLayout orderedItemsSection2 = rootView.findViewById(id);
      if (orderedItemsSection2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_show_details1_field;
      CustomTextView orderedItemsShowDetails1Field = rootView.findViewById(id);
      if (orderedItemsShowDetails1Field == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_show_details2_field;
      CustomTextView orderedItemsShowDetails2Field = rootView.findViewById(id);
      if (orderedItemsShowDetails2Field == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_split_order_number_field;
      CustomTextView orderedItemsSplitOrderNumberField = rootView.findViewById(id);
      if (orderedItemsSplitOrderNumberField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_status_field;
      CustomTextView orderedItemsStatusField = rootView.findViewById(id);
      if (orderedItemsStatusField == null) {
        break missingId;
      }

      // Last lookup. If all ten earlier checks passed and this one is null, id holds the title
      // field's ID and the message names it.
      id = com.iherc.R.id.ordered_items_title_field;
      CustomTextView orderedItemsTitleField = rootView.findViewById(id);
      if (orderedItemsTitleField == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type raises ClassCastException
      // instead of the missing-ID NullPointerException.
      return new ItemOrderDetailSplitShipmentBinding((LinearLayout) rootView,
          orderItemsSectionOrderedItemsField, orderedItemsDecoration, orderedItemsDecoration2,
          orderedItemsExpectedDateField, orderedItemsSection1, orderedItemsSection2,
          orderedItemsShowDetails1Field, orderedItemsShowDetails2Field,
          orderedItemsSplitOrderNumberField, orderedItemsStatusField, orderedItemsTitleField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a catch for that type also catches
    // this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
