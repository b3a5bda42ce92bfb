/*
 * Binds the views of the RMA return layout to typed fields: option spinners, shipping name and
 * address, a reship warning area, a submit button and two separators. The inflate overloads build
 * the tree and hand its root to bind. bind checks eleven required views by id in a fixed order and
 * wraps both included separators in their own bindings. It builds the object only if every lookup
 * succeeds. A missing view makes bind throw a NullPointerException naming that view's id.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public final class FragmentRmaReturnBinding implements ViewBinding {
  /**
   * Root of the layout, available through getRoot; bind casts the given root to RelativeLayout, so
   * the layout must have one at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rmaRefundReshipContainer;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaRefundReshipOptionSpinner;

  @NonNull
  public final LinearLayout rmaReshipWarningContainer;

  /**
   * Both separator fields are nested bindings of the same type, one per included separator, each
   * built from its own include found by id.
   */
  @NonNull
  public final SeparatorHGray10Binding rmaReturnBottomSeparator;

  @NonNull
  public final ImageView rmaReturnCircle;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaReturnOptionSpinner;

  @NonNull
  public final LinearLayout rmaReturnTitleContainer;

  @NonNull
  public final SeparatorHGray10Binding rmaReturnTopSeparator;

  @NonNull
  public final TextView rmaShippingAddress;

  @NonNull
  public final TextView rmaShippingName;

  @NonNull
  public final TextView submitButton;

  /**
   * Private, so instances come only from bind once every argument has passed its null check; it
   * does nothing but store references.
   */
  private FragmentRmaReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rmaRefundReshipContainer,
      @NonNull CustomFloatingEditTextSpinner rmaRefundReshipOptionSpinner,
      @NonNull LinearLayout rmaReshipWarningContainer,
      @NonNull SeparatorHGray10Binding rmaReturnBottomSeparator, @NonNull ImageView rmaReturnCircle,
      @NonNull CustomFloatingEditTextSpinner rmaReturnOptionSpinner,
      @NonNull LinearLayout rmaReturnTitleContainer,
      @NonNull SeparatorHGray10Binding rmaReturnTopSeparator, @NonNull TextView rmaShippingAddress,
      @NonNull TextView rmaShippingName, @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.rmaRefundReshipContainer = rmaRefundReshipContainer;
    this.rmaRefundReshipOptionSpinner = rmaRefundReshipOptionSpinner;
    this.rmaReshipWarningContainer = rmaReshipWarningContainer;
    this.rmaReturnBottomSeparator = rmaReturnBottomSeparator;
    this.rmaReturnCircle = rmaReturnCircle;
    this.rmaReturnOptionSpinner = rmaReturnOptionSpinner;
    this.rmaReturnTitleContainer = rmaReturnTitleContainer;
    this.rmaReturnTopSeparator = rmaReturnTopSeparator;
    this.rmaShippingAddress = rmaShippingAddress;
    this.rmaShippingName = rmaShippingName;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmaReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout root rather than parent,
   * keeping bind on the right view. parent only supplies layout params, and attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentRmaReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rma_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all eleven ids. It checks them in declaration order and
   * stops at the first absent one, so later views are not looked up.
   */
  @NonNull
  public static FragmentRmaReturnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rma_refund_reship_container;
      LinearLayout rmaRefundReshipContainer = rootView.findViewById(id);
      if (rmaRefundReshipContainer == null) {
        break missingId;
      }

      id = R.id.rma_refund_reship_option_spinner;
      CustomFloatingEditTextSpinner rmaRefundReshipOptionSpinner = rootView.findViewById(id);
      if (rmaRefundReshipOptionSpinner == null) {
        break missingId;
      }

      id = R.id.rma_reship_warning_container;
      LinearLayout rmaReshipWarningContainer = rootView.findViewById(id);
      if (rmaReshipWarningContainer == null) {
        break missingId;
      }

      id = R.id.rma_return_bottom_separator;
      // An include is found as a plain View, null-checked, and only then given to
      // SeparatorHGray10Binding.bind.
      View rmaReturnBottomSeparator = rootView.findViewById(id);
      if (rmaReturnBottomSeparator == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_rmaReturnBottomSeparator = SeparatorHGray10Binding.bind(rmaReturnBottomSeparator);

      id = R.id.rma_return_circle;
      ImageView rmaReturnCircle = rootView.findViewById(id);
      if (rmaReturnCircle == null) {
        break missingId;
      }

      id = R.id.rma_return_option_spinner;
      CustomFloatingEditTextSpinner rmaReturnOptionSpinner = rootView.findViewById(id);
      if (rmaReturnOptionSpinner == null) {
        break missingId;
      }

      id = R.id.rma_return_title_container;
      LinearLayout rmaReturnTitleContainer = rootView.findViewById(id);
      if (rmaReturnTitleContainer == null) {
        break missingId;
      }

      id = R.id.rma_return_top_separator;
      // Second separator, handled the same way; its binding is built before the last three
      // lookups, so a later failure discards both separator bindings.
      View rmaReturnTopSeparator = rootView.findViewById(id);
      if (rmaReturnTopSeparator == null) {
        break missingId;
      }
      SeparatorHGray10Binding binding_rmaReturnTopSeparator = SeparatorHGray10Binding.bind(rmaReturnTopSeparator);

      id = R.id.rma_shipping_address;
      TextView rmaShippingAddress = rootView.findViewById(id);
      if (rmaShippingAddress == null) {
        break missingId;
      }

      id = R.id.rma_shipping_name;
      TextView rmaShippingName = rootView.findViewById(id);
      if (rmaShippingName == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though every required
      // child was found.
      return new FragmentRmaReturnBinding((RelativeLayout) rootView, rmaRefundReshipContainer,
          rmaRefundReshipOptionSpinner, rmaReshipWarningContainer, binding_rmaReturnBottomSeparator,
          rmaReturnCircle, rmaReturnOptionSpinner, rmaReturnTitleContainer, binding_rmaReturnTopSeparator,
          rmaShippingAddress, rmaShippingName, submitButton);
    }
    // Reached only by a break. If submit_button alone is missing, all ten earlier lookups pass and
    // the message ends in ":id/submit_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
