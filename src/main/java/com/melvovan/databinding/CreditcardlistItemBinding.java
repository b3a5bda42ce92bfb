/*
 * Binds a payment card list row: a ConstraintLayout root that holds a swipe container, info and
 * error containers, a card number editor, and row controls such as a radio button, delete, edit
 * and set-as-default buttons. bind performs twenty-one id lookups in a fixed order and aborts on
 * the first one that is not found. One child, the bottom separator, is not stored as a view but is
 * passed to SeparatorHGray10Binding.bind, and that nested binding is kept in its place. The root
 * itself also fills a second field, so the binding has one more field than lookups.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.melvovan.R;

public final class CreditcardlistItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout creditCardEditContainer;

  public final ConstraintLayout creditCardErrorContainer;

  public final TextView creditCardErroritemErrormessage;

  public final ImageView creditNumberEditor;

  public final EditText creditNumberEdittext;

  /**
   * Holds a nested binding rather than the separator view. Its contents are whatever
   * SeparatorHGray10Binding.bind produced from that view.
   */
  public final SeparatorHGray10Binding creditcardlistItemBottomseparator;

  public final TextView creditcardlistItemCardnumberexpiration;

  /**
   * Not looked up: bind fills it by casting the root, so it refers to the same object as rootView.
   */
  public final ConstraintLayout creditcardlistItemContainerfull;

  public final ConstraintLayout creditcardlistItemContainerinfo;

  public final ConstraintLayout creditcardlistItemContainerswipebuttons;

  /**
   * SwipeLayout comes from the com.daimajia.swipe library. The view under this id must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  public final SwipeLayout creditcardlistItemContainerswipelayout;

  public final TextView creditcardlistItemDefaultcardlabel;

  public final Button creditcardlistItemDelete;

  /**
   * An ImageButton, while delete and set-as-default are Button. Each id's view type must match its
   * field.
   */
  public final ImageButton creditcardlistItemEdit;

  public final TextView creditcardlistItemName;

  public final ImageView creditcardlistItemPaymentmethodicon;

  public final RadioButton creditcardlistItemRadio;

  public final Button creditcardlistItemSetasdefault;

  /**
   * Kept as a plain View, so any view type under this id is accepted.
   */
  public final View creditcardlistLastViewSeparator;

  public final TextView hintVerifyCreditNumber;

  public final ImageView orderreviewErroritemIcon;

  public final TextView paymentaccountsName;

  /**
   * Only stores the references. Every presence check has already passed in bind before this runs.
   */
  private CreditcardlistItemBinding(ConstraintLayout rootView,
      ConstraintLayout creditCardEditContainer, ConstraintLayout creditCardErrorContainer,
      TextView creditCardErroritemErrormessage, ImageView creditNumberEditor,
      EditText creditNumberEdittext, SeparatorHGray10Binding creditcardlistItemBottomseparator,
      TextView creditcardlistItemCardnumberexpiration,
      ConstraintLayout creditcardlistItemContainerfull,
      ConstraintLayout creditcardlistItemContainerinfo,
      ConstraintLayout creditcardlistItemContainerswipebuttons,
      SwipeLayout creditcardlistItemContainerswipelayout,
      TextView creditcardlistItemDefaultcardlabel, Button creditcardlistItemDelete,
      ImageButton creditcardlistItemEdit, TextView creditcardlistItemName,
      ImageView creditcardlistItemPaymentmethodicon, RadioButton creditcardlistItemRadio,
      Button creditcardlistItemSetasdefault, View creditcardlistLastViewSeparator,
      TextView hintVerifyCreditNumber, ImageView orderreviewErroritemIcon,
      TextView paymentaccountsName) {
    this.rootView = rootView;
    this.creditCardEditContainer = creditCardEditContainer;
    this.creditCardErrorContainer = creditCardErrorContainer;
    this.creditCardErroritemErrormessage = creditCardErroritemErrormessage;
    this.creditNumberEditor = creditNumberEditor;
    this.creditNumberEdittext = creditNumberEdittext;
    this.creditcardlistItemBottomseparator = creditcardlistItemBottomseparator;
    this.creditcardlistItemCardnumberexpiration = creditcardlistItemCardnumberexpiration;
    this.creditcardlistItemContainerfull = creditcardlistItemContainerfull;
    this.creditcardlistItemContainerinfo = creditcardlistItemContainerinfo;
    this.creditcardlistItemContainerswipebuttons = creditcardlistItemContainerswipebuttons;
    this.creditcardlistItemContainerswipelayout = creditcardlistItemContainerswipelayout;
    this.creditcardlistItemDefaultcardlabel = creditcardlistItemDefaultcardlabel;
    this.creditcardlistItemDelete = creditcardlistItemDelete;
    this.creditcardlistItemEdit = creditcardlistItemEdit;
    this.creditcardlistItemName = creditcardlistItemName;
    this.creditcardlistItemPaymentmethodicon = creditcardlistItemPaymentmethodicon;
    this.creditcardlistItemRadio = creditcardlistItemRadio;
    this.creditcardlistItemSetasdefault = creditcardlistItemSetasdefault;
    this.creditcardlistLastViewSeparator = creditcardlistLastViewSeparator;
    this.hintVerifyCreditNumber = hintVerifyCreditNumber;
    this.orderreviewErroritemIcon = orderreviewErroritemIcon;
    this.paymentaccountsName = paymentaccountsName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CreditcardlistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is needed for layout params even without attaching. When attachToParent is true, parent
   * must also be non-null.
   */
  public static CreditcardlistItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.creditcardlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditcardlistItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so on a break id names the first view not found.
      id = com.iherc.R.id.credit_card_edit_container;
      ConstraintLayout creditCardEditContainer = rootView.findViewById(id);
      if (creditCardEditContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.credit_card_error_container;
      ConstraintLayout creditCardErrorContainer = rootView.findViewById(id);
      if (creditCardErrorContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.credit_card_erroritem_errormessage;
      TextView creditCardErroritemErrormessage = rootView.findViewById(id);
      if (creditCardErroritemErrormessage == null) {
        break missingId;
      }

      id = com.iherc.R.id.credit_number_editor;
      ImageView creditNumberEditor = rootView.findViewById(id);
      if (creditNumberEditor == null) {
        break missingId;
      }

      id = com.iherc.R.id.credit_number_edittext;
      EditText creditNumberEdittext = rootView.findViewById(id);
      if (creditNumberEdittext == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_bottomseparator;
      // Fetched as a plain View. The nested bind, not this method, decides what the separator view
      // must contain.
      View creditcardlistItemBottomseparator = rootView.findViewById(id);
      if (creditcardlistItemBottomseparator == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null here. Any
      // exception it throws stops binding before the ids after it are checked.
      SeparatorHGray10Binding binding_creditcardlistItemBottomseparator = SeparatorHGray10Binding.bind(creditcardlistItemBottomseparator);

      id = com.iherc.R.id.creditcardlist_item_cardnumberexpiration;
      TextView creditcardlistItemCardnumberexpiration = rootView.findViewById(id);
      if (creditcardlistItemCardnumberexpiration == null) {
        break missingId;
      }

      // This cast runs after seven lookups. If one of those views is missing and the root is also
      // not a ConstraintLayout, the missing-id error is raised first.
      ConstraintLayout creditcardlistItemContainerfull = (ConstraintLayout) rootView;

      id = com.iherc.R.id.creditcardlist_item_containerinfo;
      ConstraintLayout creditcardlistItemContainerinfo = rootView.findViewById(id);
      if (creditcardlistItemContainerinfo == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_containerswipebuttons;
      ConstraintLayout creditcardlistItemContainerswipebuttons = rootView.findViewById(id);
      if (creditcardlistItemContainerswipebuttons == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_containerswipelayout;
      SwipeLayout creditcardlistItemContainerswipelayout = rootView.findViewById(id);
      if (creditcardlistItemContainerswipelayout == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_defaultcardlabel;
      TextView creditcardlistItemDefaultcardlabel = rootView.findViewById(id);
      if (creditcardlistItemDefaultcardlabel == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_delete;
      // Declared as Button. If the view under this id has an incompatible type, the assignment
      // throws ClassCastException rather than the missing-view error.
      Button creditcardlistItemDelete = rootView.findViewById(id);
      if (creditcardlistItemDelete == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_edit;
      ImageButton creditcardlistItemEdit = rootView.findViewById(id);
      if (creditcardlistItemEdit == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_name;
      TextView creditcardlistItemName = rootView.findViewById(id);
      if (creditcardlistItemName == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_paymentmethodicon;
      ImageView creditcardlistItemPaymentmethodicon = rootView.findViewById(id);
      if (creditcardlistItemPaymentmethodicon == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_radio;
      RadioButton creditcardlistItemRadio = rootView.findViewById(id);
      if (creditcardlistItemRadio == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_item_setasdefault;
      Button creditcardlistItemSetasdefault = rootView.findViewById(id);
      if (creditcardlistItemSetasdefault == null) {
        break missingId;
      }

      id = com.iherc.R.id.creditcardlist_last_view_separator;
      View creditcardlistLastViewSeparator = rootView.findViewById(id);
      if (creditcardlistLastViewSeparator == null) {
        break missingId;
      }

      id = com.iherc.R.id.hint_verify_credit_number;
      TextView hintVerifyCreditNumber = rootView.findViewById(id);
      if (hintVerifyCreditNumber == null) {
        break missingId;
      }

      // This id is read from com.melvovan.R while the others here come from com.iherc.R. Each must
      // resolve to an id present in the inflated row.
      id = R.id.orderreview_erroritem_icon;
      ImageView orderreviewErroritemIcon = rootView.findViewById(id);
      if (orderreviewErroritemIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.paymentaccounts_name;
      TextView paymentaccountsName = rootView.findViewById(id);
      if (paymentaccountsName == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object already stored in
      // creditcardlistItemContainerfull.
      return new CreditcardlistItemBinding((ConstraintLayout) rootView, creditCardEditContainer,
          creditCardErrorContainer, creditCardErroritemErrormessage, creditNumberEditor,
          creditNumberEdittext, binding_creditcardlistItemBottomseparator,
          creditcardlistItemCardnumberexpiration, creditcardlistItemContainerfull,
          creditcardlistItemContainerinfo, creditcardlistItemContainerswipebuttons,
          creditcardlistItemContainerswipelayout, creditcardlistItemDefaultcardlabel,
          creditcardlistItemDelete, creditcardlistItemEdit, creditcardlistItemName,
          creditcardlistItemPaymentmethodicon, creditcardlistItemRadio,
          creditcardlistItemSetasdefault, creditcardlistLastViewSeparator, hintVerifyCreditNumber,
          orderreviewErroritemIcon, paymentaccountsName);
    }
    // For example, if only paymentaccounts_name is absent, all twenty earlier checks pass and the
    // message ends with id/paymentaccounts_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
