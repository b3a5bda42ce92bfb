/*
 * Holds typed references to the named views of the shipping_method_item layout: a RelativeLayout
 * root and its descendants, among them a radio button, icons, price, delivery-date, free-shipping
 * and HTML text views, error views and address change and edit text views. inflate builds the
 * hierarchy and passes it to bind, which looks each view up in a fixed order and stops at the
 * first one that is absent. The bottom separator is wrapped in its own SeparatorHGray10Binding, so
 * callers reach its views through that nested object.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class ShippingMethodItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout addressChangeEditContainer;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final TextView editAddress;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView shippingMethodErroritemErrormessage;

  @NonNull
  public final ImageView shippingMethodErroritemIcon;

  @NonNull
  public final AppCompatImageView shippingMethodIcon;

  /**
   * Not a raw view: the view with this ID is passed to SeparatorHGray10Binding.bind during bind,
   * so failures inside that call surface from this class's bind.
   */
  @NonNull
  public final SeparatorHGray10Binding shippingMethodItemBottomSeparator;

  /**
   * Alias of the root view rather than a descendant, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout shippingMethodItemContainerfull;

  @NonNull
  public final ConstraintLayout shippingMethodItemContainerinfo;

  @NonNull
  public final TextView shippingMethodItemDeliveryDate;

  @NonNull
  public final ConstraintLayout shippingMethodItemErrorContainer;

  @NonNull
  public final TextView shippingMethodItemFreeShipping;

  @NonNull
  public final TextView shippingMethodItemHtml;

  @NonNull
  public final TextView shippingMethodItemPrice;

  @NonNull
  public final RadioButton shippingMethodItemRadio;

  @NonNull
  public final TextView shippingMethodItemViewMoreOrLess;

  @NonNull
  public final ImageView tooltips;

  /**
   * Private; instances come only from bind, which has null-checked every looked-up view before
   * calling this.
   */
  private ShippingMethodItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout addressChangeEditContainer, @NonNull TextView changeAddress,
      @NonNull TextView editAddress, @NonNull TextView separator,
      @NonNull TextView shippingMethodErroritemErrormessage,
      @NonNull ImageView shippingMethodErroritemIcon,
      @NonNull AppCompatImageView shippingMethodIcon,
      @NonNull SeparatorHGray10Binding shippingMethodItemBottomSeparator,
      @NonNull RelativeLayout shippingMethodItemContainerfull,
      @NonNull ConstraintLayout shippingMethodItemContainerinfo,
      @NonNull TextView shippingMethodItemDeliveryDate,
      @NonNull ConstraintLayout shippingMethodItemErrorContainer,
      @NonNull TextView shippingMethodItemFreeShipping, @NonNull TextView shippingMethodItemHtml,
      @NonNull TextView shippingMethodItemPrice, @NonNull RadioButton shippingMethodItemRadio,
      @NonNull TextView shippingMethodItemViewMoreOrLess, @NonNull ImageView tooltips) {
    this.rootView = rootView;
    this.addressChangeEditContainer = addressChangeEditContainer;
    this.changeAddress = changeAddress;
    this.editAddress = editAddress;
    this.separator = separator;
    this.shippingMethodErroritemErrormessage = shippingMethodErroritemErrormessage;
    this.shippingMethodErroritemIcon = shippingMethodErroritemIcon;
    this.shippingMethodIcon = shippingMethodIcon;
    this.shippingMethodItemBottomSeparator = shippingMethodItemBottomSeparator;
    this.shippingMethodItemContainerfull = shippingMethodItemContainerfull;
    this.shippingMethodItemContainerinfo = shippingMethodItemContainerinfo;
    this.shippingMethodItemDeliveryDate = shippingMethodItemDeliveryDate;
    this.shippingMethodItemErrorContainer = shippingMethodItemErrorContainer;
    this.shippingMethodItemFreeShipping = shippingMethodItemFreeShipping;
    this.shippingMethodItemHtml = shippingMethodItemHtml;
    this.shippingMethodItemPrice = shippingMethodItemPrice;
    this.shippingMethodItemRadio = shippingMethodItemRadio;
    this.shippingMethodItemViewMoreOrLess = shippingMethodItemViewMoreOrLess;
    this.tooltips = tooltips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the view callers add to a list or
    // parent.
    return rootView;
  }

  @NonNull
  public static ShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes have no container to be resolved against, so
    // its LayoutParams are left for whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of here, so the view gets parent-derived layout
    // params either way; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.shipping_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching, so a break leaves id naming exactly the view that
    // was missing; with two views absent, only the first in this order is reported.
    missingId: {
      id = R.id.address_change_edit_container;
      // findViewById checks the root itself and then its descendants, returning the first match,
      // so a duplicated ID binds whichever copy that search reaches first.
      ConstraintLayout addressChangeEditContainer = rootView.findViewById(id);
      if (addressChangeEditContainer == null) {
        break missingId;
      }

      id = R.id.change_address;
      TextView changeAddress = rootView.findViewById(id);
      if (changeAddress == null) {
        break missingId;
      }

      id = com.iherc.R.id.edit_address;
      TextView editAddress = rootView.findViewById(id);
      if (editAddress == null) {
        break missingId;
      }

      id = com.iherc.R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shipping_method_erroritem_errormessage;
      TextView shippingMethodErroritemErrormessage = rootView.findViewById(id);
      if (shippingMethodErroritemErrormessage == null) {
        break missingId;
      }

      id = R.id.shipping_method_erroritem_icon;
      ImageView shippingMethodErroritemIcon = rootView.findViewById(id);
      if (shippingMethodErroritemIcon == null) {
        break missingId;
      }

      id = R.id.shipping_method_icon;
      AppCompatImageView shippingMethodIcon = rootView.findViewById(id);
      if (shippingMethodIcon == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_bottom_separator;
      // Looked up as a plain View because the stored field is a binding, not a widget.
      View shippingMethodItemBottomSeparator = rootView.findViewById(id);
      if (shippingMethodItemBottomSeparator == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      SeparatorHGray10Binding binding_shippingMethodItemBottomSeparator = SeparatorHGray10Binding.bind(shippingMethodItemBottomSeparator);

      // Cast without lookup; a root that is not a RelativeLayout throws ClassCastException here,
      // after the earlier lookups have already passed.
      RelativeLayout shippingMethodItemContainerfull = (RelativeLayout) rootView;

      id = R.id.shipping_method_item_containerinfo;
      ConstraintLayout shippingMethodItemContainerinfo = rootView.findViewById(id);
      if (shippingMethodItemContainerinfo == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_delivery_date;
      TextView shippingMethodItemDeliveryDate = rootView.findViewById(id);
      if (shippingMethodItemDeliveryDate == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_error_container;
      ConstraintLayout shippingMethodItemErrorContainer = rootView.findViewById(id);
      if (shippingMethodItemErrorContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.shipping_method_item_free_shipping;
      TextView shippingMethodItemFreeShipping = rootView.findViewById(id);
      if (shippingMethodItemFreeShipping == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_html;
      TextView shippingMethodItemHtml = rootView.findViewById(id);
      if (shippingMethodItemHtml == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_price;
      TextView shippingMethodItemPrice = rootView.findViewById(id);
      if (shippingMethodItemPrice == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_radio;
      RadioButton shippingMethodItemRadio = rootView.findViewById(id);
      if (shippingMethodItemRadio == null) {
        break missingId;
      }

      id = R.id.shipping_method_item_view_more_or_less;
      TextView shippingMethodItemViewMoreOrLess = rootView.findViewById(id);
      if (shippingMethodItemViewMoreOrLess == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below requires all seventeen findViewById calls to
      // succeed.
      id = R.id.tooltips;
      ImageView tooltips = rootView.findViewById(id);
      if (tooltips == null) {
        break missingId;
      }

      // Reached only when every looked-up view was found; the RelativeLayout cast repeats the one
      // made for shippingMethodItemContainerfull.
      return new ShippingMethodItemBinding((RelativeLayout) rootView, addressChangeEditContainer,
          changeAddress, editAddress, separator, shippingMethodErroritemErrormessage,
          shippingMethodErroritemIcon, shippingMethodIcon, binding_shippingMethodItemBottomSeparator,
          shippingMethodItemContainerfull, shippingMethodItemContainerinfo,
          shippingMethodItemDeliveryDate, shippingMethodItemErrorContainer,
          shippingMethodItemFreeShipping, shippingMethodItemHtml, shippingMethodItemPrice,
          shippingMethodItemRadio, shippingMethodItemViewMoreOrLess, tooltips);
    }
    // getResourceName turns the failed numeric ID into its package:type/entry form, so the message
    // ends, for example, in id/tooltips when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
