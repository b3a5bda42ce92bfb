/*
 * Wraps an inflated order general section layout and exposes its child views as typed final
 * fields, so callers reach the buttons, text views, status layout, containers and a nested
 * warning-message binding without repeated lookups. Instances come only from the static methods.
 * The inflate overloads build the view tree from the layout resource and hand its root to bind.
 * bind looks up the view for each field by id, checks it, and only then calls the private
 * constructor. Every field is set once, so a binding keeps the same view references for its
 * lifetime.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;
import com.mobile.app.business.myaccount.orderdetails.view.OrderButtonsLayout;
import com.mobile.app.business.myaccount.orderdetails.view.OrderStatusLayout;

public final class LayoutOrderGeneralSectionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OrderButtonsLayout orderGeneralSectionButtonsField;

  @NonNull
  public final CustomTextView orderGeneralSectionCopyField;

  @NonNull
  public final LinearLayout orderGeneralSectionMessageField;

  @NonNull
  public final CustomTextView orderGeneralSectionOrderDateField;

  @NonNull
  public final CustomTextView orderGeneralSectionOrderNumberField;

  @NonNull
  public final OrderStatusLayout orderGeneralSectionOrderStatusLayout;

  @NonNull
  public final LinearLayout orderGeneralSectionRmaContainer;

  @NonNull
  public final CustomTextView orderGeneralSectionViewInvoiceField;

  /**
   * This is not a view but a binding of its own over the warning-message child, so that child's
   * inner views are reached through this object's fields rather than found here.
   */
  @NonNull
  public final MessageOrderHistoryWithIconBinding orderGeneralSectionWarningMessagesField;

  @NonNull
  public final CustomTextView orderHistoryOrderWarningMessageText;

  /**
   * Private, so every instance goes through bind, which has already checked each argument against
   * null; the constructor only stores references and checks nothing itself.
   */
  private LayoutOrderGeneralSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderButtonsLayout orderGeneralSectionButtonsField,
      @NonNull CustomTextView orderGeneralSectionCopyField,
      @NonNull LinearLayout orderGeneralSectionMessageField,
      @NonNull CustomTextView orderGeneralSectionOrderDateField,
      @NonNull CustomTextView orderGeneralSectionOrderNumberField,
      @NonNull OrderStatusLayout orderGeneralSectionOrderStatusLayout,
      @NonNull LinearLayout orderGeneralSectionRmaContainer,
      @NonNull CustomTextView orderGeneralSectionViewInvoiceField,
      @NonNull MessageOrderHistoryWithIconBinding orderGeneralSectionWarningMessagesField,
      @NonNull CustomTextView orderHistoryOrderWarningMessageText) {
    this.rootView = rootView;
    this.orderGeneralSectionButtonsField = orderGeneralSectionButtonsField;
    this.orderGeneralSectionCopyField = orderGeneralSectionCopyField;
    this.orderGeneralSectionMessageField = orderGeneralSectionMessageField;
    this.orderGeneralSectionOrderDateField = orderGeneralSectionOrderDateField;
    this.orderGeneralSectionOrderNumberField = orderGeneralSectionOrderNumberField;
    this.orderGeneralSectionOrderStatusLayout = orderGeneralSectionOrderStatusLayout;
    this.orderGeneralSectionRmaContainer = orderGeneralSectionRmaContainer;
    this.orderGeneralSectionViewInvoiceField = orderGeneralSectionViewInvoiceField;
    this.orderGeneralSectionWarningMessagesField = orderGeneralSectionWarningMessagesField;
    this.orderHistoryOrderWarningMessageText = orderHistoryOrderWarningMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderGeneralSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderGeneralSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_order_general_section, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it; with a null
    // parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in a fixed order and stops at the first one that is absent, naming its id
   * in the thrown exception; the view passed in must be a ConstraintLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static LayoutOrderGeneralSectionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names exactly the view that was not found;
    // for example, if both the copy field and the invoice field are absent, the message names the
    // copy field's id because it is checked earlier.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception;
    // completing every lookup returns from inside it.
    missingId: {
      id = com.iherc.R.id.order_general_section_buttons_field;
      OrderButtonsLayout orderGeneralSectionButtonsField = rootView.findViewById(id);
      if (orderGeneralSectionButtonsField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_copy_field;
      CustomTextView orderGeneralSectionCopyField = rootView.findViewById(id);
      if (orderGeneralSectionCopyField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_message_field;
      LinearLayout orderGeneralSectionMessageField = rootView.findViewById(id);
      if (orderGeneralSectionMessageField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_order_date_field;
      CustomTextView orderGeneralSectionOrderDateField = rootView.findViewById(id);
      if (orderGeneralSectionOrderDateField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_order_number_field;
      CustomTextView orderGeneralSectionOrderNumberField = rootView.findViewById(id);
      if (orderGeneralSectionOrderNumberField == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_order_status_layout;
      OrderStatusLayout orderGeneralSectionOrderStatusLayout = rootView.findViewById(id);
      if (orderGeneralSectionOrderStatusLayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_rma_container;
      LinearLayout orderGeneralSectionRmaContainer = rootView.findViewById(id);
      if (orderGeneralSectionRmaContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.order_general_section_view_invoice_field;
      CustomTextView orderGeneralSectionViewInvoiceField = rootView.findViewById(id);
      if (orderGeneralSectionViewInvoiceField == null) {
        break missingId;
      }

      id = R.id.order_general_section_warning_messages_field;
      View orderGeneralSectionWarningMessagesField = rootView.findViewById(id);
      if (orderGeneralSectionWarningMessagesField == null) {
        break missingId;
      }
      // The nested binding is built from the found child, so that child's own required views are
      // resolved here, before the remaining lookup.
      MessageOrderHistoryWithIconBinding binding_orderGeneralSectionWarningMessagesField = MessageOrderHistoryWithIconBinding.bind(orderGeneralSectionWarningMessagesField);

      id = com.iherc.R.id.order_history_order_warning_message_text;
      CustomTextView orderHistoryOrderWarningMessageText = rootView.findViewById(id);
      if (orderHistoryOrderWarningMessageText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null as
      // annotated.
      return new LayoutOrderGeneralSectionBinding((ConstraintLayout) rootView,
          orderGeneralSectionButtonsField, orderGeneralSectionCopyField,
          orderGeneralSectionMessageField, orderGeneralSectionOrderDateField,
          orderGeneralSectionOrderNumberField, orderGeneralSectionOrderStatusLayout,
          orderGeneralSectionRmaContainer, orderGeneralSectionViewInvoiceField,
          binding_orderGeneralSectionWarningMessagesField, orderHistoryOrderWarningMessageText);
    }
    // getResourceName turns the numeric id into its package:type/entry text for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
