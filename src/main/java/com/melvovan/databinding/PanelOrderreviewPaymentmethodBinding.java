/*
 * Binds the views of the order review payment method layout into one object with typed, non-null
 * fields. Either inflate method builds the layout and passes its root to bind, or a caller can
 * pass an already inflated root to bind directly. bind looks up each required id under the root in
 * a fixed order, wraps one child in a nested ClickablepanelEndarrowBinding, and uses the root
 * itself for the panel field. The first id that cannot be found stops the work and is reported by
 * resource name in a NullPointerException, so a returned binding always has every field set.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class PanelOrderreviewPaymentmethodBinding implements ViewBinding {
  /**
   * The same object that was handed to bind. getRoot returns it, and orderreviewPanelPaymentmethod
   * also holds it, so both refer to one view instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout orderreviewContainerPaymentmethod;

  @NonNull
  public final ConstraintLayout orderreviewContainerPaymentmethodempty;

  /**
   * Holds a nested binding, not a view, so the arrow panel's own views are reached through that
   * binding's fields rather than here.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding orderreviewImagePaymentmethod;

  @NonNull
  public final ImageView orderreviewImagePaymentmethodicon;

  @NonNull
  public final ImageView orderreviewImageSelectpaymentmethodRightArrow;

  /**
   * Not found by id. bind fills it with the root view itself, so changing its visibility or layout
   * affects the whole panel.
   */
  @NonNull
  public final RelativeLayout orderreviewPanelPaymentmethod;

  @NonNull
  public final TextView orderreviewPaymentmethodDefaultcardlabel;

  @NonNull
  public final TextView orderreviewPaymentmethodName;

  @NonNull
  public final TextView orderreviewPaymentmethodNumberexpiration;

  @NonNull
  public final TextView orderreviewTextSelectpaymentmethod;

  @NonNull
  public final TextView orderreviewTitlePaymentmethod;

  @NonNull
  public final RelativeLayout paymentMethodErrorsContainer;

  @NonNull
  public final RecyclerView paymentMethodListErrors;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null.
   */
  private PanelOrderreviewPaymentmethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout orderreviewContainerPaymentmethod,
      @NonNull ConstraintLayout orderreviewContainerPaymentmethodempty,
      @NonNull ClickablepanelEndarrowBinding orderreviewImagePaymentmethod,
      @NonNull ImageView orderreviewImagePaymentmethodicon,
      @NonNull ImageView orderreviewImageSelectpaymentmethodRightArrow,
      @NonNull RelativeLayout orderreviewPanelPaymentmethod,
      @NonNull TextView orderreviewPaymentmethodDefaultcardlabel,
      @NonNull TextView orderreviewPaymentmethodName,
      @NonNull TextView orderreviewPaymentmethodNumberexpiration,
      @NonNull TextView orderreviewTextSelectpaymentmethod,
      @NonNull TextView orderreviewTitlePaymentmethod,
      @NonNull RelativeLayout paymentMethodErrorsContainer,
      @NonNull RecyclerView paymentMethodListErrors) {
    this.rootView = rootView;
    this.orderreviewContainerPaymentmethod = orderreviewContainerPaymentmethod;
    this.orderreviewContainerPaymentmethodempty = orderreviewContainerPaymentmethodempty;
    this.orderreviewImagePaymentmethod = orderreviewImagePaymentmethod;
    this.orderreviewImagePaymentmethodicon = orderreviewImagePaymentmethodicon;
    this.orderreviewImageSelectpaymentmethodRightArrow = orderreviewImageSelectpaymentmethodRightArrow;
    this.orderreviewPanelPaymentmethod = orderreviewPanelPaymentmethod;
    this.orderreviewPaymentmethodDefaultcardlabel = orderreviewPaymentmethodDefaultcardlabel;
    this.orderreviewPaymentmethodName = orderreviewPaymentmethodName;
    this.orderreviewPaymentmethodNumberexpiration = orderreviewPaymentmethodNumberexpiration;
    this.orderreviewTextSelectpaymentmethod = orderreviewTextSelectpaymentmethod;
    this.orderreviewTitlePaymentmethod = orderreviewTitlePaymentmethod;
    this.paymentMethodErrorsContainer = paymentMethodErrorsContainer;
    this.paymentMethodListErrors = paymentMethodListErrors;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, which holds because bind casts the
    // root before constructing.
    return rootView;
  }

  @NonNull
  public static PanelOrderreviewPaymentmethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view gets no layout params from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelOrderreviewPaymentmethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root even
    // when a parent is given; the parent then only supplies layout params. With true it would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.panel_orderreview_paymentmethod, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is added, so if a required id is missing, the exception is thrown
    // with the view already attached to parent.
    return bind(root);
  }

  @NonNull
  public static PanelOrderreviewPaymentmethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this labeled block to the throw below. The return inside is
    // reached only when every lookup succeeded, so the code after the block runs only on failure.
    missingId: {
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these ids may sit at any depth in the layout.
      id = com.iherc.R.id.orderreview_container_paymentmethod;
      ConstraintLayout orderreviewContainerPaymentmethod = rootView.findViewById(id);
      if (orderreviewContainerPaymentmethod == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_container_paymentmethodempty;
      ConstraintLayout orderreviewContainerPaymentmethodempty = rootView.findViewById(id);
      if (orderreviewContainerPaymentmethodempty == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_image_paymentmethod;
      View orderreviewImagePaymentmethod = rootView.findViewById(id);
      if (orderreviewImagePaymentmethod == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. An exception thrown there propagates
      // straight out, and later ids are not checked.
      ClickablepanelEndarrowBinding binding_orderreviewImagePaymentmethod = ClickablepanelEndarrowBinding.bind(orderreviewImagePaymentmethod);

      id = com.iherc.R.id.orderreview_image_paymentmethodicon;
      ImageView orderreviewImagePaymentmethodicon = rootView.findViewById(id);
      if (orderreviewImagePaymentmethodicon == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_image_selectpaymentmethod_right_arrow;
      ImageView orderreviewImageSelectpaymentmethodRightArrow = rootView.findViewById(id);
      if (orderreviewImageSelectpaymentmethodRightArrow == null) {
        break missingId;
      }

      // A cast, not a lookup: if the inflated root is not a RelativeLayout, this throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout orderreviewPanelPaymentmethod = (RelativeLayout) rootView;

      id = com.iherc.R.id.orderreview_paymentmethod_defaultcardlabel;
      TextView orderreviewPaymentmethodDefaultcardlabel = rootView.findViewById(id);
      if (orderreviewPaymentmethodDefaultcardlabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_paymentmethod_name;
      TextView orderreviewPaymentmethodName = rootView.findViewById(id);
      if (orderreviewPaymentmethodName == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_paymentmethod_numberexpiration;
      TextView orderreviewPaymentmethodNumberexpiration = rootView.findViewById(id);
      if (orderreviewPaymentmethodNumberexpiration == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_text_selectpaymentmethod;
      TextView orderreviewTextSelectpaymentmethod = rootView.findViewById(id);
      if (orderreviewTextSelectpaymentmethod == null) {
        break missingId;
      }

      id = com.iherc.R.id.orderreview_title_paymentmethod;
      TextView orderreviewTitlePaymentmethod = rootView.findViewById(id);
      if (orderreviewTitlePaymentmethod == null) {
        break missingId;
      }

      id = com.iherc.R.id.payment_method_errors_container;
      RelativeLayout paymentMethodErrorsContainer = rootView.findViewById(id);
      if (paymentMethodErrorsContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.payment_method_list_errors;
      RecyclerView paymentMethodListErrors = rootView.findViewById(id);
      if (paymentMethodListErrors == null) {
        break missingId;
      }

      return new PanelOrderreviewPaymentmethodBinding((RelativeLayout) rootView,
          orderreviewContainerPaymentmethod, orderreviewContainerPaymentmethodempty,
          binding_orderreviewImagePaymentmethod, orderreviewImagePaymentmethodicon,
          orderreviewImageSelectpaymentmethodRightArrow, orderreviewPanelPaymentmethod,
          orderreviewPaymentmethodDefaultcardlabel, orderreviewPaymentmethodName,
          orderreviewPaymentmethodNumberexpiration, orderreviewTextSelectpaymentmethod,
          orderreviewTitlePaymentmethod, paymentMethodErrorsContainer, paymentMethodListErrors);
    }
    // id still holds the last value assigned, which is the lookup that failed. For example, if
    // both containers are found but orderreview_image_paymentmethod is not, id keeps that id, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named. If several are absent, the others show up one at a
    // time as each is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
