/*
 * Wraps the rma_refund_reship_option layout so callers reach its two text views, the separator
 * include and the refund spinner through typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each child in a fixed order and
 * either returns a binding with every field set or throws. The fields are assigned once in the
 * private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditTextSpinner;

public final class RmaRefundReshipOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rmaItemName;

  @NonNull
  public final TextView rmaItemNumber;

  /**
   * Holds a nested binding over the separator include rather than the bare view, so the
   * separator's own children are reached through that binding.
   */
  @NonNull
  public final SeparatorHGray10Binding rmaReturnBottomSeparator;

  @NonNull
  public final CustomFloatingEditTextSpinner rmaReturnRefundSpinner;

  /**
   * Reached only through bind, which passes in views it has already checked for null.
   */
  private RmaRefundReshipOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rmaItemName, @NonNull TextView rmaItemNumber,
      @NonNull SeparatorHGray10Binding rmaReturnBottomSeparator,
      @NonNull CustomFloatingEditTextSpinner rmaReturnRefundSpinner) {
    this.rootView = rootView;
    this.rmaItemName = rmaItemName;
    this.rmaItemNumber = rmaItemNumber;
    this.rmaReturnBottomSeparator = rmaReturnBottomSeparator;
    this.rmaReturnRefundSpinner = rmaReturnRefundSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RmaRefundReshipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RmaRefundReshipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root still gets layout params suited to
    // that parent; attaching is done by hand below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.rma_refund_reship_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RmaRefundReshipOptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The first lookup that returns null breaks out of this block, so if both rma_item_name and
    // rma_item_number are absent, only rma_item_name is named in the error.
    missingId: {
      id = R.id.rma_item_name;
      TextView rmaItemName = rootView.findViewById(id);
      if (rmaItemName == null) {
        break missingId;
      }

      id = R.id.rma_item_number;
      TextView rmaItemNumber = rootView.findViewById(id);
      if (rmaItemNumber == null) {
        break missingId;
      }

      id = R.id.rma_return_bottom_separator;
      View rmaReturnBottomSeparator = rootView.findViewById(id);
      if (rmaReturnBottomSeparator == null) {
        break missingId;
      }
      // The separator view that was found is handed to the nested binding's bind, which runs its
      // own checks on the include's children.
      SeparatorHGray10Binding binding_rmaReturnBottomSeparator = SeparatorHGray10Binding.bind(rmaReturnBottomSeparator);

      id = R.id.rma_return_refund_spinner;
      CustomFloatingEditTextSpinner rmaReturnRefundSpinner = rootView.findViewById(id);
      if (rmaReturnRefundSpinner == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new RmaRefundReshipOptionBinding((LinearLayout) rootView, rmaItemName, rmaItemNumber,
          binding_rmaReturnBottomSeparator, rmaReturnRefundSpinner);
    }
    // id still holds whichever resource id failed last, and it is turned into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
