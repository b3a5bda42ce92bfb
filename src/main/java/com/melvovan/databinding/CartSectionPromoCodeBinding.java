/*
 * Binds the cart promo code section. Its root is a PromoCodeView, and it holds an input field,
 * several text views, a ConstraintLayout container for the eligible subtotal, and a nested binding
 * for an included applied-code layout. Inflate builds the tree and calls bind. bind checks nine
 * ids in a fixed order and creates the binding only if all are present. The included child is
 * turned into an AppliedPromoCodeBinding as soon as it is found, before the remaining lookups run.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.mobile.app.business.cart.view.sections.promocode.PromoCodeView;

public final class CartSectionPromoCodeBinding implements ViewBinding {
  @NonNull
  private final PromoCodeView rootView;

  @NonNull
  public final TextView applyPromoCode;

  /**
   * A nested binding, not a View; bind builds it from the child found under
   * promo_code_applied_container.
   */
  @NonNull
  public final AppliedPromoCodeBinding promoCodeAppliedContainer;

  @NonNull
  public final TextView promoCodeApply;

  @NonNull
  public final TextView promoCodeDes;

  @NonNull
  public final TextView promoCodeEligibleSubtotalColon;

  /**
   * Kept as a ConstraintLayout so callers can act on the whole group, for example its visibility,
   * rather than on its colon, price and text children one by one.
   */
  @NonNull
  public final ConstraintLayout promoCodeEligibleSubtotalContainer;

  @NonNull
  public final TextView promoCodeEligibleSubtotalPrice;

  @NonNull
  public final TextView promoCodeEligibleSubtotalText;

  /**
   * The one editable child; it is typed EditText so callers can read its entered text without a
   * cast.
   */
  @NonNull
  public final EditText promoCodeInput;

  private CartSectionPromoCodeBinding(@NonNull PromoCodeView rootView,
      @NonNull TextView applyPromoCode,
      @NonNull AppliedPromoCodeBinding promoCodeAppliedContainer,
      @NonNull TextView promoCodeApply, @NonNull TextView promoCodeDes,
      @NonNull TextView promoCodeEligibleSubtotalColon,
      @NonNull ConstraintLayout promoCodeEligibleSubtotalContainer,
      @NonNull TextView promoCodeEligibleSubtotalPrice,
      @NonNull TextView promoCodeEligibleSubtotalText, @NonNull EditText promoCodeInput) {
    this.rootView = rootView;
    this.applyPromoCode = applyPromoCode;
    this.promoCodeAppliedContainer = promoCodeAppliedContainer;
    this.promoCodeApply = promoCodeApply;
    this.promoCodeDes = promoCodeDes;
    this.promoCodeEligibleSubtotalColon = promoCodeEligibleSubtotalColon;
    this.promoCodeEligibleSubtotalContainer = promoCodeEligibleSubtotalContainer;
    this.promoCodeEligibleSubtotalPrice = promoCodeEligibleSubtotalPrice;
    this.promoCodeEligibleSubtotalText = promoCodeEligibleSubtotalText;
    this.promoCodeInput = promoCodeInput;
  }

  @Override
  @NonNull
  public PromoCodeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSectionPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSectionPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_section_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSectionPromoCodeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its search, so a break leaves id naming the first missing child. If
    // promo_code_apply and promo_code_input are both absent, the message names promo_code_apply
    // because its lookup comes earlier.
    missingId: {
      id = R.id.apply_promo_code;
      TextView applyPromoCode = rootView.findViewById(id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = com.iherc.R.id.promo_code_applied_container;
      View promoCodeAppliedContainer = rootView.findViewById(id);
      if (promoCodeAppliedContainer == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups. The nested binding is
      // therefore already built when a later child turns out to be missing; it is then discarded
      // because the method throws.
      AppliedPromoCodeBinding binding_promoCodeAppliedContainer = AppliedPromoCodeBinding.bind(promoCodeAppliedContainer);

      id = com.iherc.R.id.promo_code_apply;
      TextView promoCodeApply = rootView.findViewById(id);
      if (promoCodeApply == null) {
        break missingId;
      }

      id = R.id.promo_code_des;
      TextView promoCodeDes = rootView.findViewById(id);
      if (promoCodeDes == null) {
        break missingId;
      }

      id = R.id.promo_code_eligible_subtotal_colon;
      TextView promoCodeEligibleSubtotalColon = rootView.findViewById(id);
      if (promoCodeEligibleSubtotalColon == null) {
        break missingId;
      }

      id = com.iherc.R.id.promo_code_eligible_subtotal_container;
      ConstraintLayout promoCodeEligibleSubtotalContainer = rootView.findViewById(id);
      if (promoCodeEligibleSubtotalContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.promo_code_eligible_subtotal_price;
      TextView promoCodeEligibleSubtotalPrice = rootView.findViewById(id);
      if (promoCodeEligibleSubtotalPrice == null) {
        break missingId;
      }

      id = com.iherc.R.id.promo_code_eligible_subtotal_text;
      TextView promoCodeEligibleSubtotalText = rootView.findViewById(id);
      if (promoCodeEligibleSubtotalText == null) {
        break missingId;
      }

      id = com.iherc.R.id.promo_code_input;
      EditText promoCodeInput = rootView.findViewById(id);
      if (promoCodeInput == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a PromoCodeView, after all nine lookups
      // have passed.
      return new CartSectionPromoCodeBinding((PromoCodeView) rootView, applyPromoCode,
          binding_promoCodeAppliedContainer, promoCodeApply, promoCodeDes,
          promoCodeEligibleSubtotalColon, promoCodeEligibleSubtotalContainer,
          promoCodeEligibleSubtotalPrice, promoCodeEligibleSubtotalText, promoCodeInput);
    }
    // Only a break reaches here; the message carries the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
