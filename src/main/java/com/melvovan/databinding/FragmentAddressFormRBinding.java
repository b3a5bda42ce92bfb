/*
 * Inflates the address form layout and binds eighteen of its views to final, typed references:
 * buttons, checkable text views, the notes area, the toolbar and the containers. Both inflate
 * overloads hand the root to bind. bind looks up every ID in the same order the fields are
 * declared and calls the private constructor only when all of them are found. The first absent
 * view stops the chain, so later IDs are not checked after a miss, and the missing view is
 * reported by its resource name in a NullPointerException.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;

public final class FragmentAddressFormRBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatImageView. The typed lookup assigns the found view to this type, so a
   * layout that declares a different, unrelated class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatImageView addressCancel;

  @NonNull
  public final Button addressContinue;

  @NonNull
  public final LinearLayout addressContinueContainer;

  @NonNull
  public final Button addressDelete;

  @NonNull
  public final LinearLayout addressEditDelete;

  @NonNull
  public final LinearLayout addressFormContainer;

  @NonNull
  public final LinearLayout addressFormLl;

  @NonNull
  public final ConstraintLayout addressNotesContainer;

  @NonNull
  public final ImageView addressNotesIcon;

  @NonNull
  public final TextView addressNotesMessage;

  /**
   * A CheckedTextView keeps its own checked state, so reading or toggling the default flag goes
   * through isChecked and setChecked on this reference.
   */
  @NonNull
  public final CheckedTextView addressSetDefault;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final Button addressUpdate;

  @NonNull
  public final TextView addressUsedForCheckout;

  @NonNull
  public final CheckedTextView alsoCreateCorrespondingAddress;

  @NonNull
  public final RelativeLayout btnContainer;

  @NonNull
  public final RelativeLayout innerToolbar;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAddressFormRBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressCancel, @NonNull Button addressContinue,
      @NonNull LinearLayout addressContinueContainer, @NonNull Button addressDelete,
      @NonNull LinearLayout addressEditDelete, @NonNull LinearLayout addressFormContainer,
      @NonNull LinearLayout addressFormLl, @NonNull ConstraintLayout addressNotesContainer,
      @NonNull ImageView addressNotesIcon, @NonNull TextView addressNotesMessage,
      @NonNull CheckedTextView addressSetDefault, @NonNull TextView addressTitle,
      @NonNull Button addressUpdate, @NonNull TextView addressUsedForCheckout,
      @NonNull CheckedTextView alsoCreateCorrespondingAddress, @NonNull RelativeLayout btnContainer,
      @NonNull RelativeLayout innerToolbar, @NonNull View separator) {
    this.rootView = rootView;
    this.addressCancel = addressCancel;
    this.addressContinue = addressContinue;
    this.addressContinueContainer = addressContinueContainer;
    this.addressDelete = addressDelete;
    this.addressEditDelete = addressEditDelete;
    this.addressFormContainer = addressFormContainer;
    this.addressFormLl = addressFormLl;
    this.addressNotesContainer = addressNotesContainer;
    this.addressNotesIcon = addressNotesIcon;
    this.addressNotesMessage = addressNotesMessage;
    this.addressSetDefault = addressSetDefault;
    this.addressTitle = addressTitle;
    this.addressUpdate = addressUpdate;
    this.addressUsedForCheckout = addressUsedForCheckout;
    this.alsoCreateCorrespondingAddress = alsoCreateCorrespondingAddress;
    this.btnContainer = btnContainer;
    this.innerToolbar = innerToolbar;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressFormRBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root carries no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that inflate returns the layout root and not the parent.
    // Attachment, when requested, happens through addView, and bind still receives the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_address_form_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFormRBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Eighteen lookups, then the constructor call. The first null skips the rest through break.
    // For example, a layout without address_update is reported under that name, and
    // address_used_for_checkout is never looked up.
    missingId: {
      id = com.iherc.R.id.address_cancel;
      AppCompatImageView addressCancel = rootView.findViewById(id);
      if (addressCancel == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_continue;
      Button addressContinue = rootView.findViewById(id);
      if (addressContinue == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_continue_container;
      LinearLayout addressContinueContainer = rootView.findViewById(id);
      if (addressContinueContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_delete;
      Button addressDelete = rootView.findViewById(id);
      if (addressDelete == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_edit_delete;
      LinearLayout addressEditDelete = rootView.findViewById(id);
      if (addressEditDelete == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_form_container;
      LinearLayout addressFormContainer = rootView.findViewById(id);
      if (addressFormContainer == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_form_ll;
      LinearLayout addressFormLl = rootView.findViewById(id);
      if (addressFormLl == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_notes_container;
      ConstraintLayout addressNotesContainer = rootView.findViewById(id);
      if (addressNotesContainer == null) {
        break missingId;
      }

      id = R.id.address_notes_icon;
      ImageView addressNotesIcon = rootView.findViewById(id);
      if (addressNotesIcon == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_notes_message;
      TextView addressNotesMessage = rootView.findViewById(id);
      if (addressNotesMessage == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_set_default;
      CheckedTextView addressSetDefault = rootView.findViewById(id);
      if (addressSetDefault == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_title;
      TextView addressTitle = rootView.findViewById(id);
      if (addressTitle == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_update;
      Button addressUpdate = rootView.findViewById(id);
      if (addressUpdate == null) {
        break missingId;
      }

      id = com.iherc.R.id.address_used_for_checkout;
      TextView addressUsedForCheckout = rootView.findViewById(id);
      if (addressUsedForCheckout == null) {
        break missingId;
      }

      id = com.iherc.R.id.also_create_corresponding_address;
      CheckedTextView alsoCreateCorrespondingAddress = rootView.findViewById(id);
      if (alsoCreateCorrespondingAddress == null) {
        break missingId;
      }

      id = R.id.btn_container;
      RelativeLayout btnContainer = rootView.findViewById(id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.inner_toolbar;
      RelativeLayout innerToolbar = rootView.findViewById(id);
      if (innerToolbar == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor only once separator has also been found.
      id = com.iherc.R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      // The cast assumes that the supplied root is a RelativeLayout. Any other root type throws a
      // ClassCastException here, even when all eighteen views were found.
      return new FragmentAddressFormRBinding((RelativeLayout) rootView, addressCancel, addressContinue,
          addressContinueContainer, addressDelete, addressEditDelete, addressFormContainer,
          addressFormLl, addressNotesContainer, addressNotesIcon, addressNotesMessage,
          addressSetDefault, addressTitle, addressUpdate, addressUsedForCheckout,
          alsoCreateCorrespondingAddress, btnContainer, innerToolbar, separator);
    }
    // id still holds the value from the failing step, because each step assigns id before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
