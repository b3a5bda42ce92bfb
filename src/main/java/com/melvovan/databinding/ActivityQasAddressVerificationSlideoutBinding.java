/*
 * Inflates or wraps the address-verification slideout layout and holds its four required child
 * views as final fields beside the RelativeLayout root. Both inflate overloads end in bind. bind
 * looks up each id in a fixed order and either builds the holder or throws, naming the first id it
 * did not find. The constructor is private, so bind is the only way to get an instance.
 */
package com.melvovan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvovan.R;
import com.melvovan.customview.CustomTextView;

/** The binding class for the {@code activity_qas_address_verification_slideout.xml} layout file. */
public final class ActivityQasAddressVerificationSlideoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** The object reference for the {@code continue_btn} View. */
  @NonNull
  public final CustomTextView continueBtn;

  /** The object reference for the {@code entered_address} View. */
  @NonNull
  public final LinearLayout enteredAddress;

  /** The object reference for the {@code qas_subtitle} View. */
  @NonNull
  public final CustomTextView qasSubtitle;

  /** The object reference for the {@code suggested_addresses_list} View. */
  @NonNull
  public final LinearLayout suggestedAddressesList;

  /**
   * Reached only from bind after every lookup returned non-null, so no field here is ever null.
   */
  private ActivityQasAddressVerificationSlideoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTextView continueBtn, @NonNull LinearLayout enteredAddress,
      @NonNull CustomTextView qasSubtitle, @NonNull LinearLayout suggestedAddressesList) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.enteredAddress = enteredAddress;
    this.qasSubtitle = qasSubtitle;
    this.suggestedAddressesList = suggestedAddressesList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQasAddressVerificationSlideoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQasAddressVerificationSlideoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from parent without adding the
    // view. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qas_address_verification_slideout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQasAddressVerificationSlideoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. If both entered_address and qas_subtitle are absent, the message
    // names entered_address.
    missingId: {
      id = R.id.continue_btn;
      CustomTextView continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.entered_address;
      LinearLayout enteredAddress = rootView.findViewById(id);
      if (enteredAddress == null) {
        break missingId;
      }

      id = R.id.qas_subtitle;
      CustomTextView qasSubtitle = rootView.findViewById(id);
      if (qasSubtitle == null) {
        break missingId;
      }

      id = R.id.suggested_addresses_list;
      LinearLayout suggestedAddressesList = rootView.findViewById(id);
      if (suggestedAddressesList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all four
      // children were found.
      return new ActivityQasAddressVerificationSlideoutBinding((RelativeLayout) rootView,
          continueBtn, enteredAddress, qasSubtitle, suggestedAddressesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
