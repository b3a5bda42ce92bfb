/*
 * Binds the ordered items section layout: a RecyclerView for the item list, two ConstraintLayout
 * sections, and text views for the number, status, expected date, split order number and two
 * show-details entries. The inflate overloads create the tree from the layout resource and hand
 * its root to bind. bind finds all nine children by id in a fixed order and builds the binding
 * only if none is missing. All references are final, so a binding stays tied to the views it was
 * built from, and binding another tree needs a new instance.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class LayoutOrderedItemsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); set from the view passed to bind after casting it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView orderItemsSectionOrderedItemsField;

  @NonNull
  public final CustomTextView orderedItemsExpectedDateField;

  @NonNull
  public final CustomTextView orderedItemsNumberField;

  @NonNull
  public final ConstraintLayout orderedItemsSection1;

  @NonNull
  public final ConstraintLayout orderedItemsSection2;

  @NonNull
  public final CustomTextView orderedItemsShowDetails2Field;

  @NonNull
  public final CustomTextView orderedItemsShowDetailsField;

  @NonNull
  public final CustomTextView orderedItemsSplitOrderNumberField;

  @NonNull
  public final CustomTextView orderedItemsStatusField;

  /**
   * Private; bind is its only caller and has already checked each argument against null.
   */
  private LayoutOrderedItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView orderItemsSectionOrderedItemsField,
      @NonNull CustomTextView orderedItemsExpectedDateField,
      @NonNull CustomTextView orderedItemsNumberField,
      @NonNull ConstraintLayout orderedItemsSection1,
      @NonNull ConstraintLayout orderedItemsSection2,
      @NonNull CustomTextView orderedItemsShowDetails2Field,
      @NonNull CustomTextView orderedItemsShowDetailsField,
      @NonNull CustomTextView orderedItemsSplitOrderNumberField,
      @NonNull CustomTextView orderedItemsStatusField) {
    this.rootView = rootView;
    this.orderItemsSectionOrderedItemsField = orderItemsSectionOrderedItemsField;
    this.orderedItemsExpectedDateField = orderedItemsExpectedDateField;
    this.orderedItemsNumberField = orderedItemsNumberField;
    this.orderedItemsSection1 = orderedItemsSection1;
    this.orderedItemsSection2 = orderedItemsSection2;
    this.orderedItemsShowDetails2Field = orderedItemsShowDetails2Field;
    this.orderedItemsShowDetailsField = orderedItemsShowDetailsField;
    this.orderedItemsSplitOrderNumberField = orderedItemsSplitOrderNumberField;
    this.orderedItemsStatusField = orderedItemsStatusField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ordered_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderedItemsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that a break leaves it naming the missing view; for
    // example, if only the status field is absent, all eight earlier lookups pass, id is left at
    // the status field's id, and the message names it.
    missingId: {
      id = com.iherc.R.id.order_items_section_ordered_items_field;
      RecyclerView orderItemsSectionOrderedItemsField = rootView.findViewById(id);
      if (orderItemsSectionOrderedItemsField == null) {
        break missingId;
      }

      id = com.iherc.R.id.ordered_items_expected_date_field;
      CustomTextView orderedItemsExpectedDateField = rootView.findViewById(id);
      if (orderedItemsExpectedDateField == null) {
        break missingId;
      }

      id = R.id.ordered_items_number_field;
      CustomTextView orderedItemsNumberField = rootView.findViewById(id);
      if (orderedItemsNumberField == null) {
        break missingId;
      }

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

      id = com.iherc.R.id.ordered_items_show_details2_field;
      CustomTextView orderedItemsShowDetails2Field = rootView.findViewById(id);
      if (orderedItemsShowDetails2Field == null) {
        break missingId;
      }

      // Both show-details views are required; since the second one's id is checked first, a layout
      // holding only this view fails at that earlier lookup.
      id = R.id.ordered_items_show_details_field;
      CustomTextView orderedItemsShowDetailsField = rootView.findViewById(id);
      if (orderedItemsShowDetailsField == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutOrderedItemsBinding((ConstraintLayout) rootView,
          orderItemsSectionOrderedItemsField, orderedItemsExpectedDateField, orderedItemsNumberField,
          orderedItemsSection1, orderedItemsSection2, orderedItemsShowDetails2Field,
          orderedItemsShowDetailsField, orderedItemsSplitOrderNumberField, orderedItemsStatusField);
    }
    // The id is turned into its resource name for a readable message; an id these resources do not
    // know makes getResourceName throw Resources.NotFoundException before the NullPointerException
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
