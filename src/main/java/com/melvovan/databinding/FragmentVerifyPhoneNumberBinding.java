/*
 * Binds a phone-verification layout: a ConstraintLayout root with a nested separator binding,
 * resend and submit buttons, a CustomFloatingEditText for the code, a description label, and three
 * TextViews for calling code, country code and number. Both inflate overloads inflate the layout
 * and delegate to bind. bind first resolves the included separator and wraps it with
 * SeparatorHGray10Binding.bind, then finds the other seven children in order. It returns a full
 * binding, or throws naming the first missing ID. The nested binding lets callers reach the
 * separator's own views through one field.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomFloatingEditText;

public final class FragmentVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a child binding rather than a raw view, built by SeparatorHGray10Binding.bind on the
   * view found under this ID.
   */
  @NonNull
  public final SeparatorHGray10Binding editPhonenumberDividerDescription;

  @NonNull
  public final Button verifyPhonenumberButtonResendcode;

  @NonNull
  public final Button verifyPhonenumberButtonSubmit;

  @NonNull
  public final CustomFloatingEditText verifyPhonenumberEdittextVerificationcode;

  @NonNull
  public final TextView verifyPhonenumberLabelDescription;

  @NonNull
  public final TextView verifyPhonenumberTextCallingcode;

  @NonNull
  public final TextView verifyPhonenumberTextCountrycode;

  @NonNull
  public final TextView verifyPhonenumberTextPhonenumber;

  /**
   * Private, so bind is the only source of instances and every argument has already been checked
   * for presence.
   */
  private FragmentVerifyPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeparatorHGray10Binding editPhonenumberDividerDescription,
      @NonNull Button verifyPhonenumberButtonResendcode,
      @NonNull Button verifyPhonenumberButtonSubmit,
      @NonNull CustomFloatingEditText verifyPhonenumberEdittextVerificationcode,
      @NonNull TextView verifyPhonenumberLabelDescription,
      @NonNull TextView verifyPhonenumberTextCallingcode,
      @NonNull TextView verifyPhonenumberTextCountrycode,
      @NonNull TextView verifyPhonenumberTextPhonenumber) {
    this.rootView = rootView;
    this.editPhonenumberDividerDescription = editPhonenumberDividerDescription;
    this.verifyPhonenumberButtonResendcode = verifyPhonenumberButtonResendcode;
    this.verifyPhonenumberButtonSubmit = verifyPhonenumberButtonSubmit;
    this.verifyPhonenumberEdittextVerificationcode = verifyPhonenumberEdittextVerificationcode;
    this.verifyPhonenumberLabelDescription = verifyPhonenumberLabelDescription;
    this.verifyPhonenumberTextCallingcode = verifyPhonenumberTextCallingcode;
    this.verifyPhonenumberTextCountrycode = verifyPhonenumberTextCountrycode;
    this.verifyPhonenumberTextPhonenumber = verifyPhonenumberTextPhonenumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only sets layout parameters; the root is attached by
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. If the
    // resend button is missing, the message names verify_phonenumber_button_resendcode and later
    // lookups are skipped.
    missingId: {
      id = R.id.edit_phonenumber_divider_description;
      View editPhonenumberDividerDescription = rootView.findViewById(id);
      if (editPhonenumberDividerDescription == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception that SeparatorHGray10Binding.bind
      // throws for the included view surfaces first, even if later views are also missing.
      SeparatorHGray10Binding binding_editPhonenumberDividerDescription = SeparatorHGray10Binding.bind(editPhonenumberDividerDescription);

      id = com.iherc.R.id.verify_phonenumber_button_resendcode;
      Button verifyPhonenumberButtonResendcode = rootView.findViewById(id);
      if (verifyPhonenumberButtonResendcode == null) {
        break missingId;
      }

      id = com.iherc.R.id.verify_phonenumber_button_submit;
      Button verifyPhonenumberButtonSubmit = rootView.findViewById(id);
      if (verifyPhonenumberButtonSubmit == null) {
        break missingId;
      }

      id = com.iherc.R.id.verify_phonenumber_edittext_verificationcode;
      // The implicit cast requires this view to be a CustomFloatingEditText; another view type
      // under this ID throws ClassCastException here.
      CustomFloatingEditText verifyPhonenumberEdittextVerificationcode = rootView.findViewById(id);
      if (verifyPhonenumberEdittextVerificationcode == null) {
        break missingId;
      }

      id = R.id.verify_phonenumber_label_description;
      TextView verifyPhonenumberLabelDescription = rootView.findViewById(id);
      if (verifyPhonenumberLabelDescription == null) {
        break missingId;
      }

      id = com.iherc.R.id.verify_phonenumber_text_callingcode;
      TextView verifyPhonenumberTextCallingcode = rootView.findViewById(id);
      if (verifyPhonenumberTextCallingcode == null) {
        break missingId;
      }

      id = com.iherc.R.id.verify_phonenumber_text_countrycode;
      TextView verifyPhonenumberTextCountrycode = rootView.findViewById(id);
      if (verifyPhonenumberTextCountrycode == null) {
        break missingId;
      }

      id = com.iherc.R.id.verify_phonenumber_text_phonenumber;
      TextView verifyPhonenumberTextPhonenumber = rootView.findViewById(id);
      if (verifyPhonenumberTextPhonenumber == null) {
        break missingId;
      }

      // Reached only after the nested bind and all seven lookups succeed; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVerifyPhoneNumberBinding((ConstraintLayout) rootView,
          binding_editPhonenumberDividerDescription, verifyPhonenumberButtonResendcode,
          verifyPhonenumberButtonSubmit, verifyPhonenumberEdittextVerificationcode,
          verifyPhonenumberLabelDescription, verifyPhonenumberTextCallingcode,
          verifyPhonenumberTextCountrycode, verifyPhonenumberTextPhonenumber);
    }
    // getResourceName turns the ID left by the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
