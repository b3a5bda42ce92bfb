/*
 * Binds the headerview_button layout, a ConstraintLayout root that holds a button container, a
 * button and an included payment-error block. bind finds the child views by id and reuses the root
 * itself as headerviewContainer. It hands the included block to PaymentErrorItemBinding.bind, so
 * any exception from that nested binding also comes out of this call.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class HeaderviewButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final Button headerviewButton;

  /**
   * Same object as rootView; bind assigns the root to it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout headerviewContainer;

  /**
   * A nested binding for the included layout rather than a plain view, giving access to that
   * layout's own children.
   */
  @NonNull
  public final PaymentErrorItemBinding paymentErrorsView;

  private HeaderviewButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnContainer, @NonNull Button headerviewButton,
      @NonNull ConstraintLayout headerviewContainer,
      @NonNull PaymentErrorItemBinding paymentErrorsView) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.headerviewButton = headerviewButton;
    this.headerviewContainer = headerviewContainer;
    this.paymentErrorsView = paymentErrorsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderviewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderviewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView when attachToParent is true, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.headerview_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderviewButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_container;
      RelativeLayout btnContainer = (RelativeLayout) rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.headerview_button;
      Button headerviewButton = (Button) rootView.findViewById(id);
      if (headerviewButton == null) {
        break missingId;
      }

      // The root is itself the container, so no lookup or null check is needed and id keeps the
      // button's id.
      ConstraintLayout headerviewContainer = (ConstraintLayout) rootView;

      id = R.id.payment_errors_view;
      View paymentErrorsView = rootView.findViewById(id);
      if (paymentErrorsView == null) {
        break missingId;
      }
      // Runs only after the included view was found; any exception the nested bind raises
      // propagates out of this method unchanged.
      PaymentErrorItemBinding binding_paymentErrorsView = PaymentErrorItemBinding.bind(paymentErrorsView);

      return new HeaderviewButtonBinding((ConstraintLayout) rootView, btnContainer,
          headerviewButton, headerviewContainer, binding_paymentErrorsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
