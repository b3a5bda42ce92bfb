/*
 * Holds typed references to every required view of layout fragment_credit_card_setting, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each view by id, wraps two of them in nested
 * ClickablepanelEndarrowBinding objects and hands the results to the private constructor. Every
 * field is final and set once, so a binding never changes after bind returns. If any id is absent,
 * bind throws a NullPointerException naming the first one it could not find, so the layout must
 * keep all of these ids.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentCreditCardSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView billingAddressAddressline1;

  @NonNull
  public final TextView billingAddressAddressline2;

  @NonNull
  public final TextView billingAddressCitystatezip;

  @NonNull
  public final TextView billingAddressCountry;

  @NonNull
  public final ConstraintLayout billingAddressEditContainer;

  @NonNull
  public final ConstraintLayout billingAddressEmptyPanel;

  @NonNull
  public final ConstraintLayout billingAddressFilledPanel;

  @NonNull
  public final TextView billingAddressName;

  @NonNull
  public final TextView billingAddressPhoneNumber;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final AppCompatImageView cancel;

  /**
   * A nested binding rather than a plain view. Its child views are reached through this object,
   * which bind builds from the view with id credit_card_image_select_billing_address.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding creditCardImageSelectBillingAddress;

  /**
   * Built the same way as the field above, from the view with id
   * credit_card_image_show_billing_address.
   */
  @NonNull
  public final ClickablepanelEndarrowBinding creditCardImageShowBillingAddress;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout editDelete;

  @NonNull
  public final RelativeLayout innerToolbar;

  @NonNull
  public final TextView selectBillingAddress;

  @NonNull
  public final Button update;

  /**
   * Private, so instances come only from bind, which has already checked that every reference is
   * non-null. The constructor itself stores the references without checking them.
   */
  private FragmentCreditCardSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView billingAddressAddressline1,
      @NonNull TextView billingAddressAddressline2, @NonNull TextView billingAddressCitystatezip,
      @NonNull TextView billingAddressCountry,
      @NonNull ConstraintLayout billingAddressEditContainer,
      @NonNull ConstraintLayout billingAddressEmptyPanel,
      @NonNull ConstraintLayout billingAddressFilledPanel, @NonNull TextView billingAddressName,
      @NonNull TextView billingAddressPhoneNumber, @NonNull RelativeLayout btnContainer,
      @NonNull AppCompatImageView cancel,
      @NonNull ClickablepanelEndarrowBinding creditCardImageSelectBillingAddress,
      @NonNull ClickablepanelEndarrowBinding creditCardImageShowBillingAddress,
      @NonNull Button delete, @NonNull LinearLayout editDelete,
      @NonNull RelativeLayout innerToolbar, @NonNull TextView selectBillingAddress,
      @NonNull Button update) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.billingAddressAddressline1 = billingAddressAddressline1;
    this.billingAddressAddressline2 = billingAddressAddressline2;
    this.billingAddressCitystatezip = billingAddressCitystatezip;
    this.billingAddressCountry = billingAddressCountry;
    this.billingAddressEditContainer = billingAddressEditContainer;
    this.billingAddressEmptyPanel = billingAddressEmptyPanel;
    this.billingAddressFilledPanel = billingAddressFilledPanel;
    this.billingAddressName = billingAddressName;
    this.billingAddressPhoneNumber = billingAddressPhoneNumber;
    this.btnContainer = btnContainer;
    this.cancel = cancel;
    this.creditCardImageSelectBillingAddress = creditCardImageSelectBillingAddress;
    this.creditCardImageShowBillingAddress = creditCardImageShowBillingAddress;
    this.delete = delete;
    this.editDelete = editDelete;
    this.innerToolbar = innerToolbar;
    this.selectBillingAddress = selectBillingAddress;
    this.update = update;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its layout_* attributes have no
    // parent to resolve against. The caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
    // bind needs the layout's own root. The parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_credit_card_setting, parent, false);
    // Attaching is done by hand after inflating. Passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already contains all the ids, not only one produced by inflate. The
   * lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static FragmentCreditCardSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block works as a jump: a failed lookup breaks out past the return, leaving id
    // set to the view that was not found. Only the first missing id is reported. For example, if
    // address_title is found but billing_address_addressline1 is not, the message names
    // billing_address_addressline1 and the later ids are never checked.
    missingId: {
      // Ids come from two resource classes, com.iherc.R and the imported R. Each one must match
      // the id used in the inflated layout, or the lookup returns null and bind fails.
      id = com.iherc.R.id.address_title;
      // findViewById is generic, so the assignment casts the result. A view of another type under
      // this id throws ClassCastException here, not the missing-view exception.
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_addressline1;
      TextView billingAddressAddressline1 = rootView.findViewById(id);
      if (billingAddressAddressline1 == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_addressline2;
      TextView billingAddressAddressline2 = rootView.findViewById(id);
      if (billingAddressAddressline2 == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_citystatezip;
      TextView billingAddressCitystatezip = rootView.findViewById(id);
      if (billingAddressCitystatezip == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_country;
      TextView billingAddressCountry = rootView.findViewById(id);
      if (billingAddressCountry == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_edit_container;
      ConstraintLayout billingAddressEditContainer = rootView.findViewById(id);
      if (billingAddressEditContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_empty_panel;
      ConstraintLayout billingAddressEmptyPanel = rootView.findViewById(id);
      if (billingAddressEmptyPanel == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_filled_panel;
      ConstraintLayout billingAddressFilledPanel = rootView.findViewById(id);
      if (billingAddressFilledPanel == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_name;
      TextView billingAddressName = rootView.findViewById(id);
      if (billingAddressName == null) {
        break missingId;
      }

      id = com.iherc.R.id.billing_address_phoneNumber;
      TextView billingAddressPhoneNumber = rootView.findViewById(id);
      if (billingAddressPhoneNumber == null) {
        break missingId;
      }

      id = R.id.btn_container;
      RelativeLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.cancel;
      AppCompatImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.credit_card_image_select_billing_address;
      // Kept as a plain View because only the nested binding built from it is stored. The nested
      // bind call runs only after the null check passes.
      View creditCardImageSelectBillingAddress = rootView.findViewById(id);
      if (creditCardImageSelectBillingAddress == null) {
        break missingId;
      }
      ClickablepanelEndarrowBinding binding_creditCardImageSelectBillingAddress = ClickablepanelEndarrowBinding.bind(creditCardImageSelectBillingAddress);

      id = R.id.credit_card_image_show_billing_address;
      View creditCardImageShowBillingAddress = rootView.findViewById(id);
      if (creditCardImageShowBillingAddress == null) {
        break missingId;
      }
      ClickablepanelEndarrowBinding binding_creditCardImageShowBillingAddress = ClickablepanelEndarrowBinding.bind(creditCardImageShowBillingAddress);

      id = com.iherc.R.id.delete;
      Button delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_delete;
      LinearLayout editDelete = rootView.findViewById(id);
      if (editDelete == null) {
        break missingId;
      }

      id = R.id.inner_toolbar;
      RelativeLayout innerToolbar = rootView.findViewById(id);
      if (innerToolbar == null) {
        break missingId;
      }

      id = R.id.select_billing_address;
      TextView selectBillingAddress = rootView.findViewById(id);
      if (selectBillingAddress == null) {
        break missingId;
      }

      id = com.iherc.R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentCreditCardSettingBinding((RelativeLayout) rootView, addressTitle,
          billingAddressAddressline1, billingAddressAddressline2, billingAddressCitystatezip,
          billingAddressCountry, billingAddressEditContainer, billingAddressEmptyPanel,
          billingAddressFilledPanel, billingAddressName, billingAddressPhoneNumber, btnContainer,
          cancel, binding_creditCardImageSelectBillingAddress,
          binding_creditCardImageShowBillingAddress, delete, editDelete, innerToolbar,
          selectBillingAddress, update);
    }
    // Reached only through a break. getResourceName turns the numeric id left by the failed lookup
    // into its full resource name for the message. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
