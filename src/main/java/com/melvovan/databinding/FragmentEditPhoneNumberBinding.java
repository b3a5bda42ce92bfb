/*
 * Gives typed access to the fragment_edit_phone_number layout under a ConstraintLayout root: a
 * submit Button, a country-code Spinner, a CustomFloatingEditText, four TextViews and an included
 * divider exposed as a SeparatorHGray10Binding. inflate builds the tree unattached, optionally
 * adds it to the parent, and passes the root to bind. bind resolves the eight IDs in field order
 * and binds the divider's nested layout once it is found. It throws a NullPointerException with
 * the resource name of the first missing ID.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class FragmentEditPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editphonenumberButtonSubmit;

  /**
   * This is a nested binding for the included divider rather than a plain View; its root is
   * reached through getRoot on this object.
   */
  @NonNull
  public final SeparatorHGray10Binding editphonenumberDividerDescription;

  @NonNull
  public final CustomFloatingEditText editphonenumberEdittextPhonenumber;

  @NonNull
  public final TextView editphonenumberLabelDescription;

  @NonNull
  public final TextView editphonenumberLabelRequiredfields;

  @NonNull
  public final TextView editphonenumberLabelTitle;

  @NonNull
  public final TextView editphonenumberLabelVerification;

  /**
   * The Spinner is stored without an adapter or selection listener; callers must set those.
   */
  @NonNull
  public final Spinner editphonenumberSpinnerCountrycode;

  /**
   * The constructor is private so that only bind creates instances, after every view has passed
   * its null check.
   */
  private FragmentEditPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editphonenumberButtonSubmit,
      @NonNull SeparatorHGray10Binding editphonenumberDividerDescription,
      @NonNull CustomFloatingEditText editphonenumberEdittextPhonenumber,
      @NonNull TextView editphonenumberLabelDescription,
      @NonNull TextView editphonenumberLabelRequiredfields,
      @NonNull TextView editphonenumberLabelTitle,
      @NonNull TextView editphonenumberLabelVerification,
      @NonNull Spinner editphonenumberSpinnerCountrycode) {
    this.rootView = rootView;
    this.editphonenumberButtonSubmit = editphonenumberButtonSubmit;
    this.editphonenumberDividerDescription = editphonenumberDividerDescription;
    this.editphonenumberEdittextPhonenumber = editphonenumberEdittextPhonenumber;
    this.editphonenumberLabelDescription = editphonenumberLabelDescription;
    this.editphonenumberLabelRequiredfields = editphonenumberLabelRequiredfields;
    this.editphonenumberLabelTitle = editphonenumberLabelTitle;
    this.editphonenumberLabelVerification = editphonenumberLabelVerification;
    this.editphonenumberSpinnerCountrycode = editphonenumberSpinnerCountrycode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_edit_phone_number, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The submit button, phone field and spinner IDs come from com.iherc.R, and the others come
      // from com.melvovan.R. Each ID must still match a view inside this layout, or bind throws.
      Button editphonenumberButtonSubmit = rootView.findViewById(com.iherc.R.id.editphonenumber_button_submit);
      if (editphonenumberButtonSubmit == null) {
        id = com.iherc.R.id.editphonenumber_button_submit;
        break missingId;
      }
      // The divider is found as a plain View and then wrapped by SeparatorHGray10Binding.bind only
      // after the null check, so the nested bind never receives null.
      View editphonenumberDividerDescription = rootView.findViewById(R.id.editphonenumber_divider_description);
      if (editphonenumberDividerDescription == null) {
        id = R.id.editphonenumber_divider_description;
        break missingId;
      }
      // The nested bind runs before the remaining six lookups, so it runs even when a later lookup
      // fails and this method throws.
      SeparatorHGray10Binding editphonenumberDividerDescription_ = SeparatorHGray10Binding.bind(editphonenumberDividerDescription);
      CustomFloatingEditText editphonenumberEdittextPhonenumber = rootView.findViewById(com.iherc.R.id.editphonenumber_edittext_phonenumber);
      if (editphonenumberEdittextPhonenumber == null) {
        id = com.iherc.R.id.editphonenumber_edittext_phonenumber;
        break missingId;
      }
      TextView editphonenumberLabelDescription = rootView.findViewById(R.id.editphonenumber_label_description);
      if (editphonenumberLabelDescription == null) {
        id = R.id.editphonenumber_label_description;
        break missingId;
      }
      TextView editphonenumberLabelRequiredfields = rootView.findViewById(R.id.editphonenumber_label_requiredfields);
      if (editphonenumberLabelRequiredfields == null) {
        id = R.id.editphonenumber_label_requiredfields;
        break missingId;
      }
      TextView editphonenumberLabelTitle = rootView.findViewById(R.id.editphonenumber_label_title);
      if (editphonenumberLabelTitle == null) {
        id = R.id.editphonenumber_label_title;
        break missingId;
      }
      TextView editphonenumberLabelVerification = rootView.findViewById(R.id.editphonenumber_label_verification);
      if (editphonenumberLabelVerification == null) {
        id = R.id.editphonenumber_label_verification;
        break missingId;
      }
      // This is the last check. The spinner is looked up only once all seven earlier views are
      // present, and if only it is missing, the message names editphonenumber_spinner_countrycode.
      Spinner editphonenumberSpinnerCountrycode = rootView.findViewById(com.iherc.R.id.editphonenumber_spinner_countrycode);
      if (editphonenumberSpinnerCountrycode == null) {
        id = com.iherc.R.id.editphonenumber_spinner_countrycode;
        break missingId;
      }
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentEditPhoneNumberBinding((ConstraintLayout) rootView,
          editphonenumberButtonSubmit, editphonenumberDividerDescription_,
          editphonenumberEdittextPhonenumber, editphonenumberLabelDescription,
          editphonenumberLabelRequiredfields, editphonenumberLabelTitle,
          editphonenumberLabelVerification, editphonenumberSpinnerCountrycode);
    }
    // Every break path sets id first, so it is definitely assigned when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
