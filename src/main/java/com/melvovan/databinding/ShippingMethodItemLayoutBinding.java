/*
 * Binds the shipping_method_item_layout view tree: a LinearLayout root whose named descendants are
 * text views, custom text views, a radio button, an image and several containers. Both inflate
 * overloads end in bind, which resolves the sixteen descendants by ID in declaration order and
 * throws on the first one missing. The root itself is cast, not looked up, and is reachable only
 * through getRoot.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

public final class ShippingMethodItemLayoutBinding implements ViewBinding {
  /**
   * Kept private; unlike the other fields it is not found by ID but is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ddpContainerLayout;

  @NonNull
  public final TextView dutieTaxesCostTextview;

  @NonNull
  public final TextView dutieTaxesTextview;

  @NonNull
  public final CustomTextView estDates;

  @NonNull
  public final CustomTextView estDeliveryRange;

  @NonNull
  public final TextView prepaidShippingTextview;

  @NonNull
  public final RadioButton radioBtn;

  @NonNull
  public final CustomTextView shipDesc;

  @NonNull
  public final ImageView shipImg;

  @NonNull
  public final CustomTextView shipTitle;

  @NonNull
  public final TextView shippingCostTextview;

  @NonNull
  public final LinearLayout shippingInfoContainer;

  @NonNull
  public final TextView shippingTextview;

  @NonNull
  public final CustomTextView unavailableMessage;

  @NonNull
  public final LinearLayout unavailableNotesContainer;

  @NonNull
  public final LinearLayout unavailableReasonsContainer;

  /**
   * Private so that the all-non-null guarantee comes from bind's checks; the parameter order
   * matches the lookups in bind.
   */
  private ShippingMethodItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ddpContainerLayout, @NonNull TextView dutieTaxesCostTextview,
      @NonNull TextView dutieTaxesTextview, @NonNull CustomTextView estDates,
      @NonNull CustomTextView estDeliveryRange, @NonNull TextView prepaidShippingTextview,
      @NonNull RadioButton radioBtn, @NonNull CustomTextView shipDesc, @NonNull ImageView shipImg,
      @NonNull CustomTextView shipTitle, @NonNull TextView shippingCostTextview,
      @NonNull LinearLayout shippingInfoContainer, @NonNull TextView shippingTextview,
      @NonNull CustomTextView unavailableMessage, @NonNull LinearLayout unavailableNotesContainer,
      @NonNull LinearLayout unavailableReasonsContainer) {
    this.rootView = rootView;
    this.ddpContainerLayout = ddpContainerLayout;
    this.dutieTaxesCostTextview = dutieTaxesCostTextview;
    this.dutieTaxesTextview = dutieTaxesTextview;
    this.estDates = estDates;
    this.estDeliveryRange = estDeliveryRange;
    this.prepaidShippingTextview = prepaidShippingTextview;
    this.radioBtn = radioBtn;
    this.shipDesc = shipDesc;
    this.shipImg = shipImg;
    this.shipTitle = shipTitle;
    this.shippingCostTextview = shippingCostTextview;
    this.shippingInfoContainer = shippingInfoContainer;
    this.shippingTextview = shippingTextview;
    this.unavailableMessage = unavailableMessage;
    this.unavailableNotesContainer = unavailableNotesContainer;
    this.unavailableReasonsContainer = unavailableReasonsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ShippingMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller must add the returned root to
    // a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingMethodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false in every case so that inflate returns the layout root itself
    // rather than the parent; attachment happens through addView instead.
    View root = inflater.inflate(R.layout.shipping_method_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingMethodItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the
    // constructor, while success returns from inside the block.
    missingId: {
      id = R.id.ddp_container_layout;
      // A view with this ID but a different class fails with ClassCastException at this assignment
      // rather than with the missing-ID message.
      RelativeLayout ddpContainerLayout = rootView.findViewById(id);
      if (ddpContainerLayout == null) {
        break missingId;
      }

      id = R.id.dutie_taxes_cost_textview;
      TextView dutieTaxesCostTextview = rootView.findViewById(id);
      if (dutieTaxesCostTextview == null) {
        break missingId;
      }

      id = R.id.dutie_taxes_textview;
      TextView dutieTaxesTextview = rootView.findViewById(id);
      if (dutieTaxesTextview == null) {
        break missingId;
      }

      id = R.id.est_dates;
      CustomTextView estDates = rootView.findViewById(id);
      if (estDates == null) {
        break missingId;
      }

      id = R.id.est_delivery_range;
      CustomTextView estDeliveryRange = rootView.findViewById(id);
      if (estDeliveryRange == null) {
        break missingId;
      }

      id = R.id.prepaid_shipping_textview;
      TextView prepaidShippingTextview = rootView.findViewById(id);
      if (prepaidShippingTextview == null) {
        break missingId;
      }

      id = com.iherc.R.id.radio_btn;
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = R.id.ship_desc;
      CustomTextView shipDesc = rootView.findViewById(id);
      if (shipDesc == null) {
        break missingId;
      }

      id = R.id.ship_img;
      ImageView shipImg = rootView.findViewById(id);
      if (shipImg == null) {
        break missingId;
      }

      id = R.id.ship_title;
      CustomTextView shipTitle = rootView.findViewById(id);
      if (shipTitle == null) {
        break missingId;
      }

      id = R.id.shipping_cost_textview;
      TextView shippingCostTextview = rootView.findViewById(id);
      if (shippingCostTextview == null) {
        break missingId;
      }

      id = R.id.shipping_info_container;
      LinearLayout shippingInfoContainer = rootView.findViewById(id);
      if (shippingInfoContainer == null) {
        break missingId;
      }

      id = R.id.shipping_textview;
      TextView shippingTextview = rootView.findViewById(id);
      if (shippingTextview == null) {
        break missingId;
      }

      id = R.id.unavailable_message;
      CustomTextView unavailableMessage = rootView.findViewById(id);
      if (unavailableMessage == null) {
        break missingId;
      }

      id = R.id.unavailable_notes_container;
      LinearLayout unavailableNotesContainer = rootView.findViewById(id);
      if (unavailableNotesContainer == null) {
        break missingId;
      }

      id = R.id.unavailable_reasons_container;
      LinearLayout unavailableReasonsContainer = rootView.findViewById(id);
      if (unavailableReasonsContainer == null) {
        // Last of the sixteen checks; if it passes, every field is non-null.
        break missingId;
      }

      // The root cast happens only here, so a non-LinearLayout root is detected after all lookups
      // succeed, as a ClassCastException.
      return new ShippingMethodItemLayoutBinding((LinearLayout) rootView, ddpContainerLayout,
          dutieTaxesCostTextview, dutieTaxesTextview, estDates, estDeliveryRange,
          prepaidShippingTextview, radioBtn, shipDesc, shipImg, shipTitle, shippingCostTextview,
          shippingInfoContainer, shippingTextview, unavailableMessage, unavailableNotesContainer,
          unavailableReasonsContainer);
    }
    // id holds the first ID, in the order above, whose lookup returned null; getResourceName
    // converts it to its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
