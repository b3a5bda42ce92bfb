/*
 * Holds typed references to the views of the shipping-method item layout. inflate builds the tree
 * from the layout resource and hands its root to bind, which looks up twelve children by ID and
 * passes them, with the root, to the private constructor. Every field is final and set once. A
 * failed lookup ends in a NullPointerException naming the resource, so a caller gets either every
 * reference non-null or no binding at all.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ItemChooseShippingMethodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView freeShipping;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView methodIcon;

  @NonNull
  public final TextView methodPrice;

  @NonNull
  public final AppCompatImageView methodSelect;

  @NonNull
  public final AppCompatTextView tvActionChange;

  @NonNull
  public final AppCompatTextView tvActionSelect;

  @NonNull
  public final AppCompatTextView tvDestination;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final AppCompatTextView tvZipCode;

  /**
   * Only bind calls this, after every lookup succeeds, so no argument arrives null.
   */
  private ItemChooseShippingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryDate, @NonNull TextView freeShipping,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatImageView methodIcon,
      @NonNull TextView methodPrice, @NonNull AppCompatImageView methodSelect,
      @NonNull AppCompatTextView tvActionChange, @NonNull AppCompatTextView tvActionSelect,
      @NonNull AppCompatTextView tvDestination, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWeight, @NonNull AppCompatTextView tvZipCode) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.freeShipping = freeShipping;
    this.infoContainer = infoContainer;
    this.methodIcon = methodIcon;
    this.methodPrice = methodPrice;
    this.methodSelect = methodSelect;
    this.tvActionChange = tvActionChange;
    this.tvActionSelect = tvActionSelect;
    this.tvDestination = tvDestination;
    this.tvTitle = tvTitle;
    this.tvWeight = tvWeight;
    this.tvZipCode = tvZipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built against any parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested. The parent still supplies layout params,
    // but the returned view stays the item root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_choose_shipping_method, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseShippingMethodBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and reaches the exception below.
    // Lookups run in field order and stop at the first null: if the first eleven succeed and
    // tvZipCode is null, id holds tvZipCode's ID when the block ends.
    missingId: {
      id = R.id.deliveryDate;
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.freeShipping;
      TextView freeShipping = rootView.findViewById(id);
      if (freeShipping == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.methodIcon;
      AppCompatImageView methodIcon = rootView.findViewById(id);
      if (methodIcon == null) {
        break missingId;
      }

      id = R.id.methodPrice;
      TextView methodPrice = rootView.findViewById(id);
      if (methodPrice == null) {
        break missingId;
      }

      id = R.id.methodSelect;
      AppCompatImageView methodSelect = rootView.findViewById(id);
      if (methodSelect == null) {
        break missingId;
      }

      id = R.id.tvActionChange;
      AppCompatTextView tvActionChange = rootView.findViewById(id);
      if (tvActionChange == null) {
        break missingId;
      }

      id = R.id.tvActionSelect;
      AppCompatTextView tvActionSelect = rootView.findViewById(id);
      if (tvActionSelect == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      AppCompatTextView tvDestination = rootView.findViewById(id);
      if (tvDestination == null) {
        break missingId;
      }

      id = com.iherc.R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      AppCompatTextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvZipCode;
      AppCompatTextView tvZipCode = rootView.findViewById(id);
      if (tvZipCode == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type fails with
      // ClassCastException, not the missing-ID exception.
      return new ItemChooseShippingMethodBinding((ConstraintLayout) rootView, deliveryDate,
          freeShipping, infoContainer, methodIcon, methodPrice, methodSelect, tvActionChange,
          tvActionSelect, tvDestination, tvTitle, tvWeight, tvZipCode);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
