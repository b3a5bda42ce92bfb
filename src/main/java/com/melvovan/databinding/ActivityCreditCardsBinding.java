/*
 * Binds the activity_credit_cards layout: inflate() builds the tree, and bind() finds three
 * required children under a RelativeLayout root before constructing the instance. The lookup order
 * decides which missing id gets reported, and an incomplete layout ends in a NullPointerException
 * naming it. getRoot() returns the RelativeLayout to display.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ActivityCreditCardsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind(), cast to RelativeLayout only after all three children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView continueBtn;

  /**
   * A LinearLayout, so whatever view carries creditcard_list_container must be a LinearLayout or a
   * subclass of it, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout creditcardListContainer;

  @NonNull
  public final CustomTextView noCreditCardsMsg;

  private ActivityCreditCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView continueBtn, @NonNull LinearLayout creditcardListContainer,
      @NonNull CustomTextView noCreditCardsMsg) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.creditcardListContainer = creditcardListContainer;
    this.noCreditCardsMsg = noCreditCardsMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each findViewById, so after a break it names the first child that is
   * absent, checked in this order: continue_btn, creditcard_list_container, no_credit_cards_msg.
   */
  @NonNull
  public static ActivityCreditCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continue_btn;
      CustomTextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // A missing continue_btn breaks out before this line, so only the first absent view ever
      // reaches the error message.
      id = R.id.creditcard_list_container;
      LinearLayout creditcardListContainer = rootView.findViewById(id);
      if (creditcardListContainer == null) {
        break missingId;
      }

      id = R.id.no_credit_cards_msg;
      CustomTextView noCreditCardsMsg = rootView.findViewById(id);
      if (noCreditCardsMsg == null) {
        break missingId;
      }

      // Only reached when all three views are non-null; the constructor keeps them as final
      // fields.
      return new ActivityCreditCardsBinding((RelativeLayout) rootView, continueBtn,
          creditcardListContainer, noCreditCardsMsg);
    }
    // getResourceName gives the package:type/entry form used in the message. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
