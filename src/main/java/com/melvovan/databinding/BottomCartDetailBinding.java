/*
 * Collects typed references to the views of the bottom_cart_detail layout, so callers reach each
 * one as a field instead of calling findViewById themselves. Either inflate overload builds the
 * view tree from that layout resource and passes it to bind, or a caller can hand an existing tree
 * straight to bind. bind looks up each ID in a fixed order, wraps the coupon-code subtree in its
 * own CartSectionPromoCodeBinding, and passes every result to the private constructor. At the
 * first ID it cannot find, it stops and throws a NullPointerException naming that resource, so an
 * instance exists only when every lookup succeeded.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.melvovan.R;

/**
 * Instances never change after creation: every reference is a final field set once in the
 * constructor, and bind is the only code shown that creates one.
 */
public final class BottomCartDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view handed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view itself but a nested binding for the coupon-code subtree; reach that subtree's views
   * through this object's own fields.
   */
  @NonNull
  public final CartSectionPromoCodeBinding cartDetailCouponCode;

  @NonNull
  public final TextView cartDetailDiscountsDes;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views its layout lists
   * as referenced. Toggling it shows or hides those views together rather than one by one.
   */
  @NonNull
  public final Group cartDetailDiscountsGroup;

  @NonNull
  public final TextView cartDetailDiscountsPrice;

  @NonNull
  public final AppCompatTextView cartDetailDutyDes;

  @NonNull
  public final Group cartDetailDutyGroup;

  @NonNull
  public final AppCompatTextView cartDetailDutyPrice;

  @NonNull
  public final TextView cartDetailItemTotalDes;

  @NonNull
  public final Group cartDetailItemTotalGroup;

  @NonNull
  public final TextView cartDetailItemTotalPrice;

  @NonNull
  public final AppCompatImageView cartDetailIvClose;

  @NonNull
  public final ConstraintLayout cartDetailPriceSection;

  @NonNull
  public final TextView cartDetailRewardsDes;

  @NonNull
  public final TextView cartDetailRewardsPrice;

  @NonNull
  public final View cartDetailSectionSeparator;

  @NonNull
  public final View cartDetailSeparator;

  @NonNull
  public final AppCompatTextView cartDetailShippingDes;

  /**
   * Despite the name this is a ConstraintLayout container, not a Group helper like the discounts,
   * duty and item-total fields. Its visibility affects its children only because they are its
   * children.
   */
  @NonNull
  public final ConstraintLayout cartDetailShippingEmptyGroup;

  @NonNull
  public final ConstraintLayout cartDetailShippingGroup;

  @NonNull
  public final AppCompatTextView cartDetailShippingMethod;

  @NonNull
  public final AppCompatTextView cartDetailShippingMethodChange;

  @NonNull
  public final AppCompatTextView cartDetailShippingPrice;

  @NonNull
  public final ConstraintLayout cartDetailShippingSection;

  @NonNull
  public final TextView cartDetailSubtotalDes;

  @NonNull
  public final TextView cartDetailSubtotalPrice;

  @NonNull
  public final AppCompatTextView cartDetailTaxDes;

  @NonNull
  public final AppCompatTextView cartDetailTaxPrice;

  @NonNull
  public final AppCompatTextView cartDetailTitleView;

  @NonNull
  public final AppCompatTextView cartDetailTvDestination;

  @NonNull
  public final AppCompatTextView cartDetailTvTitle;

  @NonNull
  public final ConstraintLayout cartStickyCheckoutBarContainer;

  /**
   * Typed as TextView rather than Button, so any click handling must be attached by the caller as
   * a listener on this view.
   */
  @NonNull
  public final TextView checkoutButton;

  @NonNull
  public final TextView checkoutText;

  @NonNull
  public final TextView checkoutTotalPrice;

  @NonNull
  public final ConstraintLayout detailsCheckoutButtonContainer;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * Uses the flexbox library's FlexboxLayout, which wraps its children onto new lines when they do
   * not fit in one row.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final View separator;

  /**
   * Private, so only bind builds instances, and bind calls it only after every lookup returned
   * non-null. Many parameters share a type (TextView, AppCompatTextView, ConstraintLayout), so
   * swapping two arguments in the call at the end of bind would still compile but would wire a
   * field to the wrong view.
   */
  private BottomCartDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CartSectionPromoCodeBinding cartDetailCouponCode,
      @NonNull TextView cartDetailDiscountsDes, @NonNull Group cartDetailDiscountsGroup,
      @NonNull TextView cartDetailDiscountsPrice, @NonNull AppCompatTextView cartDetailDutyDes,
      @NonNull Group cartDetailDutyGroup, @NonNull AppCompatTextView cartDetailDutyPrice,
      @NonNull TextView cartDetailItemTotalDes, @NonNull Group cartDetailItemTotalGroup,
      @NonNull TextView cartDetailItemTotalPrice, @NonNull AppCompatImageView cartDetailIvClose,
      @NonNull ConstraintLayout cartDetailPriceSection,
      @NonNull TextView cartDetailRewardsDes, @NonNull TextView cartDetailRewardsPrice,
      @NonNull View cartDetailSectionSeparator, @NonNull View cartDetailSeparator,
      @NonNull AppCompatTextView cartDetailShippingDes,
      @NonNull ConstraintLayout cartDetailShippingEmptyGroup,
      @NonNull ConstraintLayout cartDetailShippingGroup,
      @NonNull AppCompatTextView cartDetailShippingMethod,
      @NonNull AppCompatTextView cartDetailShippingMethodChange,
      @NonNull AppCompatTextView cartDetailShippingPrice,
      @NonNull ConstraintLayout cartDetailShippingSection, @NonNull TextView cartDetailSubtotalDes,
      @NonNull TextView cartDetailSubtotalPrice, @NonNull AppCompatTextView cartDetailTaxDes,
      @NonNull AppCompatTextView cartDetailTaxPrice,
      @NonNull AppCompatTextView cartDetailTitleView,
      @NonNull AppCompatTextView cartDetailTvDestination,
      @NonNull AppCompatTextView cartDetailTvTitle,
      @NonNull ConstraintLayout cartStickyCheckoutBarContainer, @NonNull TextView checkoutButton,
      @NonNull TextView checkoutText, @NonNull TextView checkoutTotalPrice,
      @NonNull ConstraintLayout detailsCheckoutButtonContainer, @NonNull FrameLayout flTitle,
      @NonNull FlexboxLayout flexboxLayout, @NonNull View separator) {
    // No null checks here; the non-null guarantee rests entirely on bind having checked each
    // argument first.
    this.rootView = rootView;
    this.cartDetailCouponCode = cartDetailCouponCode;
    this.cartDetailDiscountsDes = cartDetailDiscountsDes;
    this.cartDetailDiscountsGroup = cartDetailDiscountsGroup;
    this.cartDetailDiscountsPrice = cartDetailDiscountsPrice;
    this.cartDetailDutyDes = cartDetailDutyDes;
    this.cartDetailDutyGroup = cartDetailDutyGroup;
    this.cartDetailDutyPrice = cartDetailDutyPrice;
    this.cartDetailItemTotalDes = cartDetailItemTotalDes;
    this.cartDetailItemTotalGroup = cartDetailItemTotalGroup;
    this.cartDetailItemTotalPrice = cartDetailItemTotalPrice;
    this.cartDetailIvClose = cartDetailIvClose;
    this.cartDetailPriceSection = cartDetailPriceSection;
    this.cartDetailRewardsDes = cartDetailRewardsDes;
    this.cartDetailRewardsPrice = cartDetailRewardsPrice;
    this.cartDetailSectionSeparator = cartDetailSectionSeparator;
    this.cartDetailSeparator = cartDetailSeparator;
    this.cartDetailShippingDes = cartDetailShippingDes;
    this.cartDetailShippingEmptyGroup = cartDetailShippingEmptyGroup;
    this.cartDetailShippingGroup = cartDetailShippingGroup;
    this.cartDetailShippingMethod = cartDetailShippingMethod;
    this.cartDetailShippingMethodChange = cartDetailShippingMethodChange;
    this.cartDetailShippingPrice = cartDetailShippingPrice;
    this.cartDetailShippingSection = cartDetailShippingSection;
    this.cartDetailSubtotalDes = cartDetailSubtotalDes;
    this.cartDetailSubtotalPrice = cartDetailSubtotalPrice;
    this.cartDetailTaxDes = cartDetailTaxDes;
    this.cartDetailTaxPrice = cartDetailTaxPrice;
    this.cartDetailTitleView = cartDetailTitleView;
    this.cartDetailTvDestination = cartDetailTvDestination;
    this.cartDetailTvTitle = cartDetailTvTitle;
    this.cartStickyCheckoutBarContainer = cartStickyCheckoutBarContainer;
    this.checkoutButton = checkoutButton;
    this.checkoutText = checkoutText;
    this.checkoutTotalPrice = checkoutTotalPrice;
    this.detailsCheckoutButtonContainer = detailsCheckoutButtonContainer;
    this.flTitle = flTitle;
    this.flexboxLayout = flexboxLayout;
    this.separator = separator;
  }

  /**
   * Returns the same view passed to bind. This is the view a caller adds to a hierarchy or sets as
   * content; the other fields are descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for, so layout_*
   * attributes on the layout's root are not applied. The returned root is also detached.
   */
  @NonNull
  public static BottomCartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because with true the inflater returns the
    // parent instead of the new root and bind would then search the parent. The parent is still
    // passed so that layout parameters matching its type are created for the root.
    View root = inflater.inflate(R.layout.bottom_cart_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView is called
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the lookups run on the same tree whether or not it now
    // has a parent.
    return bind(root);
  }

  @NonNull
  public static BottomCartDetailBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup attempt, so after any failure it names exactly
    // the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block. The success path leaves only through
    // the return inside it, so reaching the code after the block always means a required view was
    // missing.
    missingId: {
      id = R.id.cart_detail_coupon_code;
      View cartDetailCouponCode = rootView.findViewById(id);
      // If the coupon-code view is absent, this if body is skipped and control falls straight past
      // the block, with id still set to cart_detail_coupon_code. No break is needed for this first
      // check.
      if (cartDetailCouponCode != null) {
        // The nested binding's lookups run inside the coupon-code subtree only, so its views are
        // resolved relative to that view rather than to the whole layout.
        CartSectionPromoCodeBinding binding_cartDetailCouponCode = CartSectionPromoCodeBinding.bind(cartDetailCouponCode);
        // findViewById searches rootView and all its descendants and returns the first match. If
        // two views share an ID, the one found first in that search is the one bound.
        id = R.id.cart_detail_discounts_des;
        TextView cartDetailDiscountsDes = rootView.findViewById(id);
        if (cartDetailDiscountsDes == null) {
          break missingId;
        }

        // Each remaining step repeats one pattern: set id, look the view up, and break on null.
        // Inserting a new view means adding the same three steps and passing the result to the
        // constructor in the matching position.
        id = com.iherc.R.id.cart_detail_discounts_group;
        Group cartDetailDiscountsGroup = rootView.findViewById(id);
        if (cartDetailDiscountsGroup == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_discounts_price;
        TextView cartDetailDiscountsPrice = rootView.findViewById(id);
        if (cartDetailDiscountsPrice == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_duty_des;
        AppCompatTextView cartDetailDutyDes = rootView.findViewById(id);
        if (cartDetailDutyDes == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_duty_group;
        Group cartDetailDutyGroup = rootView.findViewById(id);
        if (cartDetailDutyGroup == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_duty_price;
        AppCompatTextView cartDetailDutyPrice = rootView.findViewById(id);
        if (cartDetailDutyPrice == null) {
          break missingId;
        }

        id = R.id.cart_detail_item_total_des;
        TextView cartDetailItemTotalDes = rootView.findViewById(id);
        if (cartDetailItemTotalDes == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_item_total_group;
        Group cartDetailItemTotalGroup = rootView.findViewById(id);
        if (cartDetailItemTotalGroup == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_item_total_price;
        TextView cartDetailItemTotalPrice = rootView.findViewById(id);
        if (cartDetailItemTotalPrice == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_iv_close;
        AppCompatImageView cartDetailIvClose = rootView.findViewById(id);
        if (cartDetailIvClose == null) {
          break missingId;
        }

        id = R.id.cart_detail_price_section;
        ConstraintLayout cartDetailPriceSection = rootView.findViewById(id);
        if (cartDetailPriceSection == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_rewards_des;
        TextView cartDetailRewardsDes = rootView.findViewById(id);
        if (cartDetailRewardsDes == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_rewards_price;
        TextView cartDetailRewardsPrice = rootView.findViewById(id);
        if (cartDetailRewardsPrice == null) {
          break missingId;
        }

        id = R.id.cart_detail_section_separator;
        View cartDetailSectionSeparator = rootView.findViewById(id);
        if (cartDetailSectionSeparator == null) {
          break missingId;
        }

        id = R.id.cart_detail_separator;
        View cartDetailSeparator = rootView.findViewById(id);
        if (cartDetailSeparator == null) {
          break missingId;
        }

        id = R.id.cart_detail_shipping_des;
        AppCompatTextView cartDetailShippingDes = rootView.findViewById(id);
        if (cartDetailShippingDes == null) {
          break missingId;
        }

        // Typed as ConstraintLayout to match the field. If the layout declares a different view
        // class under this ID, the assignment from findViewById fails with a ClassCastException
        // instead of breaking out.
        id = com.iherc.R.id.cart_detail_shipping_empty_group;
        ConstraintLayout cartDetailShippingEmptyGroup = rootView.findViewById(id);
        if (cartDetailShippingEmptyGroup == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_shipping_group;
        ConstraintLayout cartDetailShippingGroup = rootView.findViewById(id);
        if (cartDetailShippingGroup == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_shipping_method;
        AppCompatTextView cartDetailShippingMethod = rootView.findViewById(id);
        if (cartDetailShippingMethod == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_shipping_method_change;
        AppCompatTextView cartDetailShippingMethodChange = rootView.findViewById(id);
        if (cartDetailShippingMethodChange == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_shipping_price;
        AppCompatTextView cartDetailShippingPrice = rootView.findViewById(id);
        if (cartDetailShippingPrice == null) {
          break missingId;
        }

        id = R.id.cart_detail_shipping_section;
        ConstraintLayout cartDetailShippingSection = rootView.findViewById(id);
        if (cartDetailShippingSection == null) {
          break missingId;
        }

        id = R.id.cart_detail_subtotal_des;
        TextView cartDetailSubtotalDes = rootView.findViewById(id);
        if (cartDetailSubtotalDes == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_subtotal_price;
        TextView cartDetailSubtotalPrice = rootView.findViewById(id);
        if (cartDetailSubtotalPrice == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_tax_des;
        AppCompatTextView cartDetailTaxDes = rootView.findViewById(id);
        if (cartDetailTaxDes == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_tax_price;
        AppCompatTextView cartDetailTaxPrice = rootView.findViewById(id);
        if (cartDetailTaxPrice == null) {
          break missingId;
        }

        id = R.id.cart_detail_titleView;
        AppCompatTextView cartDetailTitleView = rootView.findViewById(id);
        if (cartDetailTitleView == null) {
          break missingId;
        }

        id = com.iherc.R.id.cart_detail_tvDestination;
        AppCompatTextView cartDetailTvDestination = rootView.findViewById(id);
        if (cartDetailTvDestination == null) {
          break missingId;
        }

        id = R.id.cart_detail_tvTitle;
        AppCompatTextView cartDetailTvTitle = rootView.findViewById(id);
        if (cartDetailTvTitle == null) {
          break missingId;
        }

        id = R.id.cart_sticky_checkout_bar_container;
        ConstraintLayout cartStickyCheckoutBarContainer = rootView.findViewById(id);
        if (cartStickyCheckoutBarContainer == null) {
          break missingId;
        }

        id = com.iherc.R.id.checkout_button;
        TextView checkoutButton = rootView.findViewById(id);
        if (checkoutButton == null) {
          break missingId;
        }

        id = R.id.checkout_text;
        TextView checkoutText = rootView.findViewById(id);
        if (checkoutText == null) {
          break missingId;
        }

        id = com.iherc.R.id.checkout_total_price;
        TextView checkoutTotalPrice = rootView.findViewById(id);
        if (checkoutTotalPrice == null) {
          break missingId;
        }

        id = com.iherc.R.id.details_checkout_button_container;
        ConstraintLayout detailsCheckoutButtonContainer = rootView.findViewById(id);
        if (detailsCheckoutButtonContainer == null) {
          break missingId;
        }

        id = R.id.flTitle;
        FrameLayout flTitle = rootView.findViewById(id);
        if (flTitle == null) {
          break missingId;
        }

        id = R.id.flexbox_layout;
        FlexboxLayout flexboxLayout = rootView.findViewById(id);
        if (flexboxLayout == null) {
          break missingId;
        }

        // Last lookup. If every lookup before this one succeeded but this one returns null, id is
        // separator and the exception names that resource.
        id = com.iherc.R.id.separator;
        View separator = rootView.findViewById(id);
        if (separator == null) {
          break missingId;
        }

        // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
        // with a ClassCastException rather than the missing-view exception. Arguments are in the
        // constructor's parameter order.
        return new BottomCartDetailBinding((ConstraintLayout) rootView, binding_cartDetailCouponCode,
            cartDetailDiscountsDes, cartDetailDiscountsGroup, cartDetailDiscountsPrice,
            cartDetailDutyDes, cartDetailDutyGroup, cartDetailDutyPrice, cartDetailItemTotalDes,
            cartDetailItemTotalGroup, cartDetailItemTotalPrice, cartDetailIvClose,
            cartDetailPriceSection, cartDetailRewardsDes, cartDetailRewardsPrice,
            cartDetailSectionSeparator, cartDetailSeparator, cartDetailShippingDes,
            cartDetailShippingEmptyGroup, cartDetailShippingGroup, cartDetailShippingMethod,
            cartDetailShippingMethodChange, cartDetailShippingPrice, cartDetailShippingSection,
            cartDetailSubtotalDes, cartDetailSubtotalPrice, cartDetailTaxDes, cartDetailTaxPrice,
            cartDetailTitleView, cartDetailTvDestination, cartDetailTvTitle,
            cartStickyCheckoutBarContainer, checkoutButton, checkoutText, checkoutTotalPrice,
            detailsCheckoutButtonContainer, flTitle, flexboxLayout, separator);
      }
    }
    // Reached only by a break or by the skipped first if. getResourceName turns the integer ID
    // into its full package:type/entry name, so a missing checkout_text is reported as something
    // like "Missing required view with ID: <package>:id/checkout_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind. Callers get either a
    // fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
